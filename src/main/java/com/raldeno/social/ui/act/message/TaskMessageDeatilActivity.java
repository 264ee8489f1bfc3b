/*
 * Shows one task-related message: the message passed in the launching Intent under "msgbean" sets
 * the title, body and a status image chosen by its subtype, then the linked task is requested
 * through the presenter and, on success, its details fill the rest of the screen. initData reads
 * the message and issues request code 1; loadSuccess, loadFail and loadEmpty are the presenter's
 * callbacks and switch between the tvDelete notice and the llDelete detail block. setData and
 * setTaskStatusData both read msgbean, so they rely on initData having run first, and
 * setTaskStatusData runs last so task status overrides some subtype-based text and images.
 */
package com.raldeno.social.ui.act.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.message.MessageNewBean;
import com.raldeno.social.bean.taskcenter.TaskDatailsBean;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListPresenter;
import com.raldeno.social.ui.act.sentenceaggregation.index.latestlist.LatestListView;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskLookDetailsActivity;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

public class TaskMessageDeatilActivity extends BaseActivity<LatestListPresenter> implements LatestListView {

    @BindView(R.id.tv_msgtitle)
    TextView tvMsgtitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_zxr)
    TextView tvZxr;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.tv_topic_selection)
    TextView tvTopicSelection;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_msgdetail)
    TextView tvMsgdetail;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_zptime)
    TextView tvZptime;
    @BindView(R.id.rl_zprtip)
    RelativeLayout rlZprtip;
    @BindView(R.id.tv_zpr)
    TextView tvZpr;
    @BindView(R.id.tv_zxtime)
    TextView tvZxtime;
    @BindView(R.id.rl_zxrtip)
    RelativeLayout rlZxrtip;
    @BindView(R.id.tv_taskzxr)
    TextView tvTaskzxr;
    @BindView(R.id.tv_shtime)
    TextView tvShtime;
    @BindView(R.id.rl_shrtip)
    RelativeLayout rlShrtip;
    @BindView(R.id.tv_shr)
    TextView tvShr;
    @BindView(R.id.ll_sh)
    LinearLayout llSh;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Message read from the launching Intent in initData and read again by setData and
     * setTaskStatusData.
     */
    MessageNewBean msgbean;
    /**
     * Most recent task details received for request code 1.
     */
    TaskDatailsBean bean;

    @Override
    protected LatestListPresenter createPresenter() {
        return new LatestListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.message_detail), true, UIUtils.getString(R.string.detail));
    }

    @Override
    protected void initData() {
        // A missing extra leaves msgbean null, and the getSubtype call below would then throw.
        msgbean = (MessageNewBean) getIntent().getSerializableExtra("msgbean");
        // Subtypes 1 to 4 hide llSh; subtypes 3, 4 and 6 to 10 show ivStatus, each with its own
        // image, while 1, 2, 5 and any other value hide it; setTaskStatusData may later replace
        // this image.
        if (msgbean.getSubtype() == 1 || msgbean.getSubtype() == 2 || msgbean.getSubtype() == 4) {
            llSh.setVisibility(View.GONE);
            if (msgbean.getSubtype() == 4) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_yqd);
            } else {
                ivStatus.setVisibility(View.GONE);
            }
        } else if (msgbean.getSubtype() == 3) {
            llSh.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_bg);

        } else if (msgbean.getSubtype() == 5) {
            ivStatus.setVisibility(View.GONE);
        } else if (msgbean.getSubtype() == 6) {//通过
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_tg);
        } else if (msgbean.getSubtype() == 7) {//驳回
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_bh);
        } else if (msgbean.getSubtype() == 8) {//终止
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_zz);
        } else if (msgbean.getSubtype() == 9) {//完成
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_wc);

        } else if (msgbean.getSubtype() == 10) { //删除
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_sc);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
        tvMsgtitle.setText(msgbean.getMsgtitle());
        tvMsgdetail.setText(msgbean.getMsgcontent());

        // Request code 1 is the only code loadSuccess handles; the answer arrives later through
        // the LatestListView callbacks.
        mPresenter.requestTaskDatils(1, msgbean.getLinkid());
        // Opens TaskLookDetailsActivity with the message's linkid as "taskid", the same id used
        // for the request above.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("taskid", msgbean.getLinkid());
                readyGo(TaskLookDetailsActivity.class, bundle);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskmessagedetail_layout;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void test(String data) {

    }

    @Override
    public void loadStart(Object msg, int what) {

    }

    /**
     * A failed load shows the tvDelete notice instead of the details; msg is cast to String for
     * the toast, so the presenter must pass a String here.
     */
    @Override
    public void loadFail(Object msg, int what) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
        CustomToast.showShortGravityCenter((String) msg);
    }

    @Override
    public void loadSuccess(Object msg, int what) {
        // Other request codes are ignored; a null msg or one whose toString is empty is handled
        // like loadEmpty, and anything else must be a TaskDatailsBean or the cast throws.
        if (what == 1) {
            if (msg == null || msg.toString().isEmpty()) {
                tvDelete.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.GONE);
                llDelete.setVisibility(View.VISIBLE);
                bean = (TaskDatailsBean) msg;
                setData(bean);
            }

        }
    }

    @Override
    public void loadEmpty(Object msg, int what) {
        tvDelete.setVisibility(View.VISIBLE);
        llDelete.setVisibility(View.GONE);
    }

    public void setData(TaskDatailsBean bean) {
        tvZpr.setText(bean.getAssignorName());
        // Formats the creator time and drops its last three characters, e.g. a 19-character result
        // keeps its first 16; the formatted text must be at least three characters long or
        // substring throws.
        tvZptime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()).length() - 3));
        tvStartTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).substring(0, TimeUtils.TimeStringT(bean.getTask().getF_AssignorTime()).length() - 3));
        // Unlike the two lines above, the apply-finish time is shown in full.
        tvZxtime.setText(TimeUtils.TimeStringT(bean.getApplyFinishTime()));    //  审核人信息
        // Subtypes 6 to 10 append a fixed status suffix to the sender name, with 6 and 9 getting
        // the same suffix; any other subtype leaves tvShr unchanged.
        if (msgbean.getSubtype() == 6) {
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
        } else if (msgbean.getSubtype() == 7) {
            tvShr.setText(msgbean.getSenderName() + "(已驳回)");
        } else if (msgbean.getSubtype() == 8) {
            tvShr.setText(msgbean.getSenderName() + "(已终止)");
        } else if (msgbean.getSubtype() == 9) {
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
        } else if (msgbean.getSubtype() == 10) {
            tvShr.setText(msgbean.getSenderName() + "(已删除)");
        }
        tvShtime.setText(TimeUtils.TimeStringT(msgbean.getCreatetime()));    //      正文
        // Runs after the subtype-based tvShr text so that task status 2 or 3 can overwrite it.
        setTaskStatusData(bean.getTask());
        tvTasktitle.setText(bean.getTask().getF_FullName());
        tvDetail.setText(bean.getTask().getF_TaskDetail());
        tvReleaseTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_CreatorTime()));
        tvCutoffTime.setText(TimeUtils.TimeStringT(bean.getTask().getF_Deadline()));
        tvAssignee.setText(bean.getAssignorName());
        // Joins executor names with commas, e.g. A and B give "A,B," which is trimmed to "A,B"; no
        // executors give an empty string, and both tvZxr and tvTaskzxr show the result.
        String zxrs = "";
        for (TaskDatailsBean.ExecutorBean be : bean.getExecutor()) {
            zxrs += be.getRealname() + ",";
        }
        // drop the trailing comma
        String zxrText = zxrs.length() > 0 ? zxrs.substring(0, zxrs.length() - 1) : "";
        tvZxr.setText(zxrText);
        tvTaskzxr.setText(zxrText);
        tvTopicSelection.setText(bean.getReportTitleName());
        tvAddress.setText(bean.getTask().getF_RegisterAddress());
        // Type item names are joined the same way, except that a null or empty typeinfo list is
        // skipped and leaves tvType blank.
        String types = "";
        if (bean.getTypeinfo() != null && bean.getTypeinfo().size() > 0) {
            for (TaskDatailsBean.TypeInfoBean t : bean.getTypeinfo()) {
                types += t.getF_ItemName() + ",";
            }
        }
        if (types != null && types.length() > 0) {
            tvType.setText(types.substring(0, types.length() - 1));
        } else {
            tvType.setText("");
        }
    }

    /**
     * Maps task status to a label and background: statuses 0 to 5 each have one, and any other
     * status leaves tvStatus as it was.
     */
    public void setTaskStatusData(TaskDatailsBean.TaskBean bean) {
        if (bean.getF_TaskStatus() == 0) {//进行中
            tvStatus.setText(UIUtils.getString(R.string.in_progress));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 1) {//超时
            tvStatus.setText(UIUtils.getString(R.string.timed_out));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianheiliyuanjiao25dp);
        }
        // Also rewrites the reviewer line with the suffix that subtypes 6 and 9 use; for subtype
        // 5, whose status image initData hid, it shows the same image as subtype 9.
        if (bean.getF_TaskStatus() == 3) {//完成
            tvStatus.setText(UIUtils.getString(R.string.its_over));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlvliyuanjiao25dp);
            tvShr.setText(msgbean.getSenderName() + "(已通过)");
            if (msgbean.getSubtype() == 5) {
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setImageResource(R.mipmap.bg_mesg_wc);
            }
        }
        // Overrides the reviewer suffix and status image whatever the subtype, e.g. a subtype 7
        // message whose task has status 2 ends up with the terminated image and suffix rather than
        // the rejected ones.
        if (bean.getF_TaskStatus() == 2) {//终止
            tvStatus.setText(UIUtils.getString(R.string.terminated));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianhongliyuanjiao25dp);
            tvShr.setText(msgbean.getSenderName() + "(已终止)");
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(R.mipmap.bg_mesg_zz);
        } else if (bean.getF_TaskStatus() == 4) {//绑定定稿件
            tvStatus.setText(UIUtils.getString(R.string.binding_manuscript));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        } else if (bean.getF_TaskStatus() == 5) { //待结题
            tvStatus.setText(UIUtils.getString(R.string.to_be_finished));
            tvStatus.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao25dp);
        }
    }
}
