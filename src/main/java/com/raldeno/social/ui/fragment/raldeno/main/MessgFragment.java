package com.raldeno.social.ui.fragment.raldeno.main;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.main.MsgNumCallBack;
import com.raldeno.social.ui.act.message.ManuscriptMessageDeatilActivity;
import com.raldeno.social.ui.act.message.TaskMessageDeatilActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.messagealert.MessageAlertActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.message.SelectMessagePeopleModuleAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.MessgAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.GsonUtil;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.StatusBarUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message list screen. Filters by category and read state, supports search, pull-to-refresh and
 * load-more, and opens a task or manuscript detail when a message is picked. It also subscribes to
 * EventBus so a pushed event can trigger a check for messages newer than the top one shown.
 */
@BindEventBus
public class MessgFragment extends BaseFragment<LatestListPresenter> implements LatestListView, TextView.OnEditorActionListener {

    @BindView(R.id.v)
    TextView v;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_goopen)
    TextView tvGoopen;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.rl_goopen)
    RelativeLayout rlGoopen;
    @BindView(R.id.recyclerview_messg_list)
    RecyclerView recyclerviewMessgPeopleList;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    Unbinder unbinder;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_put_away)
    LinearLayout llPutAway;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_manuscript)
    LinearLayout llManuscript;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_noread)
    LinearLayout llNoread;
    @BindView(R.id.ll_clues)
    LinearLayout llClues;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ArrayList<MessageNewBean> listDatasBottomPeople = new ArrayList<>();
    MessgAdapter messgAdapter;
    IconBadgeNumManager setIconBadgeNumManager;
    /**
     * Odd values mean the filter panel is closed. It starts at 1 so the first tap on ll_more opens
     * it, and each tap increments it to toggle.
     */
    int isopenmore=1;
    int width;
    private TimerTask task;
    private final Timer timer = new Timer();
    /**
     * Next page to request. Every request with code 2 reads this value. A successful code-2 load
     * advances it, and each refresh path sets it back to 1.
     */
    int page = 1;
    //默认显示全部
    String type = "0";
    //是否已读 - 1是全部
    String readstate = "-1";
    /**
     * Id of the first message of the last page-1 result. onMessage sends it with request 8, and
     * loadEmpty resets it to "" when page 1 comes back empty.
     */
    String msgLatesId="";
    /**
     * Adapter position of the last tapped message. setTaskData and setManuscriptdData read the row
     * at this position when they open a notice detail.
     */
    int msgpos;
    MsgNumCallBack msgNumCallBack;
    /**
     * Static, so one Ringtone is shared by every instance of this fragment and built only on the
     * first playSound call.
     */
    private static Ringtone mRingtone;
    String linkid;
    TaskDatailsBean taskDatailsBean;
    ManuscriptdDetailsBean manuscriptdDetailsBean;
    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.recyclerview_messg_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messglist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The inner call's return value is passed back as the mode argument of the outer call.
        StatusBarColorUtils.StatusBarLightMode(getActivity(), StatusBarColorUtils.StatusBarLightMode(getActivity()));
        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));
        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        //取得Activity的Window
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //取得屏幕的宽
        width = dm.widthPixels;

        setIconBadgeNumManager = new IconBadgeNumManager();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewMessgPeopleList.setLayoutManager(mLayoutManager);
        //初始化自定义的适配器
        messgAdapter = new SelectMessagePeopleModuleAdapter(getActivity(), listDatasBottomPeople);
        //为mRecyclerView设置适配器
        recyclerviewMessgPeopleList.setAdapter(messgAdapter);

        //添加Item的点击事件
        messgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer pos) {
            }
        });
        // 首次加载第一页和未读数
        mPresenter.requestMessageList(2, page, type, "", "", readstate);
        mPresenter.requestNewMessage(6);
        initlistener();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loadFail(Object errInfo, int requestCode) {
        // Only list requests (code 2) show the error view. A failed first page ends the refresh
        // animation, and any later page ends the load-more animation. page is not advanced, so a
        // retry asks for the same page again.
        if (requestCode == 2) {
            loadViewHelper.showError();
            if (page==1){
                refreshLayoutMessageList.finishRefresh(false);
            }else {
                refreshLayoutMessageList.finishLoadMore(false);
            }

        }

    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {
        switch (requestCode) {

            case 1:

                break;
            case 2:
                if (page==1){
                    // Page 1 replaces the list. The first item's id becomes the marker for the
                    // "newer messages" check, and count is rebuilt from the unread flags. For
                    // example, 10 items with 3 where isIsread() is false give count = 3.
                    List<MessageNewBean> messageNewBeanList=(List<MessageNewBean>)data;
                    msgLatesId=messageNewBeanList.get(0).getMsgid();
                    listDatasBottomPeople.clear();
                    listDatasBottomPeople.addAll(messageNewBeanList);
                    messgAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishRefresh();
                    // A fresh first page re-enables load-more in case an earlier page had marked
                    // the end.
                    refreshLayoutMessageList.setNoMoreData(false);
                    if (messageNewBeanList.size() > 0){
                        loadViewHelper.showContent();
                    }else {
                        loadViewHelper.showEmpty();
                    }
                    if (messageNewBeanList!=null&&messageNewBeanList.size()>0){
                        count=0;
                        for (int i=0;i<messageNewBeanList.size();i++){
                            if (messageNewBeanList.get(i).isIsread()==false){
                                count++;
                            }
                        }
                    }

                }else {
                    List<MessageNewBean> messageNewBeanList=(List<MessageNewBean>)data;
                    listDatasBottomPeople.addAll(messageNewBeanList);
                    messgAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishLoadMore();
                }

                // This runs after both the first page and later pages, so the next load-more asks
                // for the following page. For example, after page 1 and then page 2 succeed, page
                // becomes 3.
                page++;
                break;
            case 3:
                // Request 3 restarts the list from the first page with the current filters.
                page=1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                break;
            case 4:
                //获取任务详情
                taskDatailsBean=(TaskDatailsBean)data;
                setTaskData(taskDatailsBean);
                break;
            case 5:
                //获取文稿详情
                manuscriptdDetailsBean=(ManuscriptdDetailsBean)data;
                setManuscriptdData(manuscriptdDetailsBean);
                break;
            case 6:
                //获取新消息
                NewMessageBean newMessageBean=(NewMessageBean)data;
                // The badge and callback update are wrapped in try. msgNumCallBack stays null
                // until getMsgNum is called, and any exception here is only printed.
                try {
                    setIconBadgeNumManager.setIconBadgeNum(getActivity().getApplication(), null,newMessageBean.getMsgcount());
                    msgNumCallBack.msgNum(newMessageBean.getMsgcount()+"");
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 7:
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));//删除成功
                count=0;
                page=1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                mPresenter.requestNewMessage(6);
                break;
            case 8:
                String jresult=(String)data;
                // "1" from the latest-message check means something newer than msgLatesId exists.
                // In that case the list and the unread count are reloaded and the alert sound
                // plays; any other value does nothing.
                if (jresult!=null&&jresult.equals("1")){
                    count=0;
                    page=1;
                    mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                    mPresenter.requestNewMessage(6);
                    playSound();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {
        // An empty first page clears the list and the marker id and shows the empty view. An empty
        // later page only ends the load-more animation and leaves page unchanged.
        if (requestCode == 2) {
            if (page==1){
                msgLatesId="";
                listDatasBottomPeople.clear();
                messgAdapter.notifyDataSetChanged();
                refreshLayoutMessageList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutMessageList.setNoMoreData(false);
                count=0;
            }else {
                refreshLayoutMessageList.finishLoadMore();
            }
        }else {
            // A delete can succeed with an empty body, so code 7 is handled here as well as in
            // loadSuccess. Only this path also plays the sound.
            if (requestCode == 7) {
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.delete_success));//删除成功
                count=0;
                page=1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                mPresenter.requestNewMessage(6);
                playSound();
            }
        }

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        count=0;
        page=1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
        mPresenter.requestNewMessage(6);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the Timer's background thread when the fragment is destroyed.
        timer.cancel();
    }

    int count;
    /**
     * 播放新消息提示音
     */
    public synchronized void playSound() {
        if (mRingtone == null) {
            Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/2131296257");
            mRingtone = RingtoneManager.getRingtone(getActivity().getApplicationContext(), uri);
        }
        // 如果处于播放状体，那么直接呼叫，铃声就叠加了，于是需要先判断
        //有一个方法isPlaying，判断是否在播放。播放就不用管了。
        if (!mRingtone.isPlaying()) {
            mRingtone.play();
        }
    }

    /**
     * 重置页码并刷新消息列表
     */
    public void autoRefresh() {
        try {
            count=0;
            if (listDatasBottomPeople.size()<=0){
                page=1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                mPresenter.requestNewMessage(6);
            }else {
                page=1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                mPresenter.requestNewMessage(6);
            }

        }catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        count=0;
        page=1;
        mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
        mPresenter.requestNewMessage(6);
    }

    /**
     * Does nothing until the presenter exists, so callers may invoke it before the fragment is set
     * up.
     */
    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
            count = 0;
            mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(), readstate);
            mPresenter.requestNewMessage(6);
        }
    }

    public void setRefreshMessageDesk() {
        if (mPresenter != null) {
            mPresenter.requestNewMessage(6);
        }
    }

    public void getMsgNum(MsgNumCallBack msgNumCallBack) {
        this.msgNumCallBack = msgNumCallBack;
    }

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
        ivAddress.setOnClickListener(this);
        ivExit.setOnClickListener(this);
        tvGoopen.setOnClickListener(this);
        etSearch.addTextChangedListener(watcher);
        /**
         * 设置下拉上拉刷新的监听
         */
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                count=0;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                mPresenter.requestNewMessage(6);
            }
        });
        // Load-more fires only on an explicit pull, never automatically when the list reaches its
        // end.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current page, which the last successful load already advanced.
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);

                mPresenter.requestNewMessage(6);
            }
        });

        /**
         * 记录点击的消息位置，任务(4)、稿件(5)先取详情再打开
         */
        messgAdapter.setOnClick(new MessgAdapter.onClick() {
            @Override
            public void onClick(int pos) {
                msgpos=pos;
                linkid=listDatasBottomPeople.get(pos).getLinkid();
                if ("2".equals(listDatasBottomPeople.get(pos).getMsgtype())) {
                    mPresenter.requestTaskDatils(4, linkid);
                } else if ("3".equals(listDatasBottomPeople.get(pos).getMsgtype())) {
                    mPresenter.requestManuscirptdDetails(5, linkid);
                }
            }
        });

        /**
         * 删除选中消息
         */
        messgAdapter.setOnDel(new MessgAdapter.onDel() {
            @Override
            public void onDel(String msgid) {
                DialogUtils.showTipDialog(getActivity(), "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        // The delete is sent only after the user confirms. The result arrives as
                        // code 7.
                        mPresenter.requestDeleteMessage(7,msgid);
                    }
                });
            }
        });
    }

    /**
     * 输入框搜索监听
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // 输入框清空时重新加载列表
            Log.i("afterTextChanged", s.toString());
            // Clearing the box reloads page 1 with an empty keyword. Typing alone does not search;
            // that happens in onEditorAction.
            if (s.length() == 0) {
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", "", readstate);
                mPresenter.requestNewMessage(6);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged", s.toString());

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_goopen:
                readyGo(MessageAlertActivity.class);
                break;
            case R.id.iv_exit:
                rlGoopen.setVisibility(View.GONE);
                break;
            case R.id.iv_address:
                readyGo(com.raldeno.social.ui.act.raldeno.main.addressbook.AddressBookActivity.class);
                break;
            case R.id.ll_more:
                // Odd values open the panel and show the collapse arrow, and even values close it.
                if (isopenmore%2==1){
                    llType.setVisibility(View.VISIBLE);
                    ivJt.setImageResource(R.mipmap.bg_sx_sq);
                }else {
                    llType.setVisibility(View.GONE);
                    ivJt.setImageResource(R.mipmap.bg_sx_xl);
                }
                isopenmore++;
                break;
            //任务
            case R.id.ll_task:
                // Tapping the filter that is already selected clears every highlight and goes back
                // to type "0" (all). Otherwise this tab is highlighted and the others cleared. The
                // type codes used are task "2", manuscript "3", topic "1" and clues "6". readstate
                // is left as it is.
                if (type.equals("2")){
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type="0";
                }else {
                    llTask.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llAll.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    //任务
                    type="2";
                }

                // Reloads from page 1 with the new type.
                autoRefresh();
                break;
            //文稿
            case R.id.ll_manuscript:
                if (type.equals("3")){
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type="0";
                }else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llTopic.setBackground(null);
                    llClues.setBackground(null);

                    type="3";
                }

                autoRefresh();
                break;
            //选题
            case R.id.ll_topic:
                if (type.equals("1")){
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type="0";
                }else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    llClues.setBackground(null);

                    //选题
                    type="1";
                }

                autoRefresh();
                break;
                //线索
            case R.id.ll_clues:
                if (type.equals("6")){
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(null);
                    type="0";
                }else {
                    llAll.setBackground(null);
                    llTask.setBackground(null);
                    llManuscript.setBackground(null);
                    llTopic.setBackground(null);
                    llClues.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    //线索
                    type="6";
                }

                autoRefresh();
                break;
            //全部
            case R.id.ll_all:
                // "All" resets both the category (type "0") and the read filter (readstate "-1"),
                // unlike the category tabs, which leave readstate as it is.
                llClues.setBackground(null);
                llNoread.setBackground(null);
                llTask.setBackground(null);
                llManuscript.setBackground(null);
                llTopic.setBackground(null);

                llAll.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));

                type = "0";
                readstate="-1";
                autoRefresh();
                break;
            //未读
            case R.id.ll_noread:
                // Toggles between unread only ("0") and every read state ("-1"). type is left as
                // it is.
                if (readstate.equals("0")) {
                    llNoread.setBackground(null);
                    llAll.setBackground(null);

                    readstate="-1";
                }else {
                    llAll.setBackground(null);
                    llNoread.setBackground(UIUtils.getResources().getDrawable(R.drawable.bg_lanbianbailiyuanjiao5dp));
                    readstate="0";
                }

                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action runs a query, starting at page 1. The other actions just print.
        switch (actionId) {
            case EditorInfo.IME_NULL:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                mPresenter.requestMessageList(2, page, type, "", etSearch.getText().toString(),readstate);
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
            default:
                break;
        }
        // Returning true reports every editor action as handled, whatever its id.
        return true;
    }

    public void setTaskData(TaskDatailsBean taskDatailsBean){
        // A task with status 5 opens the task details screen keyed by linkid. Any other status
        // opens the notice detail for the tapped message.
        if (taskDatailsBean.getTask().getF_TaskStatus() == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("taskid", linkid);
            readyGo(MsgTaskDetailsActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("msgbean",listDatasBottomPeople.get(msgpos));
            readyGo(TaskMessageDeatilActivity.class,bundle);
        }
    }
    public void setManuscriptdData(ManuscriptdDetailsBean manuscriptdDetailsBean){
        // Only statuses 1 and 6 go through the workflow check. Any other status opens the notice
        // detail directly.
        if (manuscriptdDetailsBean.getStatus() == 1 || manuscriptdDetailsBean.getStatus() == 6) {
            // Counts workflow steps that did not lead to a detail screen. When it reaches the
            // number of steps, the notice detail opens instead. For example, with 3 steps and none
            // matching the current step id, it becomes 3 on the last pass and the notice opens.
            int todetailtwo=0;
            for (ManuscriptdDetailsBean.WorkflowBean workflowBean:manuscriptdDetailsBean.getWorkflow()){
                if (manuscriptdDetailsBean.getF_WorkflowStepId()!=null&&workflowBean.getId()!=null&&manuscriptdDetailsBean.getF_WorkflowStepId().equals(workflowBean.getId())) {
                    // Backslashes are removed from the operator JSON before it is parsed into a
                    // list.
                    String opejson = workflowBean.getOperatorjson().replace("\\", "");
                    List<ManuscriptdDetailsBean.OperatorjsonBean>
                            operatorjsonList = GsonUtil.jsonToList(opejson, ManuscriptdDetailsBean.OperatorjsonBean.class);
                    if (operatorjsonList != null && operatorjsonList.size() > 0) {
                        // Counts operators that did not grant access in this step. If it reaches
                        // the operator count, the step counts as not matched.
                        int todetail=0;
                        for (ManuscriptdDetailsBean.OperatorjsonBean operatorjsonBean :operatorjsonList){
                            Log.d("Roleid是否相等",operatorjsonBean.getRoleid()+"====="+ LoginUtils.getF_RoleId());
                            if (operatorjsonBean.getRoleid().equals(LoginUtils.getF_RoleId())){
                                // An organize id of "1" compares the manuscript creator's
                                // department with the user's department. Any other value is
                                // compared with the user's department directly.
                                if (operatorjsonBean.getOrganizeid().equals("1")){
                                    Log.d("是否相等为一",manuscriptdDetailsBean.getF_CreatorDepartmentId()+"====="+LoginUtils.getF_DepartmentId());
                                    if (manuscriptdDetailsBean.getF_CreatorDepartmentId().equals(LoginUtils.getF_DepartmentId())){
                                        //跳转到详情页
                                        goToDeails(manuscriptdDetailsBean.getContentType(),manuscriptdDetailsBean.getF_Id());
                                        // This break only leaves the operator loop. The outer
                                        // workflow loop continues.
                                        break;
                                    }else {
                                        todetail++;
                                        Log.d("是否相等为一","todetailtwo====="+todetail);
                                    }
                                }else {
                                    Log.d("是否相等不为一",operatorjsonBean.getOrganizeid()+"====="+LoginUtils.getF_DepartmentId());
                                    if (operatorjsonBean.getOrganizeid().equals(LoginUtils.getF_DepartmentId())){
                                        //跳转到详情页
                                        goToDeails(manuscriptdDetailsBean.getContentType(),manuscriptdDetailsBean.getF_Id());
                                        break;
                                    }else {
                                        todetail++;
                                        Log.d("是否相等不为一","todetailtwo====="+todetail);
                                    }
                                }
                            }else {
                                todetail++;
                            }

                            if (todetail==operatorjsonList.size()){
                                todetailtwo++;
                                Log.d("是否相等总","todetailtwo总====="+todetail);
                            }

                        }

                    }else {
                        //流程节点没有配置人员信息
                        todetailtwo++;
                    }
                }else {
                    todetailtwo++;
                }
                // The check runs inside the loop, so the notice opens as soon as every step seen
                // so far has failed to match and the count equals the workflow size.
                if (todetailtwo==manuscriptdDetailsBean.getWorkflow().size()){
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("msgbean",listDatasBottomPeople.get(msgpos));
                    readyGo(ManuscriptMessageDeatilActivity.class,bundle);
                }
            }
        } else {
            //跳转到通知详情
          Bundle bundle=new Bundle();
          bundle.putSerializable("msgbean",listDatasBottomPeople.get(msgpos));
          readyGo(ManuscriptMessageDeatilActivity.class,bundle);
        }
    }

    /**
     * 根据文稿类型去判断跳转详情信息
     * @param contentType
     * @param manuscriptId
     */
    public void goToDeails(int contentType,String manuscriptId){
        //文稿类型 图文0；图集1；链接2；视频 3；直播预告 5  直播 6；音频点播 7
        if (contentType == 0) {
            Intent intent = new Intent(getActivity(), ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        } else if (contentType == 1) {
            Intent intent = new Intent(getActivity(), AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
        /*** 链接 **/
        else if (contentType == 2) {
            Intent intent = new Intent(getActivity(), LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
        /**
         * 视频
         */
        else if (contentType == 3) {
            Intent intent = new Intent(getActivity(), VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
        /**
         * 直播预告
         */
        else if (contentType==5){
            Intent intent = new Intent(getActivity(), LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
        /**
         * 直播点播(视频)
         */
        else if (contentType==6){
            Intent intent = new Intent(getActivity(), VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
        /**
         * 直播点播(音频)
         */
        else if (contentType==7){
            Intent intent = new Intent(getActivity(), AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", manuscriptId);
            intent.putExtra("from", "1");
            startActivityForResult(intent, 200);
        }
    }

    @Override
    public void test(String s) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory eventCategory) {
        Log.d("ddd","ddd");
        // Events arriving too close together are dropped by the FastClickUtils check, so a burst
        // of pushes triggers a single query.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Asks whether anything is newer than msgLatesId. The answer comes back as code 8.
        mPresenter.requestGetLatestMessage(8, msgLatesId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class has inflated the layout. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
