/*
 * Shows a plain message passed in the intent extra "bean" as a MessageListBean. initData writes
 * its title, content and formatted creation time straight into the views. No presenter request is
 * made, so the LatestListView callbacks have no work and stay empty.
 */
package com.raldeno.social.ui.act.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.message.MessageListBean;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

public class MessageDeatilActivity extends BaseActivity<LatestListPresenter> implements LatestListView {
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set once in initData from the intent; no other method reads it.
     */
    MessageListBean bean;

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_messagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Generic detail title with no right-hand button.
        setShowTitle(true, UIUtils.getString(R.string.detail), false, null);
    }

    @Override
    protected void initData() {
        bean = (MessageListBean) getIntent().getSerializableExtra("bean");
        tvTitle.setText(bean.getMsgtitle());
        tvContent.setText(bean.getMsgcontent());
        // The creation time goes through TimeUtils.TimeStringT before display.
        tvTime.setText(TimeUtils.TimeStringT(bean.getCreatetime()));
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {

    }

    @Override
    public void loadSuccess(Object data, int type) {

    }

    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void test(String message) {

    }
}
