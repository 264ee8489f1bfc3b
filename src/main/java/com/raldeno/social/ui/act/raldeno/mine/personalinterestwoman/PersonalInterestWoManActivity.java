/*
 * Shows a member's verification statuses (contact binding, face and video) plus a four-column grid
 * of perk strings, and starts the video verification upload. Every onResume asks the presenter for
 * member data with flag 1, and loadSuccess routes that result to setData, which sets each row's
 * text and icon and refills the grid list. Picking a video starts a chain: the picker result, an
 * upload through sendPic as flag 2, then requestUpLoadVideo as flag 3 with the returned key. Click
 * handling reads back the row texts that setData wrote, so those strings act as the rows' state.
 */
package com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.raldeno.bean.MemberRechargeRightsInterestsBean;
import com.raldeno.social.ui.act.raldeno.login.LoginLivingCertificationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.PersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation.MyContactInformationActivity;
import com.raldeno.social.ui.adapter.raldeno.me.personalinterestman.PersonalWoManProjectsListAdapter;
import com.raldeno.social.ui.widget.dialog.DialogSureCancelCallBack;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalInterestWoManActivity extends BaseActivity<PersonalInterestWoManPresenter> implements PersonalInterestWoManView {


    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Backing list handed to the adapter in initData; setData empties and refills this same list
     * in place, then notifies the adapter.
     */
    List<String> quanyilist = new ArrayList<>();
    PersonalWoManProjectsListAdapter personalWoManProjectsListAdapter;
    /**
     * Last member data from flag 1; it stays null until the first load succeeds, which the
     * face-row click checks.
     */
    MemberRechargeRightsInterestsBean bean;
    /**
     * Avatar from the last load, passed to the dialog shown before a video is picked.
     */
    String avatar;
    private Dialog chooseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinterestwoman;
    }

    @Override
    protected PersonalInterestWoManPresenter createPresenter() {
        return new PersonalInterestWoManPresenter(this);
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.personal_interest), false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so statuses changed in the contact or certification
        // screens opened from here are fetched again.
        mPresenter.requestMemberRecharge(1);
    }

    @Override
    protected void initData() {
        // Four columns per row; the adapter is bound before any data arrives, so the grid starts
        // empty.
        GridLayoutManager layout = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(layout);
        personalWoManProjectsListAdapter = new PersonalWoManProjectsListAdapter(this, quanyilist);
        recyclerview.setAdapter(personalWoManProjectsListAdapter);
        listener();
    }

    @Override
    public void loadStart(Object data, int flag) {

    }


    @Override
    public void loadFail(Object data, int flag) {
        // Only flags 2 and 3 follow the loading dialog opened in onActivityResult, so only they
        // close it; data is cast to CharSequence, so it must be the presenter's error text.
        if (flag == 2 || flag == 3) {
            closeLoadingDialog();
        }
        CustomToast.showShortGravityCenter((CharSequence) data);
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        // Flag 2 carries the storage key from sendPic, which is submitted as flag 3; flag 3 ends
        // the chain by closing the dialog and setting the video row to the in-review text before
        // the next refresh.
        if (flag == 1) {
            bean = (MemberRechargeRightsInterestsBean) data;
            setData(bean);
        } else if (flag == 2) {
            String url = (String) data;
            Log.i("qiniu", url);
            mPresenter.requestUpLoadVideo(3, url);
        } else if (flag == 3) {
            closeLoadingDialog();
            CustomToast.showShortGravityCenter("上传视频成功");
            tvVideo.setText("认证中");
        }

    }

    @Override
    public void loadEmpty(Object data, int flag) {
        // An empty reply to flag 2 or 3 still closes the loading dialog, while an empty flag 1
        // reply leaves the screen as it was.
        if (flag == 2 || flag == 3) {
            closeLoadingDialog();
        }

    }


    public void setData(MemberRechargeRightsInterestsBean bean) {
        avatar = bean.getAvatar();
        // Status codes 0, 1 and 2 each set a text and an icon; any other code leaves both views
        // unchanged. The video block below follows the same scheme.
        if (bean.getIsfaced() == 0) {
            tvFace.setText("未认证");
            ivFace.setImageResource(R.mipmap.icon_face);
        } else if (bean.getIsfaced() == 1) {
            tvFace.setText("已认证");
            ivFace.setImageResource(R.mipmap.icon_face_complete);
        } else if (bean.getIsfaced() == 2) {
            tvFace.setText("审核中");
            ivFace.setImageResource(R.mipmap.icon_face);
        }
        if (bean.getIsvideo() == 0) {
            tvVideo.setText("未认证");
            ivVideo.setImageResource(R.mipmap.icon_video2);
        } else if (bean.getIsvideo() == 1) {
            tvVideo.setText("已认证");
            ivVideo.setImageResource(R.mipmap.icon_video2_complete);
        } else if (bean.getIsvideo() == 2) {
            tvVideo.setText("认证中");
            ivVideo.setImageResource(R.mipmap.icon_video2);
        }
        if (bean.isContact_way()) {
            tvPhone.setText("已绑定");
            ivPhone.setImageResource(R.mipmap.icon_phone_complete);
        } else {
            tvPhone.setText("未绑定");
            ivPhone.setImageResource(R.mipmap.icon_phonenoselect);
        }
        // Flattens the nested perk lists in order, skipping null or empty inner lists: [[a, b],
        // null, [c]] becomes [a, b, c]. When the outer list is null or empty, nothing is cleared
        // and the grid keeps its previous items.
        if (bean.getFemale_vipright() != null && bean.getFemale_vipright().size() > 0) {
            quanyilist.clear();
            for (int i = 0; i < bean.getFemale_vipright().size(); i++) {
                if (bean.getFemale_vipright().get(i) != null && bean.getFemale_vipright().get(i).size() > 0) {
                    for (int j = 0; j < bean.getFemale_vipright().get(i).size(); j++) {
                        quanyilist.add(bean.getFemale_vipright().get(i).get(j));
                    }
                }
            }
            personalWoManProjectsListAdapter.notifyDataSetChanged();
        }
    }


    public void listener() {
        llVideo.setOnClickListener(this);
        llFace.setOnClickListener(this);
        llPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_video:
                // Compares against the text that setData or loadSuccess wrote: "未认证" opens the
                // avatar dialog, whose confirm starts the picker; "认证中" shows a wait toast; any
                // other text does nothing.
                if (tvVideo.getText().toString().equals("未认证")) {
                    DialogUtils.showDoughnut(this, avatar, new DialogSureCancelCallBack() {
                        @Override
                        public void sure() {
                            selectVideo();
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                } else if (tvVideo.getText().toString().equals("认证中")) {
                    CustomToast.showShortGravityCenter("认证中，请耐心等待!");
                }
                break;
            case R.id.ll_face:
                // Reads bean directly; a click before the first load succeeds does nothing;
                // statuses other than 0 do nothing.
                if (bean != null && bean.getIsfaced() == 0) {
                    // With living_state set, goes to the personal information screen; otherwise
                    // opens living certification for request code 100, with from set to woman.
                    if (bean.isLiving_state()) {
                        readyGo(PersonalInformationActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "woman");
                        readyGoForResult(LoginLivingCertificationActivity.class, 100, bundle);
                    }
                }
                break;
            //联系方式
            case R.id.ll_phone:
                // Only an unbound contact opens the contact screen; the onResume refresh picks up
                // the new status on return.
                if (tvPhone.getText().toString().equals("未绑定")) {
                    readyGo(MyContactInformationActivity.class);
                }
                break;
        }
    }

    //选择视频
    public void selectVideo() {
        // Opens the gallery for videos of at most 60 seconds with exactly one selection; request
        // code 188 must match the check in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isZoomAnim(true)
                .synOrAsy(true)
                .compress(true)
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .videoMaxSecond(60)
                .forResult(188);
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The picker demands one item, so the first entry is the
        // chosen video; its path goes to sendPic with flag 2 and num 1, and the dialog shown here
        // stays up until flag 3 or a failure.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                showLoadingDialog();
                mPresenter.sendPic(2, selectList.get(0).getPath(), 1);
            }


        }


    }


    /**
     * Download and permission hooks from PersonalInterestWoManView; this screen gives them no
     * behaviour.
     */
    @Override
    public void goDownload(String url) {

    }

    @Override
    public void stopDownload() {

    }


    @Override
    public void dealAgreenPermission(int Consent) {

    }

    @Override
    public void dealRefusePermission(int Consent) {

    }


}
