/*
 * Shows a paged list of messages in a RecyclerView inside a pull-to-refresh layout, fetching pages
 * through a presenter and applying the results in its view callbacks. Every list load uses request
 * code 1 with the cursor last_end_id. The page counter decides whether a successful response
 * replaces the list (page 1) or is appended to it, and it is incremented after each success. The
 * reload paths reset page to 1 and the cursor to "0" before requesting: pull-to-refresh, retry,
 * returning activities, filter taps and setRefreshMessageList. Deleting an item goes through a
 * confirmation dialog and request code 7, whose success triggers a full reload.
 */
package com.raldeno.social.ui.fragment.sentenceaggregation.index.latestlist;

import android.content.Intent;
import android.media.Ringtone;
import android.os.Bundle;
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
import com.raldeno.social.bean.sentenceaggregation.LatestListBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.entity.EventCategory;
import com.raldeno.social.ui.act.main.MsgNumCallBack;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.sentenceaggregation.index.latestlist.LatestListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks and the search box's editor-action listener; onClick
 * overrides the base fragment's handler, which initlistener registers on the filter views.
 */
@BindEventBus
public class LatestListFragment extends BaseFragment<LatestListPresenter> implements LatestListView, TextView.OnEditorActionListener {

    @BindView(R.id.recyclerview_messagepeople_list)
    RecyclerView recyclerviewMessagePeopleList;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_manuscript)
    LinearLayout llManuscript;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    @BindView(R.id.ll_clues)
    LinearLayout llClues;
    @BindView(R.id.ll_put_away)
    LinearLayout llPutAway;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_serch)
    ImageView ivSerch;
    @BindView(R.id.refreshLayout_message_list)
    SmartRefreshLayout refreshLayoutMessageList;
    Unbinder unbinder;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_noread)
    LinearLayout llNoread;
    /**
     * The same list instance is handed to the adapter in initData; code here mutates it in place
     * and then calls notifyDataSetChanged so the adapter shows the change.
     */
    private ArrayList<LatestListBean.DataBean> listDataspeople = new ArrayList<>();
    LatestListAdapter latestListAdapter;
    /**
     * Parity counter for the filter panel toggle: an odd value shows the panel, an even value
     * hides it, and each tap increments it. Starting at 1, the first tap shows the panel and the
     * second hides it.
     */
    int isopenmore = 1;
    /**
     * 1 means the next successful list response replaces the list, and any higher value means it
     * is appended; loadSuccess increments it after every successful list load.
     */
    int page = 1;
    int count;
    /**
     * Category filter: "0" when no category is selected, otherwise "1", "2", "3" or "6", set by
     * the topic, task, manuscript and clues buttons respectively.
     */
    String type = "0";
    /**
     * Read filter: "-1" for all messages and "0" while the unread toggle is on.
     */
    String readstate = "-1";
    String msgLatesId = "";
    /**
     * Last position reported by the adapter's onClick callback.
     */
    int msgpos;
    IconBadgeNumManager setIconBadgeNumManager;
    String linkid;
    ManuscriptdDetailsBean manuscriptdDetailsBean;
    MsgNumCallBack msgNumCallBack;
    TaskDatailsBean taskDatailsBean;
    /**
     * Cursor sent with each request and replaced by each successful response. It is reset to "0"
     * whenever the list is reloaded as a first page.
     */
    String last_end_id = "0";

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.rl_comtent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_latestlist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    /**
     * The adapter must exist before initlistener runs, because initlistener registers callbacks on
     * it. The first request goes out with page 1 and cursor "0", so its response replaces the
     * list.
     */
    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerviewMessagePeopleList.setLayoutManager(manager);
        latestListAdapter = new LatestListAdapter(getActivity(), listDataspeople);
        recyclerviewMessagePeopleList.setAdapter(latestListAdapter);
        mPresenter.requestLatestList(1, last_end_id, 1);
        latestListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {


            }
        });
        initlistener();
    }

    @Override
    public void loadStart(Object object, int requestCode) {

    }

    /**
     * Only list loads (code 1) are handled. The refresh or load-more animation is finished as
     * failed, chosen by page. Page and cursor stay unchanged, so a later load-more asks for the
     * same cursor again.
     */
    @Override
    public void loadFail(Object object, int requestCode) {
        switch (requestCode) {
            case 1:
                loadViewHelper.showError();
                if (page == 1) {
                    refreshLayoutMessageList.finishRefresh(false);
                } else {
                    refreshLayoutMessageList.finishLoadMore(false);
                }
                break;


        }
    }

    /**
     * Trace: the initial load runs with page 1, replaces the list and leaves page at 2. A pull-up
     * then takes the else branch, appends the new items, and leaves page at 3.
     */
    @Override
    public void loadSuccess(Object object, int requestCode) {
        switch (requestCode) {
            case 1:
                if (page == 1) {
                    LatestListBean latestListBean = (LatestListBean) object;
                    // The cursor is taken from every response, so the next load-more continues
                    // after the last item received.
                    last_end_id = latestListBean.getLast_end_id();
                    listDataspeople.clear();
                    listDataspeople.addAll(latestListBean.getData());
                    latestListAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishRefresh();
                    // Clears any no-more-data state so pull-up loading works again after a fresh
                    // first page.
                    refreshLayoutMessageList.setNoMoreData(false);

                    if (latestListBean.getData().size() > 0) {
                        loadViewHelper.showContent();
                    } else {
                        loadViewHelper.showEmpty();
                    }
                } else {
                    LatestListBean latestListBean = (LatestListBean) object;
                    last_end_id = latestListBean.getLast_end_id();
                    listDataspeople.addAll(latestListBean.getData());
                    latestListAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishLoadMore();
                }
                // Incremented on both branches, so any successful load moves later responses onto
                // the append path until a reload resets page to 1.
                page++;
                break;
            // Request code 7 is the delete request sent from the onDel dialog; on success the
            // whole list is reloaded from the first page.
            case 7:
                autoRefresh();
                break;
        }
    }

    /**
     * On a first page the list is emptied, the empty state is shown and the no-more-data flag is
     * cleared. On a later page only the load-more animation stops; page and cursor are kept.
     */
    @Override
    public void loadEmpty(Object object, int requestCode) {
        switch (requestCode) {
            case 1:
                if (page == 1) {
                    msgLatesId = "";
                    listDataspeople.clear();
                    latestListAdapter.notifyDataSetChanged();
                    refreshLayoutMessageList.finishRefresh();
                    loadViewHelper.showEmpty();
                    refreshLayoutMessageList.setNoMoreData(false);
                    count = 0;
                } else {
                    refreshLayoutMessageList.finishLoadMore();
                }
                break;

        }

    }

    /**
     * Retry resets page to 1 so the response is treated as a fresh first page. It resets the
     * cursor to "0".
     */
    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        count = 0;
        page = 1;
        last_end_id = "0";
        mPresenter.requestLatestList(1, last_end_id, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void test(String msg) {
        CustomToast.showLong(msg);
    }

    /**
     * Both branches do the same thing: reset to page 1 and reload from cursor "0". Any
     * exception from the request is swallowed.
     */
    public void autoRefresh() {
        try {
            count = 0;
            last_end_id = "0";
            if (listDataspeople.size() <= 0) {
                page = 1;
                mPresenter.requestLatestList(1, last_end_id, 1);
            } else {
                page = 1;
                mPresenter.requestLatestList(1, last_end_id, 1);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reloads after any returning activity, whatever the request or result code. It resets page
     * and the cursor, so the response is treated as a fresh first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        count = 0;
        page = 1;
        last_end_id = "0";
        mPresenter.requestLatestList(1, last_end_id, 1);

    }

    /**
     * The null check skips the request when no presenter exists yet. The reload resets page and
     * cursor, as the other first-page paths do.
     */
    public void setRefreshMessageList() {// 主页面刷新
        if (mPresenter != null) {
            page = 1;
            count = 0;
            last_end_id = "0";
            mPresenter.requestLatestList(1, last_end_id, 1);
        }

    }

    /**
     * Unlike setRefreshMessageList, this keeps page and cursor. After the first successful load
     * page is 2, so the response is appended to the list and continues after last_end_id.
     */
    public void setRefreshMessageDesk() {//回话刷新
        if (mPresenter != null) {
            mPresenter.requestLatestList(1, last_end_id, 1);
        }

    }

    /**
     * Registers this fragment as the click listener of the filter views, so their taps reach
     * onClick below.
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
        refreshLayoutMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                count = 0;
                // Pull-to-refresh resets the cursor to "0", as the other first-page reload paths
                // do.
                last_end_id="0";
                mPresenter.requestLatestList(1, last_end_id, 1);
            }
        });
        // Turns off automatic loading at the list bottom, so more items load only on an explicit
        // pull-up.
        refreshLayoutMessageList.setEnableAutoLoadMore(false);
        refreshLayoutMessageList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the current cursor without touching page; once a first page has loaded,
                // page is above 1, so loadSuccess appends the response.
                mPresenter.requestLatestList(1, last_end_id, 1);
            }
        });

        latestListAdapter.setOnClick(new LatestListAdapter.onClick() {
            @Override
            public void onClick(int msgpos) {
                // The parameter shadows the field, so the field is written through the qualified
                // this.
                LatestListFragment.this.msgpos = msgpos;
            }
        });
        latestListAdapter.setOnDel(new LatestListAdapter.onDel() {
            @Override
            public void onDel(final String msgid) {
                // Deletion asks for confirmation first. Its result comes back under request code
                // 7, which reloads the list on success.
                DialogUtils.showTipDialog(getActivity(), "确定要删除此通知吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDeleteMessage(7, msgid);
                    }
                });

            }
        });

    }

    /**
     * Each filter tap updates the highlight backgrounds and the type or readstate field, then
     * reloads through autoRefresh from the first page.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_more:

                // Example: isopenmore is 1 at the first tap, so the panel opens with the collapse
                // arrow and the counter becomes 2; the next tap hides it again.
                if (isopenmore % 2 == 1) {
                    llType.setVisibility(View.VISIBLE);
                    ivJt.setImageResource(R.mipmap.bg_sx_sq);
                } else {
                    llType.setVisibility(View.GONE);
                    ivJt.setImageResource(R.mipmap.bg_sx_xl);
                }
                isopenmore++;
                break;
            // Category buttons toggle. Tapping the selected one clears every category highlight
            // and resets type to "0". Tapping another highlights only that one. llNoread is left
            // alone, so the read filter stays as it was.
            case R.id.ll_task:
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
            case R.id.ll_manuscript:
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
            case R.id.ll_topic:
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
            case R.id.ll_clues:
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
            // "All" resets both filters, clearing the unread highlight as well as the category
            // highlights, and sets type to "0" and readstate to "-1".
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
            // Toggles only the read filter; type and the category highlights are kept, while the
            // "All" highlight is removed in both branches.
            case R.id.ll_noread:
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
        }
    }

    /**
     * Logs each edit; emptying the box sets page to 1, so the next successful list response
     * replaces the list rather than appending.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            if (s.length() == 0) {
                page = 1;
            }
        }
    };

    @Override
    public void showLoading() {

    }

    private static Ringtone mRingtone;
    /**
     * Returns true for every action, so the editor treats each one as handled. Only the search
     * action changes state, setting page to 1 so the next successful response replaces the list.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_UNSPECIFIED:
                System.out.println("Done_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_DONE:
                System.out.println("action done for number_content: " + v.getText());
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                System.out.println("action done for number_content: " + v.getText());
                page = 1;
                break;
            case EditorInfo.IME_ACTION_SEND:
                System.out.println("send a email: " + v.getText());
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN; logs each event and returns early
     * when FastClickUtils reports a fast click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCategory eventCategory) {
        Log.d("ddd", "ddd");
        if (FastClickUtils.isFastClick()) {
            return;
        }


    }


}
