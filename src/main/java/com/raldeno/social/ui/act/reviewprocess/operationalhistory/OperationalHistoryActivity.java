/*
 * Lists operation-history manuscripts in a paged, pull-to-refresh RecyclerView, with a name search
 * box and taps that open a detail screen chosen by content type. The intent's type extra picks the
 * title and the request filter: types 1 and 2 send the type as the status with showAll false,
 * anything else sends an empty status with showAll true. Every list request uses flag 1 and goes
 * through the presenter, which answers through loadSuccess, loadEmpty or loadFail; these replace
 * or append listDatas and close the refresh or load-more animation. The page field is shared by
 * all paths: resets set it to 1 and each success advances it.
 */
package com.raldeno.social.ui.act.reviewprocess.operationalhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.manuscriptlist.ManuscriptListAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OperationalHistoryActivity extends BaseActivity<OperationalHistoryPresenter> implements OperationalHistoryView {
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.refreshLayout_list)
    SmartRefreshLayout refreshLayoutList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    ManuscriptListAdapter associatedContentAdapter;
    /**
     * Passed to the adapter at construction; every change here is followed by notifyDataSetChanged
     * so the rows match.
     */
    private ArrayList<AssociatedContentListBean> listDatas = new ArrayList<>();
    /**
     * Next page to request. Starts at 1 and loadSuccess bumps it after each result, so after the
     * first page the load-more listener asks for page 2.
     */
    int page = 1;
    /**
     * Read from the intent's type extra with default 0; 1 and 2 filter by status, any other value
     * requests everything.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_elatedtopicselection_list;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }

    @Override
    protected OperationalHistoryPresenter createPresenter() {
        return new OperationalHistoryPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.manuscript_new), false, null);

    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Types 1, 2 and 3 each get their own title; other type values leave the title as it was.
        if (tv_title != null) {
            if (type == 1) {
                tv_title.setText(UIUtils.getString(R.string.already_edit));
            } else if (type == 2) {
                tv_title.setText(UIUtils.getString(R.string.already_manuscript));
            } else if (type == 3) {
                tv_title.setText(UIUtils.getString(R.string.already_issuance));
            }
        } else {
            tv_title.setText(UIUtils.getString(R.string.manuscript_new));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewList.setLayoutManager(layoutManager);
        associatedContentAdapter = new ManuscriptListAdapter(this, listDatas);
        recyclerviewList.setAdapter(associatedContentAdapter);
        associatedContentAdapter.setshr("1", "my");
        // First load: page is still 1 and the search text is empty.
        if (type == 1 || type == 2) {
            mPresenter.requestOperationalHistoryList(1, page, "", type + "", false);
        } else {
            mPresenter.requestOperationalHistoryList(1, page, "", "", true);
        }

        initListener();
        setHint();
    }

    /**
     * The span covers every character of the hint, so the hint is drawn at 13 dip whatever text
     * size the EditText itself uses.
     */
    public void setHint() {
        //new一个SpannableString对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_name));
        //new一个AbsoluteSizeSpan(int size, boolean dip)
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        //利用AbsoluteSizeSpan改变字体大小
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        etSearch.setHint(ss);
    }

    @Override
    public void loadStart(Object progress, int flag) {

    }

    @Override
    public void loadFail(Object error, int flag) {
        // Only flag 1 failures are handled: the error view is shown and the running animation ends
        // as failed, refresh for page 1 and load-more otherwise. page is not advanced, so the next
        // attempt asks for the same page.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutList.finishRefresh(false);
            } else {
                refreshLayoutList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // The presenter only calls this with a non-empty List of AssociatedContentListBean, which
        // makes the unchecked cast hold.
        List<AssociatedContentListBean> list = (List<AssociatedContentListBean>) data;
        if (flag == 1) {
            loadViewHelper.showContent();
            // Page 1 means a fresh load, refresh or search, so old rows are replaced and the
            // no-more-data state is cleared so load-more works again; later pages are appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
                listDatas.addAll(list);
                associatedContentAdapter.notifyDataSetChanged();
            }
        }
        // Runs after every success, whatever the flag. Example: a refresh requests page 1, the
        // success replaces the rows and leaves page at 2; the next load-more requests page 2 and
        // leaves page at 3.
        page++;
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty page 1 clears the rows and shows the empty view; an empty later page only
        // closes load-more and leaves page unchanged. Flag 2 is treated as a finished operation: a
        // toast, RESULT_OK and the screen closes.
        if (flag == 1) {
            if (page == 1) {
                listDatas.clear();
                associatedContentAdapter.notifyDataSetChanged();
                refreshLayoutList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutList.setNoMoreData(false);
            } else {
                refreshLayoutList.finishLoadMore();
            }
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.successful_operation));
            setResult(RESULT_OK);
            finish();
        }
    }



    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            // Restarts at page 1 with whatever is in the search box.
            case R.id.ll_search:
                page = 1;
                if (type == 1 || type == 2) {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                } else {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                }
                break;
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        page = 1;
        if (type == 1 || type == 2) {
            mPresenter.requestOperationalHistoryList(1, page, "", type + "", false);
        } else {
            mPresenter.requestOperationalHistoryList(1, page, "", "", true);
        }
    }

    private void initListener() {

        tv_right.setOnClickListener(this);
        llSearch.setOnClickListener(this);

        // Pull-to-refresh restarts at page 1 but keeps the current search text as the filter.
        refreshLayoutList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (type == 1 || type == 2) {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                } else {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                }
            }
        });
        // Load-more then fires only on an explicit pull-up, not when the list simply scrolls to
        // its end.
        refreshLayoutList.setEnableAutoLoadMore(false);
        refreshLayoutList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is not reset here; the last success already advanced it to the next page to
                // fetch.
                if (type == 1 || type == 2) {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                } else {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                }
            }
        });

        associatedContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer data) {

                // data is the tapped row's position in listDatas; that row's content type and id
                // pick and feed the detail screen.
                goToDeails(listDatas.get(data).getContentType(), listDatas.get(data).getF_Id());
            }
        });

        // This replaces the activity as llSearch's click listener, so a tap with an empty box only
        // shows a toast and sends no request.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSearch.getText().toString().isEmpty()) {

                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_enter_search_name));

                } else {
                    page = 1;
                    if (type == 1 || type == 2) {
                        mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                    } else {
                        mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                    }
                }
            }
        });
        etSearch.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged acts: when the box becomes empty the list is reloaded from page 1 with
     * no filter, so clearing a search brings back the full results. The other two callbacks only
     * log the text.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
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
                if (type == 1 || type == 2) {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                } else {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                }
            }
        }
    };


    /**
     * With no rows it requests page 1 directly; otherwise SmartRefreshLayout.autoRefresh plays the
     * refresh animation and triggers the onRefresh listener, which also resets page to 1 and keeps
     * the search text.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                if (type == 1 || type == 2) {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), type + "", false);
                } else {
                    mPresenter.requestOperationalHistoryList(1, page, etSearch.getText().toString(), "", true);
                }
            } else {
                refreshLayoutList.autoRefresh();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code every goToDeails launch uses; the list is refreshed whatever
        // result code comes back.
        if (requestCode == 200) {//更新列表
            autoRefresh();
        }
    }

    /**
     * @param contentType 0 图文  1图集  2链接 3视频  5直播  6点播视频  7音频点播
     */
    public void goToDeails(int contentType, String f_id) {

        // Each branch passes the row id as manuscriptdid and from as "20" and waits on request
        // code 200; only types 0 and 2 also pass status. Type 4 and values outside 0 to 7 open
        // nothing.
        if (contentType == 0) {//点击跳到 图文
            Intent intent = new Intent(this, ImageTextDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "20");

            startActivityForResult(intent,200);
        } else if (contentType == 1) {
            //点击跳到 图集
            Intent intent = new Intent(this, AtlasDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        } else if (contentType == 2) {
            //点击跳到 链接
            Intent intent = new Intent(this, LinkDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("status", contentType);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        } else if (contentType == 3) {
            //点击跳到 视频
            Intent intent = new Intent(this, VideoDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        } else if (contentType == 5) {
            //跳到直播
            Intent intent = new Intent(this, LiveDetailLookActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        } else if (contentType == 6) {
            //跳到视频点播
            Intent intent = new Intent(this, VideoDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        } else if (contentType == 7) {
            //跳到音频点播
            Intent intent = new Intent(this, AudioDetailLookOnDemandActivity.class);
            intent.putExtra("manuscriptdid", f_id);
            intent.putExtra("from", "20");
            startActivityForResult(intent,200);
        }

    }

}
