/*
 * Shows the comments of one square item as a paged, pull-to-refresh list in a window sized like a
 * bottom sheet, and lets the user post a top-level comment or a reply. Every request goes through
 * the presenter, which reports back through loadSuccess, loadEmpty or loadFail with the caller's
 * flag: 1 for a page of the list, 3 for a posted comment. The page counter, the shared list and
 * the refresh layout's state must move together. Closing the window returns the number of loaded
 * comments to the caller as a string extra.
 */
package com.raldeno.social.ui.act.raldeno.main.community.dynamiccommentlistdialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.DynamicCommentListBean;
import com.raldeno.social.ui.adapter.BaseRecyclerAdapter;
import com.raldeno.social.ui.adapter.raldeno.main.community.DynamicCommentListAdapter;
import com.raldeno.social.ui.widget.dialog.DynamicCommentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentListDialogActivity extends BaseActivity<DynamicCommentListDialogPresenter>
        implements DynamicCommentListDialogView {

    @BindView(R.id.tv_titlenum)
    TextView tvTitlenum;
    @BindView(R.id.iv_comment_cancel)
    ImageView ivCommentCancel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_pj)
    RelativeLayout rl_pj;
    @BindView(R.id.et_pingjia)
    EditText et_pingjia;
    /**
     * The adapter is built on this same list instance, so each clear or addAll followed by
     * notifyDataSetChanged redraws the rows.
     */
    private ArrayList<DynamicCommentListBean> listDatas = new ArrayList<>();//数据
    /**
     * One-based page index. Refresh, retry and a successful post reset it to 1, load-more
     * increments it, and a failed load-more decrements it.
     */
    int page = 1;
    List<DynamicCommentListBean> beans = null;


    /**
     * Read from the intent extra in initData and sent with every list and comment request.
     */
    String square_id;

    @Override
    public void loadStart(Object result, int flag) {

    }

    @Override
    public void loadSuccess(Object result, int flag) {
        // Only flag 1 (list page) and flag 3 (comment posted) do anything; other flags fall
        // through.
        if (flag != 2) {

            if (flag == 1) {
                beans = (List<DynamicCommentListBean>) result;
                // A first page replaces the list and re-enables load-more, so a refresh after the
                // end was reached can page again.
                if (page == 1) {
                    listDatas.clear();
                    listDatas.addAll(beans);
                    dynamicCommentListAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(false);
                } else {
                    listDatas.addAll(beans);
                    dynamicCommentListAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
                // The title shows the number of items loaded so far, not a total from the server.
                tvTitlenum.setText("评论" + listDatas.size());
            } else if (flag == 3) {
                // After a post, page 1 is reloaded so the new comment appears. The title set below
                // still shows the old count until that reload's flag 1 callback updates it.
                page = 1;
                mPresenter.requestDynamicCommentList(1, page, square_id);
                // Flag 3 is only requested from the commit button of the dialog that
                // addCommentDiglog stored here, so this dismisses that dialog.
                replyDialog.dismiss();
                CustomToast.showShortGravityCenter("评论成功");
                tvTitlenum.setText("评论" + listDatas.size());
            }
        }
    }

    @Override
    public void loadFail(Object code, int flag) {
        if (flag == 1) {
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                // The counter is stepped back so the next load-more asks for the same page again:
                // a failure on page 3 leaves 2, and the next pull asks for 3.
                page--;
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void loadEmpty(Object result, int flag) {
        if (flag == 1) {
            // An empty first page clears any rows left over from before.
            if (page == 1) {
                listDatas.clear();
                dynamicCommentListAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            } else {
                // An empty later page only ends the load-more animation; it does not mark the end
                // of the data.
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
        //重新加载数据，根据请求接口数据
        page = 1;
        mPresenter.requestDynamicCommentList(1, page, square_id);
    }

    @Override
    protected DynamicCommentListDialogPresenter createPresenter() {
        return new DynamicCommentListDialogPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_commentlist;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, UIUtils.getString(R.string.black_list), false, null);
    }

    @Override
    protected void initData() {
        square_id = getIntent().getStringExtra("square_id");
        mPresenter.requestDynamicCommentList(1, page, square_id);

        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // For example, a 1920 px tall display gives a 1344 px window, which is then pinned to the
        // bottom.
        p.height = (int) (d.getHeight() * 0.7); //高度设置为屏幕的0.7
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.5f;      //设置黑暗度
        getWindow().setAttributes(p);     //设置生效
        getWindow().setGravity(Gravity.BOTTOM);//设置靠底部对齐

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initlistener runs, because initlistener attaches the reply
        // callback to it.
        dynamicCommentListAdapter = new DynamicCommentListAdapter(this, listDatas);
        recyclerview.setAdapter(dynamicCommentListAdapter);
        dynamicCommentListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Integer dataModel) {
            }
        });
        initlistener();
    }

    DynamicCommentListAdapter dynamicCommentListAdapter;

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-requests the current page without changing it; any exception from the request is caught
     * and ignored.
     */
    public void autoRefresh() {
        try {
            mPresenter.requestDynamicCommentList(1, page, square_id);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only resets the counter; it issues no request.
     */
    public void setRefreshMessageList() {
        if (mPresenter != null) {
            page = 1;
        }
    }

    public void setRefreshMessageDesk() {
    }

    private void initlistener() {
        ivCommentCancel.setOnClickListener(this);
        rl_pj.setOnClickListener(this);
        et_pingjia.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestDynamicCommentList(1, page, square_id);
            }
        });
        // With auto load-more off, the next page is requested only from the user's pull-up
        // gesture.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request and is not rolled back if the request
                // comes back empty.
                page++;
                mPresenter.requestDynamicCommentList(1, page, square_id);
            }
        });

        // The adapter supplies the target comment's display name and id, so the dialog hint reads
        // "回复 @name：" and the post carries that id as back_id.
        dynamicCommentListAdapter.setOnComment(new DynamicCommentListAdapter.onComment() {
            @Override
            public void onComment(int pos, String s, String back_id) {
                addCommentDiglog("回复 @" + s + "：", back_id);
            }
        });
    }

    DynamicCommentDialog replyDialog;

    /**
     * A new dialog is built on each call and replaces the stored one. An empty back_id posts a
     * top-level comment; a comment id posts a reply.
     */
    public void addCommentDiglog(String hintcontent, String back_id) {
        replyDialog = new DynamicCommentDialog(DynamicCommentListDialogActivity.this);
        replyDialog.setHintContent(hintcontent);
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input shows a toast and leaves the dialog open; only non-empty text is
                // posted, with flag 3.
                if (replyDialog.getContent() == null || replyDialog.getContent().length() == 0) {
                    CustomToast.showShortGravityCenter("请输入内容");
                } else {
                    mPresenter.requestCommentDynamicUseList(3, square_id, replyDialog.getContent(), back_id);
                }
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The loaded comment count goes back to the caller as the string extra "commentnum"
            // with RESULT_OK.
            case R.id.iv_comment_cancel:
                Intent intent = new Intent();
                intent.putExtra("commentnum", listDatas.size() + "");
                setResult(RESULT_OK, intent);
                finish();
                break;
            // The bar and the input field both open the same top-level comment dialog.
            case R.id.rl_pj:
                addCommentDiglog("说点什么", "");
                break;
            case R.id.et_pingjia:
                addCommentDiglog("说点什么", "");
                break;
        }
    }
}
