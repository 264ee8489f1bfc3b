/*
 * Shows the user's contact entry and lets them edit it. On start it asks the presenter to load the
 * saved entry with flag 1, and the confirm button sends a save with flag 2. Results return through
 * loadSuccess and loadFail tagged with that flag, and the flag is the only thing that tells a load
 * result from a save result. The picker sets the label list and contact_way, the switch sets hide,
 * and both values are read back when the save is sent.
 */
package com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.MyCotactBean;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UserInfoUtils;

import fule.com.mydatapicker.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class MyContactInformationActivity extends BaseActivity<MyContactInformationPresenter>
        implements MyContactInformationView {

    @BindView(R.id.iv_wxorphone)
    ImageView ivWxorphone;

    @BindView(R.id.et_wxorphone)
    EditText etWxorphone;

    @BindView(R.id.iv_selectlxfs)
    ImageView ivSelectlxfs;

    @BindView(R.id.ll_selectlxfs)
    LinearLayout llSelectlxfs;

    @BindView(R.id.rl_selectlxfs)
    RelativeLayout rlSelectlxfs;

    @BindView(R.id.s_sfyc)
    Switch sSfyc;

    @BindView(R.id.tv_lxfs)
    TextView tv_lxfs;

    @BindView(R.id.rl_pbtxl)
    RelativeLayout rlPbtxl;
    /**
     * Rebuilt each time the picker opens, so it only refers to the most recent dialog.
     */
    private Dialog chooseDialog;
    /**
     * Picker labels added in initData; index 0, 1 and 2 map to contact_way "1", "2" and "3".
     */
    private List<String> list = new ArrayList<>();
    /**
     * Type code sent on save; starts at "2", which matches the picker's preselected index 1.
     */
    String contact_way = "2";
    /**
     * 1 when the switch is checked, 0 otherwise; sent with the save request.
     */
    int hide;

    @Override
    protected MyContactInformationPresenter createPresenter() {
        return new MyContactInformationPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, "联系方式", true, "确认", getResources().getColor(R.color.color158467));
    }

    @Override
    protected void initData() {
        // The labels are added after the load request, but they are read only when the picker
        // opens, so this order is harmless.
        mPresenter.requestMyCotact(1);
        list.add("手机号");
        list.add("微信号");
        list.add("QQ号");
        listener();
    }

    /**
     * Routes the toolbar confirm button and both selector views to this activity's onClick, and
     * keeps hide tied to the switch.
     */
    public void listener() {
        rlSelectlxfs.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        llSelectlxfs.setOnClickListener(this);

        if (UserInfoUtils.getGender().equals("1")){
            tv_lxfs.setVisibility(View.GONE);
        }

        // Keeps hide in step with the switch, whether the user toggles it or loadSuccess sets it
        // from the saved value.
        sSfyc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hide = 1;
                } else {
                    hide = 0;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contactinformation;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        // Only the load request (flag 1) shows a failure, using the message string the presenter
        // passes from onError.
        if (flag == 1) {
            CustomToast.showShortGravityCenter((String) data);
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 1 fills the form from the saved bean; flag 2 means the save succeeded, so the
        // screen confirms and closes.
        if (flag == 1) {
            MyCotactBean bean = (MyCotactBean) data;
            etWxorphone.setText(bean.getWechat());
            // hide is set directly as well as through the switch, because setChecked on an
            // unchanged state fires no callback.
            if (bean.isIs_hide()) {
                hide = 1;
                sSfyc.setChecked(true);
            } else {
                hide = 0;
                sSfyc.setChecked(false);
            }
        } else if (flag == 2) {
            CustomToast.showShortGravityCenter("保存成功");
            finish();
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The toolbar confirm button saves; the selector views registered in listener() open the
        // contact-type picker.
        if (v.getId() == R.id.tv_right) {
            // Drops repeated taps so that one press sends one save.
            if (FastClickUtils.isFastDoubleClick()) {
                return;
            }

            // Empty input is rejected before any request is made; text made only of spaces is not
            // empty, so it passes this check.
            if (etWxorphone.getText().toString().isEmpty()) {
                CustomToast.showShortGravityCenter("请输入联系方式");
                return;
            }
            mPresenter.requestSaveMyCotact(2, contact_way, etWxorphone.getText().toString(), hide);

        } else if (v.getId() == R.id.rl_selectlxfs || v.getId() == R.id.ll_selectlxfs) {
            showChooseDialog(list);
        }
    }

    private void showChooseDialog(List<String> linkerChoice) {
        // Opens with index 1 preselected, the same entry that the default contact_way "2" stands
        // for.
        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(linkerChoice)
                .setSelection(1)
                .setTitle("请选择联系方式")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String text, int position) {
                        // Turns the 0-based position into a 1-based string code: position 2 gives
                        // 2 + 1 = 3 and then "3". The int sum is done first because evaluation
                        // runs left to right.
                        contact_way = position + 1 + "";
                        if (position == 0) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_phone);
                        } else if (position == 1) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_wechat);
                        } else if (position == 2) {
                            ivWxorphone.setImageResource(R.mipmap.icon_lxfs_qq);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }).create();
        chooseDialog.show();
    }

    public void setHint() {


    }


}
