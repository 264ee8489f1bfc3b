/*
 * Shows the user's notification messages in a paged, filterable, searchable list and routes each
 * tap to the right detail screen. Every server call goes through the presenter with a numeric
 * request type, and results come back through loadSuccess, loadEmpty and loadFail, which dispatch
 * on that number: 2 the message list, 3 mark-as-read, 4 task details, 5 manuscript details, 6
 * unread total, 7 delete, 8 new-message check. The fields page, type and readstate, together with
 * the search box text, form the query state shared by reloads. Most actions reset page to 1 and
 * request both the list and the unread total. An EventBus event asks the server about messages
 * newer than msgLatesId, and an answer of "1" reloads the list and plays a sound.
 */
package com.raldeno.social.ui.fragment.main;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tot.badges.IconBadgeNumManager;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.message.NewMessageBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.service.LongRunningService;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.main.MsgNumCallBack;
import com.raldeno.social.ui.act.message.CluesMessageDeatilActivity;
import com.raldeno.social.ui.act.message.ManuscriptMessageDeatilActivity;
import com.raldeno.social.ui.act.message.MessageListActivity;
import com.raldeno.social.ui.act.message.TaskMessageDeatilActivity;
import com.raldeno.social.ui.act.message.TopicMessageDeatilActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.message.SelectMessagePeopleModuleAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.GsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the LatestListView for its presenter and as the search box's editor-action listener;
 * view clicks registered with this fragment arrive in the overridden onClick.
 */
