/*
 * Shows the detail of a manuscript-related message. initData reads the MessageNewBean from the
 * intent extra "msgbean", sets up a vertical list of audit log entries, picks a first status badge
 * from the message subtype and asks LatestListPresenter for the manuscript with request type 1.
 * When the result is non-empty, loadSuccess shows the ll_delete block and setData fills in the
 * text fields and the log list; for some subtypes it also replaces the badge based on the
 * manuscript status. On failure or empty data the tv_delete placeholder is shown.
 */
package com.raldeno.social.ui.act.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.adapter.auditstatus.MsgAuditstatusAdapter;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 稿件
 */
public class ManuscriptMessageDeatilActivity extends BaseActivity<LatestListPresenter> implements LatestListView {
    @BindView(R.id.tv_msgtitle)
    TextView tvMsgtitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.et_abstract)
    TextView etAbstract;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.et_editors)
    TextView etEditors;
    @BindView(R.id.tv_related_tasks)
    TextView tvRelatedTasks;
    @BindView(R.id.recyclerview_messagepeople_list)
    RecyclerView recyclerviewMessagepeopleList;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Manuscript from the last non-empty load; setData reads it.
     */
    ManuscriptdDetailsBean bean;
    MessageNewBean msgbean;
    /**
     * Adapter for the audit log list; it is built in initData and notified from setData.
     */
    MsgAuditstatusAdapter auditstatusAdapter;
    /**
     * List handed to the adapter in initData and appended to by setData.
     */
    private List<ManuscriptdDetailsBean.OperateLogBean> auditstatuslist = new ArrayList<>();

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manuscriptmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // Title only, with no right-hand toolbar button.
        setShowTitle(true, UIUtils.getString(R.string.message_detail), false, null);
    }

    @Override
    protected void initData() {
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewMessagepeopleList.setLayoutManager(manager);
        // The adapter is built over auditstatuslist while the list is still empty; entries are
        // added in setData.
        auditstatusAdapter = new MsgAuditstatusAdapter(this, auditstatuslist);
        recyclerviewMessagepeopleList.setAdapter(auditstatusAdapter);

        ivStatus.setVisibility(View.VISIBLE);
        // First badge from the subtype: 3, 4 or 5 show bg_mesg_tg, 6 shows bg_mesg_th, and any
        // other value hides it. For subtypes 1 and 2, setData may show it again based on the
        // loaded status.
        if (msgbean.getSubtype() == 3 || msgbean.getSubtype() == 4 || msgbean.getSubtype() == 5) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
        } else if (msgbean.getSubtype() == 6) {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_th);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
        // Request type 1; loadSuccess here ignores the type and treats any non-empty result as a
        // ManuscriptdDetailsBean.
        mPresenter.requestManuscirptdDetails(1, msgbean.getLinkid());
    }

    @Override
    public void loadStart(Object data, int type) {

    }

    @Override
    public void loadFail(Object data, int type) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        // data is cast to String for the toast, so the presenter has to pass message text on
        // failure.
        CustomToast.showShortGravityCenter((String) data);
    }

    @Override
    public void loadSuccess(Object data, int type) {
        // An empty toString counts as no data and shows the placeholder.
        if (data != null && !data.toString().isEmpty()) {
            tvDelete.setVisibility(View.GONE);
            llDelete.setVisibility(View.VISIBLE);
            bean = (ManuscriptdDetailsBean) data;
            setData();
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.GONE);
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

    public void setData() {
        // The message title and content are set only after a successful load, not in initData.
        tvMsgtitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());
        // The related task falls back to have_no when it is null or empty; the abstract falls back
        // only when it is null.
        if (bean.getF_LinkTaskName() != null && bean.getF_LinkTaskName().length() > 0) {
            tvRelatedTasks.setText(bean.getF_LinkTaskName());
        } else {
            tvRelatedTasks.setText(UIUtils.getString(R.string.have_no));
        }
        // A null title, column or editor leaves the layout's own text in place.
        if (bean.getF_FullName() != null) {
            etTitle.setText(bean.getF_FullName());
        }
        if (bean.getF_Abstract() != null) {
            etAbstract.setText(bean.getF_Abstract());
        } else {
            etAbstract.setText(UIUtils.getString(R.string.have_no));
        }
        if (bean.getF_ColumnName() != null) {
            tvColumn.setText(bean.getF_ColumnName());
        }
        if (bean.getF_Editor() != null) {
            etEditors.setText(bean.getF_Editor());
        }
        // Each call appends the whole operate log, so entries already in the list remain.
        auditstatuslist.addAll(bean.getOperateLog());
        auditstatusAdapter.notifyDataSetChanged();
        // Only subtypes 1 and 2 use the manuscript status. Status 3 shows bg_mesg_tg, status 2
        // shows bg_mesg_th, and status 1 or 6 hides the badge. Any other status keeps what
        // initData set, which is hidden for these subtypes.
        if (msgbean.getSubtype() == 1 || msgbean.getSubtype() == 2) {
            if (bean.getStatus() == 1 || bean.getStatus() == 6) {
                ivStatus.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_th);
            } else if (bean.getStatus() == 3) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
            }
        }
    }
}
