/*
 * Lets the user choose topics for a post. On start it asks the presenter for the topic list with
 * type 1 and shows the returned strings as selectable labels by appending them to labellist. The
 * confirm button opens a dialog that adds a custom "#"-prefixed topic to the same list, and the
 * toolbar's right text returns the selected label data to the caller and closes the screen. Only
 * type 1 results are acted on, which matches the type used for the topic request and for the
 * presenter's error reports.
 */
package com.raldeno.social.ui.act.raldeno.main.community.selecttopic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.labels.LabelsView;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.ui.act.raldeno.main.community.releasenews.ReleaseNewsPresenter;
import com.raldeno.social.ui.act.raldeno.main.community.releasenews.ReleaseNewsView;
import com.raldeno.social.ui.widget.dialog.ActivityContentDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectTopicActivity extends BaseActivity<ReleaseNewsPresenter> implements ReleaseNewsView {

    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.btnSure)
    TextView btnSure;
    /**
     * Backs every label shown: server topics and user-added topics are both appended here, and the
     * whole list is passed to setLabels on each change.
     */
    ArrayList<String> labellist = new ArrayList<>();

    @Override
    protected ReleaseNewsPresenter createPresenter() {
        return new ReleaseNewsPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true,getResources().getString(R.string.select_topic),true,getResources().getString(R.string.finish),getResources().getColor(R.color.color158467));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selecttopic;
    }

    boolean isSelect = false;

    @Override
    protected void initData() {
        mPresenter.requestTopicList(1);

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
            }
        });
        listener();
    }

    public void listener() {
        btnSure.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void loadFail(Object msg, int type) {
        if (type == 1) {
            // The presenter reports topic-list errors with type 1, so they are shown here; the
            // cast expects the message to be a String.
            CustomToast.showShortGravityCenter((String) msg);
        }
    }

    @Override
    public void loadEmpty(Object msg, int type) {

    }

    @Override
    public void loadStart(Object msg, int type) {

    }

    @Override
    public void loadSuccess(Object msg, int type) {
        if (type == 1) {
            List<String> list = (List<String>) msg;
            // Appends rather than replaces, so a second successful topic response would list the
            // same topics twice.
            labellist.addAll(list);
            labels.setLabels(labellist);
        }
    }

    @Override
    public void dealAgreenPermission(int type) {

    }

    @Override
    public void dealRefusePermission(int type) {
        showPermissionTip();
    }

    @Override
    public void goDownload(String downloadUrl) {

    }

    @Override
    public void stopDownload() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSure:
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                addDiglog();
                break;
            case R.id.tv_right:
                // Needs at least one selected label; otherwise a toast asks the user to pick a
                // topic and the screen stays open.
                if(labels.getSelectLabelDatas().size()>0){
                    Intent intent = new Intent();
                    // The selected data list goes into the "content" extra; the cast succeeds only
                    // if the list's runtime class is Serializable.
                    intent.putExtra("content", (Serializable)labels.getSelectLabelDatas());
                    // -1 equals Activity.RESULT_OK, so the caller can treat the extra as a
                    // confirmed choice.
                    setResult(-1, intent);
                    finish();
                }else{
                    CustomToast.showShortGravityCenter("请选择话题");

                }

                break;
        }
    }

    private void isNext() {
        if (isSelect) {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_color32e0c4_selector));
        } else {
            btnSure.setBackground(getResources().getDrawable(R.drawable.bg_roundedcorners_colorccccca_8dp));
        }
    }

    String selectcontent="";
    public void addDiglog() {
        ActivityContentDialog replyDialog = new ActivityContentDialog(this);
        replyDialog.setHintContent("添加话题");
        replyDialog.setOnBtnCommitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null or empty input shows a toast and keeps the dialog open. Otherwise the text
                // is prefixed with "#", so "travel" becomes "#travel", it is added without a
                // duplicate check, and the dialog closes.
                if (replyDialog.getContent() != null && replyDialog.getContent().length() != 0) {
                    labellist.add("#"+replyDialog.getContent());

                    labels.setLabels(labellist);
                    replyDialog.dismiss();

                } else {
                    CustomToast.showShortGravityCenter("请添加话题");
                }
            }
        })
                .show();

    }
}