@BindEventBus
public class MessgFragment extends BaseFragment<LatestListPresenter> implements LatestListView, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerview_messagepeople_list)
    RecyclerView recyclerviewMessagePeopleList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.ll_put_away)
    LinearLayout llPutAway;
    @BindView(R.id.ll_noread)
    LinearLayout llNoread;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_manuscript)
    LinearLayout llManuscript;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_clues)
    LinearLayout llClues;
    /**
     * Panel of type filters that the ll_more button shows and hides.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;


    SelectMessagePeopleModuleAdapter messagePeopleModuleAdapter;
    /**
     * Backing list shared with the adapter; a page-1 load replaces its contents, later pages
     * append, and positions from adapter callbacks index into it.
     */
    private ArrayList<MessageNewBean> listDataspeople = new ArrayList<>();
    /**
     * Toggle counter for the filter panel: odd values mean the next tap opens it, so starting at 1
     * the first tap expands the panel and the second hides it.
     */
    int isopenmore = 1;
    /**
     * Next page to request, not the last one loaded: a successful list load increments it, so
     * after page 1 arrives it is 2 and load-more asks for page 2.
     */
    int page = 1;
    /**
     * Message type filter sent with every list request; "0" is what the all button and a second
     * tap on the active type button set, and the other values are the msgtype codes 1, 2, 3 and 6
     * that goDetail routes on.
     */
    String type = "0";
    /**
     * Read-state filter sent with every list request: "0" while the unread button is active, "-1"
     * otherwise.
     */
    String readstate = "-1";

    /**
     * Position of the last tapped message, kept so the later task and manuscript detail responses
     * can look up the entry at that position.
     */
    int msgpos;
    TaskDatailsBean taskDatailsBean;
    ManuscriptdDetailsBean manuscriptdDetailsBean;
    /**
     * Link id of the last tapped message; setTaskData passes it as the task id.
     */
    String linkid;
    /**
     * Number of unread messages in the latest page-1 result; reset to 0 before each full reload.
     */
    int count;
    IconBadgeNumManager setIconBadgeNumManager;
    /**
     * Receiver for the unread total, set through getMsgNum; until it is set, the call in the
     * request-6 branch throws and that exception is caught there.
     */
    MsgNumCallBack msgNumCallBack;

    Unbinder unbinder;

    public MessgFragment() {
    }

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_latestlist;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        //第一步:注册事件
        EventBus.getDefault().register(this);

        setIconBadgeNumManager = new IconBadgeNumManager();
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerviewMessagePeopleList.setLayoutManager(layoutManager);
        messagePeopleModuleAdapter = new SelectMessagePeopleModuleAdapter(getActivity(), listDataspeople);
        recyclerviewMessagePeopleList.setAdapter(messagePeopleModuleAdapter);
        // First load: page 1 with no search keyword and the current filters; the result comes back
        // as request type 2.
        mPresenter.requestMessageList(2, page, type, "", "", readstate);
        mPresenter.requestNewMessage(6);
        // A tap on the item opens the message list for that item's msgtype with request code 100;
        // returning from it triggers onActivityResult, which reloads page 1.
        messagePeopleModuleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer postion) {

                Intent intent = new Intent(getActivity(), MessageListActivity.class);
                intent.putExtra("type", listDataspeople.get(postion).getMsgtype());//type==1  说明点击的是话题消息、、、type  1话题。2任务。3稿件。6催报线索
                startActivityForResult(intent, 100);
            }
        });

        // Starts the background service five seconds after setup, and skips it if the fragment has
        // been detached from its activity by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LongRunningService.class);
                getActivity().startService(intent);
            }
        }, 5000);


        initlistener();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void loadStart(Object data, int requestType) {

    }

    @Override
    public void loadFail(Object data, int requestType) {
        if (requestType == 2) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutMessageList.finishRefresh(false);
            } else {
                refreshLayoutMessageList.finishLoadMore(false);

            }
        }
    }

    @Override
    public void loadSuccess(Object data, int requestType) {
        // Dispatches on the request type that the presenter call was tagged with; type 1 results
        // are ignored.
        if (requestType == 1) {

        } else if (requestType == 2) {
            // Page 1 means a full reload: the list is replaced, msgLatesId takes the id of the
            // first message for later new-message checks, no-more-data is cleared, and unread
            // entries are counted. For example, a page of five messages with two unread leaves
            // count at 2.
            if (page == 1) {
                List<MessageNewBean> list = (List<MessageNewBean>) data;
                msgLatesId = list.size() > 0 ? list.get(0).getMsgid() : "";
                listDataspeople.clear();
                listDataspeople.addAll(list);
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                refreshLayoutMessageList.setNoMoreData(false);
                if (list.size() > 0) {
                    loadViewHelper.showContent();
                } else {
                    loadViewHelper.showEmpty();
                }
                if (list != null && list.size() > 0) {
                    count = 0;
                    for (int i = 0; i < list.size(); i++) {

                        if (!list.get(i).isIsread()) {
                            count += 1;
                        }
                    }
                }
            } else {
                // Later pages are appended to the messages already shown.
                List<MessageNewBean> list = (List<MessageNewBean>) data;
                listDataspeople.addAll(list);
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishLoadMore();

            }
            // Advancing after either branch keeps page pointing at the next page to fetch.
            page++;

        } else if (requestType == 3) {
            // Marking a message read succeeded, so the list reloads from page 1 with the current
            // filters and search text to show its new state.
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
        } else if (requestType == 4) {
            // Task details fetched by goDetail for a read task message of subtype 5.
            taskDatailsBean = (TaskDatailsBean) data;
            setTaskData(taskDatailsBean);
        } else if (requestType == 5) {
            manuscriptdDetailsBean = (ManuscriptdDetailsBean) data;
            setManuscriptdData(manuscriptdDetailsBean);
        } else if (requestType == 6) {

            // Unread total: it goes to the launcher icon badge and, as a string, to the callback.
            // Any exception, including one from an unset callback or a detached activity, is
            // caught and printed.
            NewMessageBean newMessageBean = (NewMessageBean) data;

            try {
                setIconBadgeNumManager.setIconBadgeNum(getActivity().getApplication(), null, newMessageBean.getMsgcount());
                msgNumCallBack.msgNum(newMessageBean.getMsgcount() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestType == 7) {
            // Delete succeeded: a toast is shown and page 1 and the unread total are reloaded.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));
            count = 0;
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
        } else if (requestType == 8) {
            // Answer to the new-message check; only "1" triggers a reload and the notification
            // sound, and any other value or null does nothing.
            String result = (String) data;
            if (result != null && result.equals("1")) {
                count = 0;
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
                playSound();
            }
        }

    }

    @Override
    public void loadEmpty(Object data, int requestType) {
        // An empty page 1 clears the list and msgLatesId and shows the empty view. An empty later
        // page only closes load-more and leaves page as it is, so the next load-more asks for the
        // same page again.
        if (requestType == 2) {

            if (page == 1) {
                msgLatesId = "";
                listDataspeople.clear();
                messagePeopleModuleAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
                count = 0;
            } else {
                refreshLayoutMessageList.finishLoadMore();
            }
        } else if (requestType == 7) {
            // An empty response to a delete is also treated as success, and in this branch the
            // sound plays as well.
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));
            count = 0;
            page = 1;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
            playSound();
        }

    }


    @Override
    public void dealLoadViewRetry() {
        // A retry from the error view reloads from the first page with the current filters and
        // search text.
        super.dealLoadViewRetry();
        count = 0;
        page = 1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
        mPresenter.requestNewMessage(6);
    }


    @Override
    public void test(String msg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's background thread when the fragment is destroyed.
        timer.cancel();

    }

    /**
     * Shared across instances and created on first use, so the ringtone is looked up only once per
     * process.
     */
    private static Ringtone mRingtone;

    /**
     * Builds an android.resource URI from the package name and a raw resource id, loads the
     * ringtone once, and starts it only if it is not already playing, so repeated calls don't
     * restart the sound. The first call needs an attached activity for the package name and
     * context.
     */
    public synchronized void playSound() {
        if (mRingtone == null) {
            Uri notification = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131296257");
            mRingtone = RingtoneManager.getRingtone(getActivity().getApplicationContext(), notification);
        }
        if (false == mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    /**
     * 刷新
     */
    public void autoRefresh() {
        // Called by the filter buttons: resets count and page and reloads the list and the unread
        // total with the new filters. Both branches send the same requests, and any exception is
        // swallowed.
        try {
            count = 0;
            if (listDataspeople.size() > 0) {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            } else {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            }
        } catch (Exception e) {

        }


    }

    /**
     * The page counter is reset here, so the list reloads from page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Runs for any request code and result, so returning from the message list (100) or from a
        // manuscript viewer (200) refreshes the list and the unread total.
        super.onActivityResult(requestCode, resultCode, data);
        count = 0;
        page = 1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
        mPresenter.requestNewMessage(6);

    }


    /**
     * 从页面返回消息刷新数据
     */
    public void setRefreshMessageList() {
        // Does nothing before the presenter has been created.
        if (mPresenter != null) {
            page = 1;
            count = 0;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);

        }
    }

    /**
     * 获取消息总数新消息  获取消息总数
     */
    public void setRefreshMessageDesk() {
        // Refreshes only the unread total and leaves the list and page untouched.
        if (mPresenter != null) {
            mPresenter.requestNewMessage(6);
        }
    }

    /**
     * 桌面消息数字回到
     *
     * @param msgNumCallBack
     */
    public void getMsgNum(MsgNumCallBack msgNumCallBack) {
        this.msgNumCallBack = msgNumCallBack;
    }

    public void setTaskData(TaskDatailsBean taskDatailsBean) {
        // Tasks whose status is 5 open the task details screen by linkid; any other status opens
        // the message detail for the entry at msgpos. Both fields were set by the tap that started
        // the request.
        if (taskDatailsBean.getTask().getF_TaskStatus() == 5) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("taskid", linkid);
            readyGo(MsgTaskDetailsActivity.class, bundle1);
        } else {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("msgbean", listDataspeople.get(msgpos));
            readyGo(TaskMessageDeatilActivity.class, bundle1);
        }
    }

    public void setManuscriptdData(ManuscriptdDetailsBean manuscriptdDetailsBean) {
        // Decides whether the current user may open the manuscript itself. Only statuses 1 and 6
        // are checked; other statuses open the message detail directly. For the workflow step
        // whose id equals F_WorkflowStepId, the operator JSON is parsed after backslashes are
        // stripped. An operator qualifies when its role equals the user's role and either its
        // organizeid is "1" and the manuscript's creator department is the user's, or its
        // organizeid equals the user's department. The first qualifying operator opens the content
        // viewer through goToDeails.
        if (manuscriptdDetailsBean.getStatus() == 1 || manuscriptdDetailsBean.getStatus() == 6) {


            // todetailone counts workflow steps that gave no access: steps with another id, a
            // matching step with no operators, and a matching step where every operator failed.
            // When it reaches the number of steps, the message detail opens instead. For example,
            // with three steps where only the second matches and both of its operators fail, step
            // one gives 1, step two's todetailtwo reaches 2 and gives 2, and step three gives 3,
            // which equals 3.
            int todetailone = 0;
            for (ManuscriptdDetailsBean.WorkflowBean workflowBean : manuscriptdDetailsBean.getWorkflow()) {
                if (manuscriptdDetailsBean.getF_WorkflowStepId() != null && workflowBean.getId() != null && manuscriptdDetailsBean.getF_WorkflowStepId().equals(workflowBean.getId())) {
                    List<ManuscriptdDetailsBean.OperatorjsonBean> operatorjsonBeans = GsonUtil.jsonToList(workflowBean.getOperatorjson().replace("\\", ""), ManuscriptdDetailsBean.OperatorjsonBean.class);
                    // Counts non-qualifying operators in this step; the step counts as failed only
                    // when this reaches the operator count.
                    int todetailtwo = 0;
                    if (operatorjsonBeans != null && operatorjsonBeans.size() > 0) {


                        for (ManuscriptdDetailsBean.OperatorjsonBean operatorjsonBean : operatorjsonBeans) {
                            Log.d("Roleid是否相等", operatorjsonBean.getRoleid() + "=====" + LoginUtils.getF_RoleId());
                            if (operatorjsonBean.getRoleid().equals(LoginUtils.getF_RoleId())) {//人的关系是否相等

                                if (operatorjsonBean.getOrganizeid().equals("1")) {
                                    Log.d("是否相等为一", manuscriptdDetailsBean.getF_CreatorDepartmentId() + "=====" + LoginUtils.getF_DepartmentId());

                                    if (manuscriptdDetailsBean.getF_CreatorDepartmentId().equals(LoginUtils.getF_DepartmentId())) {//同组人
                                        goToDeails(manuscriptdDetailsBean.getContentType(), manuscriptdDetailsBean.getF_Id());
                                        // break leaves only the operator loop. Because todetailtwo
                                        // stays below the operator count, this step adds nothing
                                        // to todetailone, and the fallback is not opened for it.
                                        break;
                                    } else {
                                        todetailtwo += 1;
                                        Log.d("是否相等为一", "todetailtwo=====" + todetailtwo);
                                    }
                                } else {
                                    Log.d("是否相等不为一", operatorjsonBean.getOrganizeid() + "=====" + LoginUtils.getF_DepartmentId());
                                    if (operatorjsonBean.getOrganizeid().equals(LoginUtils.getF_DepartmentId())) {
                                        goToDeails(manuscriptdDetailsBean.getContentType(), manuscriptdDetailsBean.getF_Id());
                                        break;
                                    } else {
                                        todetailtwo += 1;
                                        Log.d("是否相等不为一", "todetailtwo=====" + todetailtwo);
                                    }

                                }

                            } else {

                                todetailtwo += 1;
                            }
                            if (todetailtwo == operatorjsonBeans.size()) {
                                todetailone += 1;
                                Log.d("是否相等总", "todetailtwo总=====" + todetailtwo);
                            }
                        }


                    } else {
                        todetailone += 1;
                    }
                } else {
                    todetailone += 1;
                }
                // Checked after every step, so the fallback opens as soon as the last failing step
                // is counted.
                if (todetailone == manuscriptdDetailsBean.getWorkflow().size()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("msgbean", listDataspeople.get(msgpos));
                    readyGo(ManuscriptMessageDeatilActivity.class, bundle1);
                }
            }
        } else {

            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("msgbean", listDataspeople.get(msgpos));
            readyGo(ManuscriptMessageDeatilActivity.class, bundle1);

        }
    }

    /**
     * Wires the filter buttons and the search box to this fragment, then the refresh, load-more,
     * item-tap and delete callbacks; it needs the adapter to exist already.
     */
    private void initlistener() {
        llMore.setOnClickListener(this);
        llPutAway.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llManuscript.setOnClickListener(this);
        llTopic.setOnClickListener(this);
        llClues.setOnClickListener(this);
        llAll.setOnClickListener(this);
        llNoread.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(watcher);

        // Pull-to-refresh restarts from page 1 with the current filters and search text.
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                count = 0;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            }
        });
        refreshLayoutMessageList.setEnableAutoLoadMore(false);//关闭自动加载
        // Load-more requests the page stored in page, which the last successful load advanced.
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                mPresenter.requestNewMessage(6);
            }
        });

        // Stores the tapped position and its link id before goDetail, because the task and
        // manuscript responses read them later.
        messagePeopleModuleAdapter.setOnClick(new SelectMessagePeopleModuleAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                msgpos = pos;
                linkid = listDataspeople.get(pos).getLinkid();
                goDetail(pos);
            }
        });
        // Deletion needs confirmation in a dialog; only its sure callback sends the request,
        // tagged 7.
        messagePeopleModuleAdapter.setOnDel(new SelectMessagePeopleModuleAdapter.onDel() {
            @Override
            public void onDel(String msgid) {

                DialogUtils.showTipDialog(getActivity(),
                        "确定要删除此通知吗?",
                        new DialogTipBack() {
                            @Override
                            public void sure() {

                                mPresenter.requestDeleteMessage(7, msgid);
                            }
                        });


            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_more:
                // Odd counts expand the filter panel and show the collapse arrow; even counts hide
                // it.
                if (isopenmore % 2 == 1) {
                    llType.setVisibility(View.VISIBLE);
                    ivJt.setImageResource(R.mipmap.bg_sx_sq);
                } else {
                    llType.setVisibility(View.GONE);
                    ivJt.setImageResource(R.mipmap.bg_sx_xl);
                }
                isopenmore += 1;
                break;
            case R.id.ll_task://任务
                if (type.equals("2")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llTask.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llAll.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "2";
                }
                autoRefresh();
                break;
            case R.id.ll_manuscript://稿件
                if (type.equals("3")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "3";
                }
                autoRefresh();
                break;
            case R.id.ll_topic://话题
                if (type.equals("1")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llClues.setBackground(null);
                    type = "1";
                }
                autoRefresh();
                break;
            case R.id.ll_clues://催报线索
                if (type.equals("6")) {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type = "0";
                } else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    type = "6";
                }
                autoRefresh();
                break;
            case R.id.ll_all:
                llClues.setBackground(null);
                llNoread.setBackground(null);
                llTask.setBackground(null);
                llManuscript.setBackground(null);
                llTopic.setBackground(null);
                llAll.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                type = "0";
                readstate = "-1";
                autoRefresh();
                break;
            case R.id.ll_noread:
                // Toggles readstate between "0" and "-1"; in both directions the all highlight is
                // cleared.
                if (readstate.equals("0")) {
                    llNoread.setBackground(null);
                    llAll.setBackground(null);
                    readstate = "-1";
                } else {
                    llAll.setBackground(null);
                    llNoread.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    readstate = "0";
                }
                autoRefresh();
                break;
            default:
                break;
        }

    }

    public void goDetail(int pos) {

        MessageNewBean messageNewBean = listDataspeople.get(pos);
        if (messageNewBean.getMsgtype().equals("1")) {//话题
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("msgbean", listDataspeople.get(pos));
            readyGo(TopicMessageDeatilActivity.class, bundle1);
        } else if (messageNewBean.getMsgtype().equals("2")) {//任务

            if (messageNewBean.getSubtype() == 5) {
                if (!messageNewBean.isIsread()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("taskid", messageNewBean.getLinkid());
                    readyGo(MsgTaskDetailsActivity.class, bundle1);
                } else {
                    mPresenter.requestTaskDatils(4, messageNewBean.getLinkid());
                }
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("msgbean", listDataspeople.get(pos));
                readyGo(TaskMessageDeatilActivity.class, bundle1);
            }
        } else if (messageNewBean.getMsgtype().equals("3")) {//稿件
            if (messageNewBean.getSubtype() == 1 || messageNewBean.getSubtype() == 2) {
                mPresenter.requestManuscirptdDetails(5, messageNewBean.getLinkid());
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("msgbean", listDataspeople.get(pos));
                readyGo(ManuscriptMessageDeatilActivity.class, bundle1);
            }
        } else if (messageNewBean.getMsgtype().equals("6")) {//催报线索
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("msgbean", listDataspeople.get(pos));
            readyGo(CluesMessageDeatilActivity.class, bundle1);
        }
        // Every tap, whatever the route, also marks the message read, and the type 3 success
        // reloads the list from page 1.
        mPresenter.requestMessageIsRead(3, listDataspeople.get(pos).getMsgid());
    }

    /**
     * Only the after-change hook acts: clearing the search box reloads page 1 without a keyword,
     * while typing sends nothing until the search action.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", "", readstate);
                mPresenter.requestNewMessage(6);
            }
        }

    };


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action queries; it reloads page 1 with the box text but does not refresh
        // the unread total. Returning true consumes every editor action.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
            case EditorInfo.IME_NULL:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
                break;
            default:
                break;
        }
        return true;
    }

    public void goToDeails(int contenttype, String manuscriptndid) {
        // Maps the manuscript content type to its viewer and passes the manuscript id with from
        // set to "1"; the status extra is added only for types 0 and 2. All use request code 200,
        // so returning refreshes the list. Types without a branch, such as 4, open nothing.
        if (contenttype == 0) {//图文
            Intent intent = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("status", contenttype);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 1) {//图集
            Intent intent = new Intent(getActivity(), AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 2) {//链接
            Intent intent = new Intent(getActivity(), LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("status", contenttype);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 3) {//视频
            Intent intent = new Intent(getActivity(), VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 5) {//live直播
            Intent intent = new Intent(getActivity(), LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 6) {//v点播
            Intent intent = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contenttype == 7) {//a点播
            Intent intent = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptndid);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
    }

    private final Timer timer = new Timer();
    private TimerTask task;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory eve) {
        Log.d("ddd", "ddd");

        if (FastClickUtils.isFastClick()) {
            return;
        }
        mPresenter.requestGetLatestMessage(8, msgLatesId);
    }

    /**
     * Any message handled here runs the same new-message check as onMessage, without the throttle.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d("ddd", "ddd");
            mPresenter.requestGetLatestMessage(8, msgLatesId);
            super.handleMessage(msg);
        }
    };
    /**
     * Id of the first message in the last page-1 load, or empty when that load had no messages; it
     * is sent with every new-message check.
     */
    String msgLatesId = "";
}
