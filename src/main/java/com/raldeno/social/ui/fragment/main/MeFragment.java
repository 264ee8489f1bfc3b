/*
 * Shows the signed-in user's profile screen: head icon, name, phone and app version, read from
 * LoginUtils and CheckVersionUtils in initData. Clicking a row opens the matching list or settings
 * activity. A tap on the head icon runs a chain of steps: permission request, PictureSelector
 * gallery (request 188), upload through the presenter as request 5, then a head icon update as
 * request 6, and finally the picked local image is shown. Logout goes through a confirm dialog,
 * request 4, and then logout() when loadEmpty reports request 4. SetPresenter reports back through
 * the SetView callbacks, keyed by these request-type numbers.
 */
package com.raldeno.social.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.act.aboutus.AboutUsActivity;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.set.SetPresenter;
import com.raldeno.social.ui.act.set.SetView;
import com.raldeno.social.ui.act.taskcenter.tasklist.MyTaskListActivity;
import com.raldeno.social.ui.widget.CircleImg;
import com.raldeno.social.utils.CheckVersionUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.LoginUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment<SetPresenter> implements SetView {


    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.iv_head)
    CircleImg ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new)
    TextView tvNew;
    Unbinder unbinder;
    @BindView(R.id.rl_my_manuscript)
    RelativeLayout rlMyManuscript;
    @BindView(R.id.rl_my_onmand)
    RelativeLayout rlMyOnMand;
    @BindView(R.id.rl_my_topic)
    RelativeLayout rlMyTopic;
    @BindView(R.id.rl_my_clues)
    RelativeLayout rlMyClues;
    @BindView(R.id.rl_my_task)
    RelativeLayout rlMyTask;
    /**
     * Picker theme, set in initData before any gallery can be opened.
     */
    private int themeId;
    private boolean isForceUpdates = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {


    }


    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initData() {
        themeId =  R.style.picture_default_style;
        // A null or empty head icon URL falls back to the default head image, so a user without an
        // uploaded icon still sees a picture.
        if (LoginUtils.getF_HeadIcon() != null && LoginUtils.getF_HeadIcon().length() > 0) {
            GlideUtils.GlideHead(getActivity(), LoginUtils.getF_HeadIcon(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.bg_default_head);
        }
        tvName.setText(LoginUtils.getF_RealName());
        // The phone text is only overwritten when a number exists; otherwise the layout's own text
        // stays.
        if (LoginUtils.getF_MobilePhone() != null && LoginUtils.getF_MobilePhone().length() > 0) {
            tvPhone.setText(LoginUtils.getF_MobilePhone());
        }
        // The version label is the version-label string followed directly by the package version
        // name, with no separator added here.
        tvVersion.setText(UIUtils.getString(R.string.now_version) + CheckVersionUtils.getVersionName(getActivity()));
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadStart(Object result, int requestType) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void loadSuccess(Object result, int requestType) {
        // Request 5 is the picture upload. Its result is cast to a list of FileBean, and only the
        // first file's server path is sent on as request 6. A null or empty list sends no update.
        if (requestType == 5) {
            showSubmitingDialog();
            List<FileBean> item=(List<FileBean>)result;
            if (item!=null&&item.size()>0){
                mPresenter.requestUpdateHeadIcon(6, item.get(0).getFilepath());
            }
        }
    }

    @Override
    public void loadEmpty(Object result, int requestType) {
        // Requests 4 and 6 finish through loadEmpty rather than loadSuccess: 4 is logout and 6 is
        // the head icon update.
        if (requestType == 4) {
            logout();
        }else if(requestType == 6){
            // Shows the locally picked file from selectList, not the uploaded path. This relies on
            // onActivityResult having filled selectList before request 6 completes.
            GlideUtils.GlideHead(getActivity(),selectList.get(0).getPath(),ivHead);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.modify_head_success));
        }
    }

    @Override
    public void loadFail(Object result, int requestType) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // Request code 2 is passed to the presenter, but dealAgreenPermission opens the
                // same gallery whatever code comes back.
                mPresenter.startRequestLocationPermission(getActivity(),2);
                break;
            case R.id.tv_loginout:
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_logged_out), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestLoginOut(4);
                    }
                });
                break;
            //进入我的稿件
            case R.id.rl_my_manuscript:
                // My manuscripts and my plans open the same list activity, both with from "my";
                // they differ only in ctype, "1" versus "2".
                Bundle bundle11 = new Bundle();
                bundle11.putString("from", "my");
                bundle11.putString("ctype", "1");
                readyGo(MyManuscriptListActivity.class,bundle11);
                break;
            //进入我的策划
            case R.id.rl_my_onmand:
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "my");
                bundle1.putString("ctype", "2");
                readyGo(MyManuscriptListActivity.class,bundle1);
                break;
            //进入我的选题
            case R.id.rl_my_topic:
                readyGo(MyTopicOrSelectTopicListActivity.class);
                break;
            //进入我的线索
            case R.id.rl_my_clues:
                Bundle bundle = new Bundle();
                // The "ismy" extra tells the clue list to show the user's own clues.
                bundle.putString("ismy", "ismy");
              readyGo(CluesListActivity.class, bundle);
                break;
            //进入我的任务
            case R.id.rl_my_task:
                readyGo(MyTaskListActivity.class);
                break;
            case R.id.rl_modify_password:
                readyGo(ModifyPasswordActivity.class);
                break;
            case R.id.rl_version:
                // Version row: the presenter checks permission, then calls either goDownload with
                // a URL or stopDownload.
                mPresenter.startRequestPermission(getActivity());
                break;
            case R.id.rl_about_us:
                readyGo(AboutUsActivity.class);
                break;


        }
    }


    @Override
    public void dealAgreenPermission(int requestCode) {
        // Opens the image-only gallery with single selection (min 1, max maxSelectNum = 1) and
        // preselects the current selectList. Result code 188 must match the case in
        // onActivityResult.
        PictureSelector.create(getActivity())
                // 打开相册
                .openGallery(chooseMode)
                // 主题样式
                .theme(themeId)
                // 最大图片选择数量
                .maxSelectNum(maxSelectNum)
                // 最小选择数量
                .minSelectNum(1)
                // 每行显示个数
                .imageSpanCount(4)
                // 图片列表点击 缩放效果
                .isZoomAnim(true)
                // 同步true或异步false 压缩
                .synOrAsy(true)
                .glideOverride(160, 160)
                // 是否自由缩放和拖动裁剪图片
                .freeStyleCropEnabled(true)
                // 当前已选中的图片
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code
    }


    @Override
    public void dealRefusePermission(int requestCode) {
        showPermissionTip();
    }

    @Override
    public void goDownload(String url) {
        showDownProgress(url);

    }

    @Override
    public void stopDownload() {
        // Stopping a download shows the same permission tip as a refused permission.
        showPermissionTip();
    }

    /**
     * Shared across the head-change flow: preselected in the picker, replaced by the pick result,
     * uploaded, and read again in loadEmpty for request 6.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int maxSelectNum = 1;//最大图片选择数量
    private int chooseMode =  PictureMimeType.ofImage();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves selectList and the head icon
        // unchanged.
        if (resultCode == -1) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    for (LocalMedia media : selectList) {
                        Log.i("图片-----》", media.getPath());
                    }
                    // The picked paths are uploaded as request 5, which then sets the head icon.
                    ArrayList<String> listPic = new ArrayList<>();
                    for (LocalMedia media : selectList) {
                        listPic.add(media.getPath());
                    }
                    showSubmitingDialog();
                    mPresenter.requestUploadPicFile(5, listPic);
                    break;
            }
        }
    }


}
