/*
 * Shows a two-column grid of library pictures that PicLibraryPresenter fetches page by page, with
 * pull-to-refresh, pull-up load-more and a name search. The presenter answers each request with
 * loadSuccess, loadEmpty or loadFail. These read the shared page counter to decide whether to
 * replace or append to listDatas, and they rebuild listPic in step as preview entries. The "from"
 * extra picks what a tap does: "0" opens a full-screen preview, and any other value, including
 * none, records the tapped picture's path. Tapping the right toolbar button returns that path as
 * the result, and with "1" the button is labelled confirm.
 */
package com.raldeno.social.ui.act.piclibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.piclibrary.PicLibraryListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.picselect.PicSelectAdapter;
import com.raldeno.social.utils.AppFilePreViewIP;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PicLibraryActivity extends BaseActivity<PicLibraryPresenter> implements PicLibraryView{
    @BindView(R.id.recyclerview_pic_list)
    RecyclerView recyclerviewPicList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Reads listDatas directly, so every change to that list is followed here by a notify call.
     */
    PicSelectAdapter localVideoAdapter;

    private ArrayList<PicLibraryListBean> listDatas = new ArrayList<>();
    @BindView(R.id.refreshLayout_pic_list)
    SmartRefreshLayout refreshLayoutPicList;
    /**
     * Holds one preview entry per bean, in the same order as listDatas, so a grid position indexes
     * both lists.
     */
    List<LocalMedia> listPic = new ArrayList<>();
    /**
     * Holds the 1-based page of the latest request. Refresh, search, clearing the field and retry
     * reset it to 1, and load-more increments it. The load callbacks read it to tell a first page
     * from a later one.
     */
    int page = 1;
    private int themeId;
    /**
     * Becomes null when the launching intent has no "from" extra, which is why every comparison
     * checks for null first.
     */
    String from = "";
    /**
     * Keeps the path of the last tapped picture and stays empty until a tap in a non-preview mode.
     */
    String selecturl = "";

    @Override
    protected PicLibraryPresenter createPresenter() {
        return new PicLibraryPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.pic_library),true,"");
    }

    @Override
    protected int getLoadViewId() {
        return R.id.ll_comtent;
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_piclist_layout;
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        mPresenter.startRequestLocationPermission(this);
        mPresenter.requestGetMatlPictureList(1,page,"");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerviewPicList.setLayoutManager(gridLayoutManager);
        localVideoAdapter = new PicSelectAdapter(this, listDatas);
        recyclerviewPicList.setAdapter(localVideoAdapter);
        localVideoAdapter.setFrom(from);
        if (from!=null&&from.equals("1")){
            tv_right.setText(UIUtils.getString(R.string.confirm));
        }
        setHint();
        initListener();
        // Sets the style passed to PictureSelector when the preview opens.
        themeId = R.style.picture_default_style;
    }

    @Override
    public void showLoading() {

    }
    public void setHint() {
        // Wraps the hint in a span so it draws at 13, in dip units because the second argument is
        // true, whatever the EditText's own text size.
        SpannableString ss = new SpannableString(getResources().getString(R.string.search_by_picname));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etSearch.setHint(ss);
    }

    private void initListener() {
tv_right.setOnClickListener(this);
        refreshLayoutPicList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestGetMatlPictureList(1,page,"");
            }
        });
        // Load-more then runs only on an explicit pull-up, not as soon as the list is scrolled to
        // its end.
        refreshLayoutPicList.setEnableAutoLoadMore(false);
        refreshLayoutPicList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the callbacks see page > 1 and finish
                // load-more rather than refresh.
                page++;
                mPresenter.requestGetMatlPictureList(1,page, etSearch.getText().toString());

            }
        });
        localVideoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                // In mode "0" the preview opens at the tapped index with listPic as the gallery,
                // and nothing happens while listPic is still empty.
                if (from != null && from.equals("0")) {
                    if (listPic.size() > 0) {
                        PictureSelector.create(PicLibraryActivity.this)
                                .themeStyle(themeId)
                                .openExternalPreview(position.intValue(), listPic);
                    }
                }else {
                    // Every other mode reads the path at the same position, which relies on
                    // listPic matching listDatas, and lets the adapter mark that position as
                    // selected.
                    selecturl = listPic.get(position).getPath();
                    localVideoAdapter.setSetI(position);

                }
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query shows a toast and sends no request.
                if (etSearch.getText().toString().isEmpty()){
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.search_by_nameorlable));
                }else {
                    page = 1;
                    // Search and load-more requests pass the query. Refresh and retry send "",
                    // so they return unfiltered results.
                    mPresenter.requestGetMatlPictureList(1,page, etSearch.getText().toString());
                }
            }
        });
        etSearch.addTextChangedListener(watcher);

    }
    /**
     * Only the after-change callback acts. Once the field is cleared, for example by deleting its
     * last character, it reloads the unfiltered first page. The other two callbacks only log.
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
            if (s.length() == 0){
                page = 1;
                mPresenter.requestGetMatlPictureList(1,page,"");
            }
        }
    };
    /**
     * Called on return from request code 100. With nothing loaded it requests page 1 directly.
     * Otherwise it starts the layout's refresh animation, whose refresh listener sends the same
     * page-1 request.
     */
    public void autoRefresh() {
        try {
            if (listDatas.size() <= 0) {
                page = 1;
                mPresenter.requestGetMatlPictureList(1,page,"");
            } else {
                refreshLayoutPicList.autoRefresh();
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            autoRefresh();
        }
    }
    @Override
    public void loadStart(Object tag, int requestFlag) {

    }

    @Override
    public void loadFail(Object tag, int requestFlag) {
        // This activity sends requestFlag 1 with every request, so each of its list results passes
        // this check.
        if (requestFlag == 1) {
            loadViewHelper.showError();
            // Page 1 means a refresh or search is pending, and a higher page means a load-more.
            // Passing false marks that gesture as failed.
            if (page == 1) {
                refreshLayoutPicList.finishRefresh(false);
            } else {
                refreshLayoutPicList.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadSuccess(Object tag, int requestFlag) {
        if (requestFlag == 1) {
            loadViewHelper.showContent();
            List<PicLibraryListBean> list = (List<PicLibraryListBean>) tag;
            // A first page replaces the grid data and clears the layout's no-more-data state. Any
            // later page is appended.
            if (page == 1) {
                listDatas.clear();
                listDatas.addAll(list);
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutPicList.finishRefresh();
                refreshLayoutPicList.setNoMoreData(false);
            } else {
                refreshLayoutPicList.finishLoadMore();
                listDatas.addAll(list);
                localVideoAdapter.notifyDataSetChanged();
            }
            // Cleared only on page 1 and then refilled from this response, which keeps it parallel
            // to listDatas. For example, after pages 1 and 2 of 10 items each, both lists hold 20
            // entries.
            if (page==1){
                listPic.clear();
            }
            for (PicLibraryListBean bean : list){
                LocalMedia localMedia = new LocalMedia();

                // A URL containing "http" is used as is. Any other value is prefixed with the
                // preview host from AppFilePreViewIP.
                if(bean.getF_File_Url()!=null&&bean.getF_File_Url().contains("http")){
                    localMedia.setPath(bean.getF_File_Url());
                }else {
                    localMedia.setPath(AppFilePreViewIP.getFilePreViewIP() + bean.getF_File_Url());
                }
                localMedia.setPictureType("1");
                localMedia.setMiaoshu(bean.getF_FullName());
                listPic.add(localMedia);
            }
        }
    }

    @Override
    public void loadEmpty(Object tag, int requestFlag) {
        if (requestFlag == 1) {

            // An empty first page empties both lists and shows the empty view. An empty later page
            // only ends the load-more gesture.
            if (page == 1) {
                listDatas.clear();
                listPic.clear();
                localVideoAdapter.notifyDataSetChanged();
                refreshLayoutPicList.finishRefresh();
                loadViewHelper.showEmpty();
                refreshLayoutPicList.setNoMoreData(false);
            } else {
                refreshLayoutPicList.finishLoadMore();
            }
        }
    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        // Retry starts again from an unfiltered first page.
        page = 1;
        mPresenter.requestGetMatlPictureList(1,page,"");
    }

    @Override
    public void onClick(View view) {
        // Returns selecturl with RESULT_OK and closes the screen.
        if (view.getId()==R.id.tv_right){
            Intent intent = new Intent();
            intent.putExtra("selecturl", selecturl);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission( int requestCode) {

    }
}
