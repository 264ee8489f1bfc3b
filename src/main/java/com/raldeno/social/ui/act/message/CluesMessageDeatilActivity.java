/*
 * Shows the detail of a clue-related message. initData reads the MessageNewBean passed in the
 * intent extra "msgbean", fills the header from it and asks the LatestListPresenter for the linked
 * clue with request type 1. The presenter answers through the LatestListView callbacks. When
 * loadSuccess gets type 1 with non-empty data, it hides the tv_delete placeholder, shows the
 * ll_delete block and hands the CluesDetailBean to setData; loadFail and loadEmpty show the
 * placeholder instead. The toolbar's right-hand text opens CluesLookDetailActivity for the same
 * link id.
 */
package com.raldeno.social.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.newsclues.CluesDetailBean;
import com.raldeno.social.ui.act.newsclues.cluesdetails.CluesLookDetailActivity;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

public class CluesMessageDeatilActivity extends BaseActivity<LatestListPresenter> implements LatestListView {
    @BindView(R.id.tv_msgtitle)
    TextView tvMsgTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xstitle)
    TextView tvXstitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    /**
     * Clue detail from the last successful type-1 load; null until one arrives.
     */
    CluesDetailBean bean;
    /**
     * Message taken from the intent in initData, reused later by the toolbar click handler.
     */
    MessageNewBean msgbean;

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of this activity's layout through the generated
        // CluesMessageDeatilActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cluesmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Shows the message-detail title plus a right-hand text button labelled with the detail
        // string; that button is the tv_right wired up in initData.
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));

    }

    @Override
    protected void initData() {
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        // Made visible before the subtype check, so subtypes other than 1, 2 or 3 keep whatever
        // image the layout gives it.
        ivStatus.setVisibility(View.VISIBLE);
        // The subtype picks the status badge; for example subtype 2 sets bg_mesg_bcy.
        if (msgbean.getSubtype() == 1) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_cy);
        } else if (msgbean.getSubtype() == 2) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_bcy);
        } else if (msgbean.getSubtype() == 3) {
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        }
        tvMsgTitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());

        // Request type 1 is the value loadSuccess checks before it casts the result to
        // CluesDetailBean.
        mPresenter.requestCluesDetail(1, msgbean.getLinkid());
        // The listener reads msgbean at click time and passes its link id under the key "clueId".
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("clueId", msgbean.getLinkid());
                readyGo(CluesLookDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        // On failure the placeholder replaces the detail block; data is cast to String for the
        // toast, so the presenter has to pass message text here.
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // Only request type 1 is handled, and any other type leaves the screen unchanged.
        if (type == 1) {
            // Data whose toString is empty is treated like no data and shows the placeholder.
            if (data != null && !data.toString().isEmpty()) {
                tvDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                bean = (CluesDetailBean) data;
                setData(bean);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadEmpty(Object data, int type) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
    }

    @Override
    public void test(String message) {
    }

    /**
     * 设置页面数据
     *
     * @param bean
     */
    public void setData(CluesDetailBean bean) {
        // Fills the clue fields from bean.getClue(); the detail text falls back to the have_no
        // string when it is null or empty.
        tvXstitle.setText(bean.getClue().getF_FullName());
        if (bean.getClue().getF_DetailInfo() != null && bean.getClue().getF_DetailInfo().length() != 0) {
            tvDetail.setText(bean.getClue().getF_DetailInfo());
        } else {
            tvDetail.setText(UIUtils.getString(R.string.have_no));
        }
        tvName.setText(bean.getClue().getCreatorName());
        // The creator time goes through TimeUtils.TimeStringT before it is displayed.
        tvTime.setText(TimeUtils.TimeStringT(bean.getClue().getF_CreatorTime()));
        tvAddress.setText(bean.getClue().getF_Address());
        // The source type code maps to a label: "1" hotline, "2" public_number, "3" big_news_data,
        // "4" app_explosive, "5" personal; any other code leaves tvLaiyuan unchanged.
        if (bean.getClue().getF_SourceType().equals("1")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.hotline));
        } else if (bean.getClue().getF_SourceType().equals("2")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.public_number));
        } else if (bean.getClue().getF_SourceType().equals("3")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.big_news_data));
        } else if (bean.getClue().getF_SourceType().equals("4")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.app_explosive));
        } else if (bean.getClue().getF_SourceType().equals("5")) {
            tvLaiyuan.setText(UIUtils.getString(R.string.personal));
        }
    }
}
