/*
 * Shows a searchable, paged list of live streams and returns the stream the user picks to the
 * screen that started this one. Presenter results come back through loadSuccess, loadEmpty and
 * loadFail. Flag 1 is a list page and flag 2 is a publish URL, which opens the streaming screen
 * with request code 100. The page field is shared by the refresh, load-more, search, retry and
 * resume triggers. refreshPending stops onResume from requesting the first page again right after
 * onActivityResult has already done so.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.videolibrary.LiveStreamingListBean;
import com.raldeno.social.ui.act.live.SWCameraStreamingActivity;
import com.raldeno.social.ui.adapter.livestreaming.LiveStreamingSelectAdapter;
import com.raldeno.social.ui.fragment.videolibrary.livestreaming.LiveStreamingPresenter;
import com.raldeno.social.ui.fragment.videolibrary.livestreaming.LiveStreamingView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingActivity extends BaseActivity<LiveStreamingPresenter> implements LiveStreamingView {

    @BindView(R.id.recyclerview_livestreaming_list)
    RecyclerView recyclerviewLiveStreamingList;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private ArrayList<LiveStreamingListBean> listDatas = new ArrayList<>();
    Unbinder unbinder;
    LiveStreamingSelectAdapter adapter;
    /**
     * These are filled by the adapter's selection callback; a null or empty path means no stream
     * has been chosen yet.
     */
    public String path,id,title;
    /**
     * This is the next page to request. Example: a first load sends page 1, success makes it 2, a
     * load-more then sends 2 and appends, and it becomes 3. Any refresh or new search resets it to
     * 1.
     */
    int page = 1;
    /** Set when a return from streaming has already requested the first page. */
    private boolean refreshPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveselect_streaming;
    }

    @Override
    protected LiveStreamingPresenter createPresenter() {
        return new LiveStreamingPresenter(this);
    }


    @Override
    public void loadStart(Object note, int flag) {
    }

    @Override
    public void loadSuccess(Object object, int flag) {
        if (flag == 1) {
            loadViewHelper.showContent();
            List<LiveStreamingListBean> bean = (List<LiveStreamingListBean>) object;
            // Page 1 replaces the whole list, and setNoMoreData(false) turns load-more back on in
            // case an earlier load had ended it.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(bean);
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                listDatas.addAll(bean);
                adapter.notifyDataSetChanged();
            }
            page++;
        } else if (flag == 2) {
            // The flag 2 result is the publish URL string; it is sent on with livenam as the name,
            // and the result comes back to onActivityResult under code 100.
            Bundle bundle = new Bundle();
            bundle.putString("stream_publish_url", (String) object);
            bundle.putString("name",livenam);
            readyGoForResult(SWCameraStreamingActivity.class, 100,bundle );
        }
    }

    @Override
    public void loadEmpty(Object note, int flag) {
        if (flag == 1) {
            // An empty first page clears the list and shows the empty view. An empty later page
            // only ends the load-more animation, and page is not advanced, so the next load-more
            // asks for the same page again.
            if (page == 1) {
                listDatas.clear();
                adapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        } else if (flag == 2) {
           CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_getlive_address));
        }
    }

    @Override
    public void loadFail(Object note, int flag) {
        // The error view is shown for a failed later page too. The matching animation is ended as
        // unsuccessful, and page is left unchanged, so a retry repeats the same request.
        if (flag == 1) {
            loadViewHelper.showError();
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
            }
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,UIUtils.getString(R.string.live_streaming),true,UIUtils.getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        //使用线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewLiveStreamingList.setLayoutManager(layoutManager);
        adapter = new LiveStreamingSelectAdapter(this, listDatas);

        recyclerviewLiveStreamingList.setAdapter(adapter);

        initListener();


        setHint();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloads the first page on every resume with the current search text, unless a return
        // from streaming has already requested it.
        if (refreshPending) {
            refreshPending = false;
            return;
        }
        page = 1;
        mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
    }
    public void setHint(){
        //新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable));

        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);

        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    @Override
    protected int getLoadViewId() {
        // The load, empty and error states replace the view with this id.
        return R.id.ll_comtent;
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry always restarts from the first page with the current search text.
        page = 1;
        mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
    }


    private void initListener() {

        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
            }
        });

        // With auto load-more off, the next page is only requested when the user pulls up.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page without resetting it, so it depends on
                // loadSuccess having already advanced page.
                mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
            }
        });

        adapter.setSetSelect(new LiveStreamingSelectAdapter.SetSelect() {
            @Override
            public void getPath(String path,String id,String title) {
                LiveStreamingActivity.this.path = path;
                LiveStreamingActivity.this.id = id;
                LiveStreamingActivity.this.title = title;
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a selection only shows a toast and keeps the screen open.
                if(path==null||path.length()==0){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_live));
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("path",path);
                    intent.putExtra("id",id);
                    intent.putExtra("title",title);
                    // -1 is Activity.RESULT_OK; the caller receives the path, id and title extras.
                    setResult(-1, intent);
                    finish();
                }
            }
        });


        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query is rejected with a toast. The full list comes back when the text
                // is cleared, which the watcher handles.
                if(etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                }else{
                    page = 1;
                    mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);

    }

    TextWatcher watcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            //s:变化前的str; start:从start位置开始的count个字符将发生改变; count:被替换的旧字符数;
            //after:新替换的字符数
            Log.i("beforeTextChanged", s.toString());
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            //s:变化后的str; start:从start位置开始的before个字符发生了改变; before:被替换的字符数;count:新替换的字符数;
            Log.i("onTextChanged", s.toString());
        }

        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            //搜索框清空后重新加载第一页
            if (s.length()==0){
                page = 1;
                mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
            }
        }
    };



    /**
     * 自动刷新
     */
    public void autoRefresh() {
        try {
            // With an empty list, the first page is requested directly. Otherwise the refresh
            // layout's own refresh runs, which reaches the onRefresh listener and requests page 1.
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestLiveList(1, page, "0",etSearch.getText().toString());
            } else {
                refreshLayoutLiveList.autoRefresh();
            }
        } catch (Exception e) {

        }
    }

    String livenam = "";



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the streaming screen are handled, and the result code is ignored.
        if (requestCode==100){
          // onActivityResult runs before onResume on return, so the flag makes the next onResume
          // skip its own first-page request.
          refreshPending = true;
          autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Neither case adds anything beyond the superclass call; search clicks are handled by the
        // listener that initListener sets on llSearch.
        switch (v.getId()){
            case R.id.ll_search:

                break;
            default:

                break;
        }
    }
}
