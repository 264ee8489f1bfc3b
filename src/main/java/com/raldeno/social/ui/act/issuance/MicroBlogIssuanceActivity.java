/*
 * Lets the user pick one manuscript and a set of microblog accounts, fill in two text fields, and
 * ask the presenter to publish. initData seeds the manuscript list from the intent extras and
 * shows both selection lists in RecyclerViews whose delete buttons remove entries by position.
 * onClick handles three things: it opens SelectManuscripActivity for a result, it asks the
 * presenter for the account list, and it validates the form and sends the publish request.
 * Presenter replies come back through loadSuccess, loadFail and loadEmpty, keyed by the same type
 * number the request used: 1 for the account list, 2 for publishing.
 */
package com.raldeno.social.ui.act.issuance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.AssociatedContentListBean;
import com.raldeno.social.bean.issuancerecord.WeChatWeiBoListBean;
import com.raldeno.social.ui.adapter.issuance.SelectContentAdapter;
import com.raldeno.social.ui.adapter.issuance.ShowSelectWeChatAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 微博发布
 */

public class MicroBlogIssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {

    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.rl_mbgzh)
    RelativeLayout rlMbgzh;
    @BindView(R.id.rl_qfgj)
    RelativeLayout rlQfgj;
    @BindView(R.id.recycler_mbgzh)
    RecyclerView recyclerMbgzh;
    @BindView(R.id.et_dwb)
    EditText etDwb;
    @BindView(R.id.et_dy)
    EditText etDy;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    /**
     * Request code for the manuscript picker; onActivityResult uses it to recognise that the
     * returned "list" extra holds manuscripts.
     */
    private final int MANUSCRIPT = 100;

    String manuscriptName;
    String contentid;
    /**
     * The manuscript adapter shares this list, so any change here needs notifyDataSetChanged
     * before it shows; the release step reads each entry's F_Id.
     */
    List<AssociatedContentListBean> selectManuscriptList = new ArrayList<>();
    /**
     * Shared with showSelectMicroBlogAdapter, handed to the selection dialog as the current
     * choice, and read for account ids at release.
     */
    List<WeChatWeiBoListBean> selectMicroBlogList = new ArrayList<>();
    SelectContentAdapter selectManuscriptAdapter;
    ShowSelectWeChatAdapter showSelectMicroBlogAdapter;

    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.issuance), false, null);

    }

    @Override
    protected void initData() {
        contentid = getIntent().getStringExtra("contentid");
        manuscriptName = getIntent().getStringExtra("contentname");

        //添加选中的稿件
        AssociatedContentListBean listBean = new AssociatedContentListBean();
        // The list always starts with this one entry built from the intent extras, even when an
        // extra is absent and its field is null. The picker row therefore stays blocked until the
        // user deletes the entry.
        listBean.setF_Id(contentid);
        listBean.setF_FullName(manuscriptName);
        selectManuscriptList.add(listBean);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(layoutManager);
        selectManuscriptAdapter = new SelectContentAdapter(this, selectManuscriptList);
        recyclerGj.setAdapter(selectManuscriptAdapter);
        selectManuscriptAdapter.setOnDelClickListener(new SelectContentAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes by adapter position, which indexes this same list because the adapter
                // was built on it, then redraws the whole list.
                selectManuscriptList.remove(position);
                selectManuscriptAdapter.notifyDataSetChanged();
            }
        });


        LinearLayoutManager microBlogLayout = new LinearLayoutManager(this);
        recyclerMbgzh.setLayoutManager(microBlogLayout);
        showSelectMicroBlogAdapter = new ShowSelectWeChatAdapter(this, selectMicroBlogList);
        recyclerMbgzh.setAdapter(showSelectMicroBlogAdapter);
        showSelectMicroBlogAdapter.setOnDelClickListener(new ShowSelectWeChatAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                selectMicroBlogList.remove(position);
                showSelectMicroBlogAdapter.notifyDataSetChanged();
            }
        });
        listener();
    }

    @Override
    public void loadStart(Object datas, int type) {

    }

    @Override
    public void loadFail(Object datas, int type) {
        // Expects datas to be the message text; any other type would fail this cast.
        CustomToast.showShortGravityCenter((CharSequence) datas);
    }

    @Override
    public void loadSuccess(Object datas, int type) {
        if (type == 1) {//查询某平台下的号列表
            // The type 1 answer is the full account list. The dialog also receives the current
            // selection, and on confirm the chosen list replaces selectMicroBlogList outright
            // rather than being merged into it.
            DialogUtils.showSelectWeChatDialog(MicroBlogIssuanceActivity.this, (List) datas, selectMicroBlogList, new DialogSelectWeChatCallBack() {
                @Override
                public void sure(List list) {
                    selectMicroBlogList.clear();
                    selectMicroBlogList.addAll(list);
                    showSelectMicroBlogAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void loadEmpty(Object datas, int type) {
        // For type 1, no accounts only shows a toast. For type 2, an empty reply is how a publish
        // reports success, so the caller gets RESULT_OK and the screen closes.
        if (type == 1) {//查询微博列表
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.no_data_available));
        } else if (type == 2) {//发布
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.issuance_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qfgj://千帆稿件
                // The picker opens only when no manuscript is selected; otherwise a toast asks for
                // just one. The "from" tag puts the picker in its filtering mode, which hides
                // video manuscripts.
                if (selectManuscriptList != null && selectManuscriptList.size() > 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_onlyone_manuscript));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectlist", (Serializable) selectManuscriptList);
                bundle.putString("from", "MicroBlogIssuance");
                readyGoForResult(SelectManuscripActivity.class, MANUSCRIPT, bundle);
                break;
            case R.id.rl_mbgzh://微博公众号
                // The reply arrives later, through loadSuccess or loadEmpty with type 1.
                mPresenter.requestGetWeiBoList(1);
                break;
            case R.id.tv_release://发布
                // The checks run in order: manuscript, then account, then etDwb text. The first
                // one that fails shows its toast and stops. etDy may be left empty.
                if (selectManuscriptList == null || selectManuscriptList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_manuscript));
                    return;
                }

                if (selectMicroBlogList == null || selectMicroBlogList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_wechat));
                    return;
                }

                if (etDwb.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_put_dwb));
                    return;
                }

                // Joins the ids with commas and then drops the trailing comma, so ids "a","b" give
                // "a,b," and then "a,b". The substring cannot go negative because both lists were
                // checked non-empty above.
                String QFGJStr = "";
                String MBGZHStr = "";
                for (AssociatedContentListBean list : selectManuscriptList) {
                    QFGJStr += list.getF_Id() + ",";
                }

                for (WeChatWeiBoListBean list : selectMicroBlogList) {
                    MBGZHStr += list.getId() + ",";
                }
                // The arguments are type 2, the manuscript ids, the account ids, the etDy text and
                // the etDwb text; the reply is handled in loadEmpty.
                mPresenter.requestIssuanceContentMicroBlog(2, QFGJStr.substring(0, QFGJStr.length() - 1), MBGZHStr.substring(0, MBGZHStr.length() - 1), etDy.getText().toString(), etDwb.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the picker request is handled. A missing or empty "list"
        // leaves the current selection as it is; otherwise the picked manuscripts replace it.
        if (resultCode == RESULT_OK && requestCode == MANUSCRIPT) {
            List<AssociatedContentListBean> list;
            list = (List<AssociatedContentListBean>) data.getSerializableExtra("list");
            if (list != null && list.size() > 0) {
                selectManuscriptList.clear();
                selectManuscriptList.addAll(list);
                selectManuscriptAdapter.notifyDataSetChanged();
            }

        }

    }

    public void listener() {
        rlQfgj.setOnClickListener(this);
        rlMbgzh.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_microblog_issuance;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }
}
