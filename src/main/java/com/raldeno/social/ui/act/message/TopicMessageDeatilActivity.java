/*
 * Shows the detail of one topic message. The message arrives as a serialized MessageNewBean extra;
 * its title, body and subtype icon are filled in at once, and its link id is sent to
 * LatestListPresenter as request 1. The presenter answers through the LatestListView callbacks. A
 * non-empty result for request 1 fills the topic section through setData and setPicOrVideo, while
 * a failure, an empty result or a blank result shows tvDelete in place of llDelete. The toolbar's
 * right view opens TopicLookDetailsActivity for the same link id.
 */
package com.raldeno.social.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.newstopics.TopicDetailsBean;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicLookDetailsActivity;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.List;

public class TopicMessageDeatilActivity extends BaseActivity<LatestListPresenter> implements LatestListView {

    @BindView(R.id.tv_msgtitle)
    TextView tvMsgTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_special_remarks)
    TextView tvSpecialRemarks;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.tv_topictitle)
    TextView tvTopictitle;

    /**
     * Read from the "msgbean" intent extra in initData; its link id drives both the detail request
     * and the toolbar click.
     */
    MessageNewBean msgbean;
    /**
     * Holds the URL of the last type-4 attachment found by setPicOrVideo.
     */
    String link;
    /**
     * The topic detail most recently delivered for request 1.
     */
    TopicDetailsBean bean;

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topicmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the key is absent, so callers must always supply
        // "msgbean" or the lines below throw.
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");

        // Made visible first so that only subtypes other than 1, 2 and 3 end up hidden; for
        // example, subtype 2 stays visible with bg_mesg_th.
        ivStatus.setVisibility(View.VISIBLE);
        if (msgbean.getSubtype() == 1)
            ivStatus.setImageResource(R.mipmap.bg_mesg_yx);
        else if (msgbean.getSubtype() == 2)
            ivStatus.setImageResource(R.mipmap.bg_mesg_th);
        else if (msgbean.getSubtype() == 3)
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        else ivStatus.setVisibility(View.GONE);

        tvMsgTitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());

        // The id 1 tags this request; loadSuccess ignores results carrying any other id.
        mPresenter.requestTopicDetails(1, msgbean.getLinkid());

        // tv_right is inherited from BaseActivity; the click passes the message's link id as
        // "topicid".
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("topicid", msgbean.getLinkid());
                readyGo(TopicLookDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    public void test(String r) {

    }

    @Override
    public void loadStart(Object o, int id) {

    }

    @Override
    public void loadSuccess(Object o, int id) {
        // Only request 1, sent from initData, is handled here.
        if (id == 1) {
            // A null result, or one whose toString is empty, counts as no topic and is shown the
            // same way as loadEmpty.
            if (o == null || o.toString().isEmpty()) {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                // Relies on the presenter delivering a TopicDetailsBean for id 1; any other type
                // throws ClassCastException.
                bean = (TopicDetailsBean) o;

                setData(bean);
                setPicOrVideo(bean);
            }
        }
    }


    @Override
    public void loadFail(Object o, int id) {
        // Expects o to be the error message String, which is shown as a centred toast after
        // switching to the tvDelete view.
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        CustomToast.showShortGravityCenter((String) o);
    }

    @Override
    public void loadEmpty(Object o, int id) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
    }

    /**
     * Requires getReportTitle() to be non-null. A blank detail info or special description falls
     * back to the have_no string; for example, an empty F_DetailInfo shows have_no in tvDetail.
     */
    public void setData(TopicDetailsBean bean) {
        tvTopictitle.setText(bean.getReportTitle().getF_FullName());
        if (bean.getReportTitle().getF_DetailInfo() == null || bean.getReportTitle().getF_DetailInfo().length() == 0) {
            tvDetail.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvDetail.setText(bean.getReportTitle().getF_DetailInfo());
        }

        tvName.setText(bean.getReportTitle().getCreatorName());
        tvTime.setText(TimeUtils.TimeStringT(bean.getReportTitle().getF_CreatorTime()));
        if (bean.getReportTitle().getF_SpecialDescription() == null || bean.getReportTitle().getF_SpecialDescription().length() <= 0) {
            tvSpecialRemarks.setText(UIUtils.getString(R.string.have_no));
        } else {
            tvSpecialRemarks.setText(bean.getReportTitle().getF_SpecialDescription());
        }
    }

    /**
     * Only attachments of type 4 are read. The loop keeps overwriting link, so for types [1, 4, 4]
     * the URL of the second type-4 entry is the one shown.
     */
    public void setPicOrVideo(TopicDetailsBean bean) {
        List<TopicDetailsBean.AttachmentsBean> attachmentsBeanList = bean.getAttachments();

        if (attachmentsBeanList != null && attachmentsBeanList.size() > 0) {
            for (TopicDetailsBean.AttachmentsBean attachmentsBean : attachmentsBeanList) {
                if (attachmentsBean.getF_Type() == 4) { //链接地址
                    link = attachmentsBean.getF_Url();
                }
            }
        }

        // A null or empty link shows have_no instead.
        if (link != null && link.length() > 0) {
            tvLink.setText(link);
        } else {
            tvLink.setText(UIUtils.getString(R.string.have_no));
        }
    }

}
