/*
 * Shows the user's local videos in a three-column grid, fetched page by page through
 * LocalVideoPresenter, lets the user pick entries, and returns the choice to the caller as an
 * activity result. The shared page field drives every request. Refresh, search, retry, resume and
 * clearing the search box set it to 1, and load-more increments it. loadSuccess, loadEmpty and
 * loadFail read it to decide whether to replace or append to the list and which refresh-layout
 * animation to finish. The path field holds the current selection, reported by the adapter's
 * SetSelect callback, and the confirm text builds the result from it or from the adapter.
 */
package com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.videolibrary.LocalVideoListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.localvideo.LocalVideoSelectMoreAdapter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoPresenter;
import com.raldeno.social.ui.fragment.videolibrary.localvideolist.LocalVideoView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSelectMoreActivity extends BaseActivity<LocalVideoPresenter> implements LocalVideoView {
    @BindView(R.id.recyclerview_localvideo_list)
    RecyclerView recyclerviewLocalvideoList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout_live_list)
    SmartRefreshLayout refreshLayoutLiveList;

    /**
     * Backing list handed to the adapter; the load callbacks clear it or append to it and then
     * call notifyDataSetChanged.
     */
    private ArrayList<LocalVideoListBean> listDatas = new ArrayList<>();
    /**
     * Page of the next expected response: 1 means the response replaces the list, higher values
     * append to it.
     */
    int page = 1;
    LocalVideoSelectMoreAdapter localVideoAdapter;
    /**
     * Seeded from the "path" extra and overwritten by the adapter's SetSelect callback; incoming
     * items whose file URL occurs in it are marked selected.
     */
    public  String path;
    /**
     * Optional "where" extra; when non-empty, confirming returns one video's details instead of
     * the adapter's combined selection.
     */
    String where;
    @Override
    protected LocalVideoPresenter createPresenter() {
        return  new  LocalVideoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localvideoselect_layout;
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }
    /**
     * Enables the title and a right-hand confirm text; that text's click listener is attached in
     * initListener.
     */
    protected void initToolbar(Bundle savedInstanceState) {
            setShowTitle(true, UIUtils.getString(R.string.video_library), true,UIUtils.getString(R.string.confirm));
    }
    @Override
    public void loadStart(Object flag, int loadType) {
    }

    @Override
    protected void initData()
    {
       where=getIntent().getStringExtra("where");
        path=getIntent().getStringExtra("path");
       GridLayoutManager manager= new GridLayoutManager(this,3);
        recyclerviewLocalvideoList.setLayoutManager(manager);
        localVideoAdapter = new LocalVideoSelectMoreAdapter(this, listDatas);
        recyclerviewLocalvideoList.setAdapter(localVideoAdapter);
        // The adapter reports a single path here, so the "where" branch of the confirm handler
        // looks up whichever file was reported last.
        localVideoAdapter.setSetSelect(new LocalVideoSelectMoreAdapter.SetSelect() {
            @Override
            public void getPath(String path_one) {
              path=path_one;
            }
        });
        // Runs after the adapter is created because the listeners attach to localVideoAdapter.
        initListener();
        setHint();
    }
    @Override
    public  void onResume()
    {
        // Each time the activity resumes, page 1 is reloaded with an empty search term, so a typed
        // term is not applied to this reload.
        super.onResume();
        //重新查询
        page = 1;
        // Every callback below acts only when loadType is 1, the value passed as the first
        // argument in all requests in this class.
        mPresenter.requestGetVideoList(1, page, "");
    }
    public void setHint() {
        // Wrapping the hint in a span sizes only the hint text, leaving typed text at the
        // EditText's own size.
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_nameorlable)); //定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小 true表示单位是sp
        etSearch.setHint(ss);
    }
    private void initListener() {
        refreshLayoutLiveList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestGetVideoList(1, page, "");
            }
        });
        // With auto load-more off, further pages load only when the user pulls up explicitly.
        refreshLayoutLiveList.setEnableAutoLoadMore(false);
        refreshLayoutLiveList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is bumped before the response arrives, so an empty later page
                // still counts as loaded; a failed one is rolled back.
                page++;
                mPresenter.requestGetVideoList(1, page, etSearch.getText().toString());
            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
               // Selection state is kept by the adapter; the activity only passes it the clicked
               // item's file URL.
               localVideoAdapter.setSelectItem(listDatas.get(position).getF_File_Url());
            }
        });

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box gives a hint toast instead of a request; reloading the unfiltered
                // list when the box is cleared is done by the watcher.
                if(etSearch.getText().toString().isEmpty())
                {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                }
                else
                {
                    // Searches from page 1, so the results replace the current list.
                    page = 1;
                    mPresenter.requestGetVideoList(1,page,etSearch.getText().toString());
                }

            }
        });
      // The watcher reloads page 1 unfiltered whenever the box becomes empty.
      etSearch.addTextChangedListener(watcher);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent=new Intent();
                // With no selection (null or empty combined string) the activity stays open and
                // only shows a toast.
                if(localVideoAdapter.getAllSelect()==null|| localVideoAdapter.getAllSelect().length()==0)
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_trailer));
                else
                    {

                        // Searches only the loaded items for an exact URL match with path; if none
                        // matches, the intent carries no extras but RESULT_OK is still returned.
                        if (where != null && where.length() > 0) {
                            for (LocalVideoListBean localVideoListBean : listDatas
                                    ) {
                                if (localVideoListBean.getF_File_Url().equals(path)) {
                                    intent.putExtra("path", path);
                                    intent.putExtra("pathfm", localVideoListBean.getF_PlayerImage());
                                    intent.putExtra("time", localVideoListBean.getLength());
                                    intent.putExtra("id", localVideoListBean.getF_Id());
                                    break;
                                }
                            }

                        } else {

                            // Returns the adapter's combined selected paths and names as strings.
                            intent.putExtra("path", localVideoAdapter.getAllSelect());
                            intent.putExtra("name", localVideoAdapter.getAllSelectName());
                           }
                        setResult(RESULT_OK, intent);
                        finish();
                }
               }
        });
    }

    /**
     * With an empty list, page 1 is requested directly; otherwise the layout's refresh animation
     * is triggered, and its OnRefreshListener requests page 1. Any exception here is swallowed.
     */
    public void autoRefresh() {
        try{
        if (listDatas.size() <= 0) {
            page = 1;
            mPresenter.requestGetVideoList(1, page, "");
        } else
            refreshLayoutLiveList.autoRefresh();
        }catch (Exception e)
        {

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 triggers a reload; the result code is not checked.
        if (requestCode == 100)
            autoRefresh();

    }

    @Override
    public void loadFail(Object flag, int loadType) {
        if (loadType == 1) {
            loadViewHelper.showError();
            // A failed later page decrements page so the next pull retries it: page 3 fails, page
            // returns to 2, and the next load-more asks for 3 again.
            if (page == 1) {
                refreshLayoutLiveList.finishRefresh(false);
            } else {
                refreshLayoutLiveList.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void loadSuccess(Object data, int loadType)
    {
        if (loadType == 1) {
            loadViewHelper.showContent();
            // The loadType 1 payload is cast to the item list without a check.
            List<LocalVideoListBean> temp = (List<LocalVideoListBean>) data;
            if (page == 1) {
                listDatas.clear();

                // Marking matches before adding keeps a selection visible across reloads; because
                // contains is used, a path string holding two concatenated URLs marks both items.
                if(path!=null&&path.length()>0)
                {
                    for (LocalVideoListBean tempData : temp
                            ) {
                        if (path.contains(tempData.getF_File_Url()))
                            tempData.setSelect(true);

                    }
                }

                listDatas.addAll(temp);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                // Clears any no-more-data state so load-more works again after a fresh first page.
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
                if(path!=null&&path.length()>0)
                {
                    for (LocalVideoListBean tempData : temp
                            ) {
                        if (path.contains(tempData.getF_File_Url()))
                            tempData.setSelect(true);

                    }
                }
                listDatas.addAll(temp);
                localVideoAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void loadEmpty(Object flag, int loadType) {
        if (loadType == 1) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only stops the spinner.
            if (page == 1) {
                listDatas.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutLiveList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutLiveList.setNoMoreData(false);
            } else {
                refreshLayoutLiveList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retrying from the error view restarts at page 1 without a search term.
        page = 1;
        mPresenter.requestGetVideoList(1, page, "");
    }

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
        public void afterTextChanged(Editable editable) {
            Log.i("afterTextChanged", editable.toString());
            // Only an emptied box triggers a request; other edits are only logged, and filtered
            // searches wait for the search button.
            if(editable.length()==0)
            {
                page=1;
                mPresenter.requestGetVideoList(1,page,"");
            }
        }
    };
}
