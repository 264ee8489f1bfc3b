/*
 * Shows the chat-details screen for one contact, named by the accid intent extra. It loads that
 * user's profile and then offers an action on each row. The profile reply and the delete-friend
 * reply both come back through loadSuccess, told apart by what codes 1 and 2. The chat-log and
 * clear-out rows do not call the server: they post an EventBus event and close the screen. The
 * download and permission hooks from ChatDetailsView are also implemented here for the presenter's
 * update flow.
 */
package com.raldeno.social.ui.act.raldeno.main.chatdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.OthersPersonalInformationBean;
import com.raldeno.social.bean.raldeno.entity.ChatLogsEntity;
import com.raldeno.social.bean.raldeno.entity.ClearoutEntity;
import com.raldeno.social.bean.raldeno.entity.DelFriendEntity;
import com.raldeno.social.bean.raldeno.entity.XiaoXiMDREntity;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.glide.GlideApp;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.raldeno.main.report.ReportActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatDetailsActivity extends BaseActivity<ChatDetailsPresenter> implements ChatDetailsView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.s_xxmdr)
    Switch sXxmdr;
    @BindView(R.id.rl_xxmdr)
    RelativeLayout rlXxmdr;
    @BindView(R.id.rl_chatlogs)
    RelativeLayout rlChatlogs;
    @BindView(R.id.rl_clearout)
    RelativeLayout rlClearout;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    /**
     * Set once in initData from the intent, and used by the profile request and every row action.
     * The ll_person case calls accid.equals, so the extra must be present.
     */
    String accid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatdetails;
    }

    @Override
    protected ChatDetailsPresenter createPresenter() {
        return new ChatDetailsPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "聊天详情", false, null);
    }

    @Override
    protected void initData() {
        accid = getIntent().getStringExtra("accid");
        // Code 1 marks the profile request, and loadSuccess uses it to pick the profile branch.
        mPresenter.requestOtherPersonalInformation(1, accid);
        listener();
    }

    @Override
    public void loadSuccess(Object data, int what) {
        if (what == 1) {
            OthersPersonalInformationBean bean = (OthersPersonalInformationBean) data;
            tvNickname.setText(bean.getNickname());
            // A missing or empty signature shows a fixed placeholder text instead.
            tvAutograph.setText((bean.getSign() != null && bean.getSign().length() != 0) ? bean.getSign() : "很懒什么都没有说...");
            // The avatar is cropped to a circle, and the default head image stands in both while
            // it loads and if the load fails.
            GlideApp.with(UIUtils.getContext())
                    .load(bean.getAvatar())
                    .placeholder(R.mipmap.bg_default_head)
                    .error(R.mipmap.bg_default_head)
                    .circleCrop()
                    .into(ivHead);
        } else if (what == 2) {
            // After a friend is deleted, the open chat with them is closed through ChatActivity's
            // static instance, the deletion is broadcast with the accid, and this screen closes
            // last.
            ChatActivity.activityInstance.finish();
            EventBus.getDefault().post(new DelFriendEntity(accid));
            finish();
        }
    }

    @Override
    public void loadEmpty(Object data, int what) {

    }

    @Override
    public void loadFail(Object data, int what) {

    }

    @Override
    public void loadStart(Object data, int what) {

    }

    @Override
    public void showLoading() {

    }

    //添加监听
    public void listener() {
        rlXxmdr.setOnClickListener(this);
        rlChatlogs.setOnClickListener(this);
        rlClearout.setOnClickListener(this);
        rlDel.setOnClickListener(this);
        rlReport.setOnClickListener(this);
        llPerson.setOnClickListener(this);
        // Checking and unchecking both post the same XiaoXiMDREntity with no arguments, so the
        // event itself carries no on/off value.
        sXxmdr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventBus.getDefault().post(new XiaoXiMDREntity());
                } else {
                    EventBus.getDefault().post(new XiaoXiMDREntity());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person:
                // No profile page opens for the contact whose accid is "helper_001"; any other
                // accid opens OthersPersonalInformationActivity with that accid.
                if (!accid.equals("helper_001")) {
                    Intent intent = new Intent(this, OthersPersonalInformationActivity.class);
                    intent.putExtra("accid", accid);
                    startActivity(intent);
                }
                break;
            case R.id.rl_xxmdr:
                // A tap that FastClickUtils judges to be a fast repeat is ignored, and the return
                // leaves onClick entirely, not just the switch.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Setting the switch from code fires its OnCheckedChangeListener, so tapping the
                // row posts the same event as tapping the switch.
                if (sXxmdr.isChecked()) {
                    sXxmdr.setChecked(false);
                } else {
                    sXxmdr.setChecked(true);
                }
                break;
            case R.id.rl_chatlogs:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The chat-log action is only signalled by event; this screen keeps no result and
                // closes at once.
                EventBus.getDefault().post(new ChatLogsEntity());
                finish();
                break;
            case R.id.rl_clearout:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Nothing is cleared here; only the confirm callback posts ClearoutEntity and
                // closes the screen.
                DialogUtils.showTipDialog(this, "是否清空所有聊天记录?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        EventBus.getDefault().post(new ClearoutEntity());
                        finish();
                    }
                });
                break;
            case R.id.rl_del:
                // Deletion is sent only from the confirm callback; its reply returns to
                // loadSuccess with what code 2, which closes both screens.
                DialogUtils.showTipDialog(this, "确定删除该好友吗?", new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestDelFriend(2, accid);
                    }
                });
                break;
            case R.id.rl_report:
                // ReportActivity receives the contact's accid and a case type string through the
                // bundle.
                Bundle bundle = new Bundle();
                bundle.putString("accid", accid);
                bundle.putString("case_type", "2");//聊天举报
                readyGo(ReportActivity.class, bundle);
                break;
        }
    }

    @Override
    public void goDownload(String url) {
        // The presenter calls this once storage permission is granted; the apk is saved under
        // PathStorage.APP_PATH with a fixed file name.
        showDownProgress(
                url,
                UIUtils.getString(R.string.dialog_update_title),
                PathStorage.APP_PATH,
                "倾蜜.apk",
                true
        );
    }

    @Override
    public void stopDownload() {
        // Reached when storage permission is refused, so a permission tip is shown in place of the
        // download.
        showPermissionTip();
    }

    @Override
    public void dealAgreenPermission(int what) {

    }

    @Override
    public void dealRefusePermission(int what) {

    }
}
