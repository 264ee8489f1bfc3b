/*
 * Lets the user pick one event type from a list passed in the "listContent" intent extra and then
 * type the activity text. Labels show each type's title, and every selection change records that
 * label's title and id and recolours the confirm button. Confirming with a selection opens a text
 * dialog; non-empty text ends the screen with RESULT_OK and the extras event_id, content and
 * title. Of the view callbacks, only a failure with flag 1 and a refused permission have any
 * effect here.
 */
package com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.PublishDateOptionsListBean;
import com.raldeno.social.ui.widget.dialog.ActivityContentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动内容
 */

public class SelectActivityContentActivity extends BaseActivity<ReleaseActivityPresenter> implements ReleaseActivityView {

    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * Mirrors the latest select-change event; it gates both the confirm button's action and its
     * look.
     */
    boolean isSelect = false;

    /**
     * selectContentId stays null until the first selection change; both fields hold the most
     * recently changed label, even after that label is deselected.
     */
    String selectContentId,selectContent="";
    private List<PublishDateOptionsListBean.EventTypeBean> listContent = new ArrayList<>();

    @Override
    protected ReleaseActivityPresenter createPresenter() {
        return new ReleaseActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttopic;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, getResources().getString(R.string.select_activity), false, null);
    }

    @Override
    protected void initData() {
        // Unchecked cast of the serialized list; the starting activity must put a List of
        // EventTypeBean under "listContent", and this reference replaces the empty list so the
        // positions below index into it.
        listContent = (List<PublishDateOptionsListBean.EventTypeBean>) getIntent().getSerializableExtra("listContent");
        labels.setLabels(listContent, new LabelsView.LabelTextProvider<PublishDateOptionsListBean.EventTypeBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, PublishDateOptionsListBean.EventTypeBean data) {
                return data.getTitle();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });

        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Runs on deselection too, so these then name the label just cleared; isSelect
                // being false keeps the confirm button from using them.
                selectContent = listContent.get(position).getTitle();
                selectContentId = listContent.get(position).getId()+"";
                // Qualified because the parameter of the same name shadows the field.
                SelectActivityContentActivity.this.isSelect = isSelect;
                isNext();
            }
        });
        // The activity is the button's click handler, so taps arrive in onClick below.
        listener();
    }

    public void listener() {
        btnSure.setOnClickListener(this);
    }

    @Override
    public void stopDownload() {

    }

    @Override
    public void goDownload(String path) {

    }

    @Override
    public void loadFail(Object obj, int loadFlg) {
        // Only failures reported with flag 1 show a toast; other flags are ignored.
        if (loadFlg == 1) {
            CustomToast.showShortGravityCenter((String) obj);
        }
    }

    @Override
    public void loadStart(Object obj, int loadFlg) {

    }

    @Override
    public void loadSuccess(Object obj, int loadFlg) {

    }

    @Override
    public void loadEmpty(Object obj, int loadFlg) {

    }

    @Override
    public void dealRefusePermission(int loadFlg) {
        showPermissionTip();

    }

    @Override
    public void dealAgreenPermission(int loadFlg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // A tap the helper counts as a rapid repeat is dropped, so the dialog cannot open
                // twice from one double tap.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (isSelect) {
                addDiglog();
                } else {
                    CustomToast.showShortGravityCenter("请先选择活动");
                }
                break;
            default:
                break;
        }
    }

    private void isNext() {
        if (isSelect) {
            // Highlighted background while a label is selected, grey otherwise; this is only
            // visual, and the check in onClick does the real gating.
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }
    }

    /**
     * 弹出活动内容输入框
     */
    public void addDiglog() {
        final ActivityContentDialog replyDialog = new ActivityContentDialog(SelectActivityContentActivity.this);
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null or empty dialog text shows a prompt and returns nothing, leaving this
                // screen open.
                if (replyDialog.getContent() != null && replyDialog.getContent().length() != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("event_id", selectContentId);
                    // content joins the label title and the typed text with a hyphen, so label
                    // "Hiking" and text "Sunday walk" give "Hiking-Sunday walk", while title
                    // carries the typed text alone.
                    intent.putExtra("content", selectContent+"-"+replyDialog.getContent());
                    intent.putExtra("title", replyDialog.getContent());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    CustomToast.showShortGravityCenter("请输入活动内容");
                }
            }
        }).show();
    }

}
