/*
 * Runs the "mine" profile page: it shows the user's name and phone, a five-tab pager of
 * LatestListFragment pages, and a menu of rows that open other activities or start presenter
 * requests. SetPresenter does the network and permission work and answers through the SetView
 * callbacks. loadSuccess and loadEmpty tell requests apart by an integer from code: 1 user info, 3
 * version result, 4 logout, 5 picture upload and 6 head-icon update. A head change is a chain:
 * dealAgreenPermission opens the gallery, request 188 returns the picked image, the image is
 * uploaded (5), and the uploaded path is then set as the head icon (6). View fields are usable
 * only between onCreateView binding them and onDestroyView unbinding them.
 */
package com.raldeno.social.ui.fragment.sentenceaggregation.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.raldeno.bean.CheckVersionBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.glide.GlideUtils;
import com.raldeno.social.ui.act.aboutus.AboutUsActivity;
import com.raldeno.social.ui.act.login.LoginJJDActivity;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.myroom.DialogTipBack;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.set.SetPresenter;
import com.raldeno.social.ui.act.set.SetView;
import com.raldeno.social.ui.act.taskcenter.tasklist.MyTaskListActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.sentenceaggregation.index.latestlist.LatestListFragment;
import com.raldeno.social.ui.widget.dialog.DialogJoinRoomBack;
import com.raldeno.social.utils.CheckVersionUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.DialogUtils;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter, used throughout, is inherited from BaseFragment, and createPresenter supplies a
 * SetPresenter that reports back to this SetView.
 */
public class MineFragment extends BaseFragment<SetPresenter> implements SetView {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_wdgj)
    LinearLayout llWdgj;
    @BindView(R.id.rl_my_manuscript)
    RelativeLayout rlMyManuscript;
    @BindView(R.id.ll_onmand)
    LinearLayout llOnmand;
    @BindView(R.id.rl_my_onmand)
    RelativeLayout rlMyOnmand;
    @BindView(R.id.ll_wdbt)
    LinearLayout llWdbt;
    @BindView(R.id.rl_my_topic)
    RelativeLayout rlMyTopic;
    @BindView(R.id.ll_wdxs)
    LinearLayout llWdxs;
    @BindView(R.id.rl_my_clues)
    RelativeLayout rlMyClues;
    @BindView(R.id.ll_wdrw)
    LinearLayout llWdrw;
    @BindView(R.id.rl_my_task)
    RelativeLayout rlMyTask;
    @BindView(R.id.ll_xgmm)
    LinearLayout llXgmm;
    @BindView(R.id.rl_modify_password)
    RelativeLayout rlModifyPassword;
    @BindView(R.id.ll_bbsj)
    LinearLayout llBbsj;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.iv_go)
    ImageView ivGo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.ll_gywm)
    LinearLayout llGywm;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_imag_right)
    ImageView ivImagRight;
    @BindView(R.id.tv_online_days)
    TextView tvOnlineDays;
    @BindView(R.id.tv_total_jz)
    TextView tvTotalJz;
    @BindView(R.id.tv_total_follow)
    TextView tvTotalFollow;
    @BindView(R.id.tv_login_updated_at)
    TextView tvLoginUpdatedAt;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;

    private boolean isForceUpdates = false;


    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private MainTableFragmentAdapter mainTableFragmentAdapter;

    /**
     * Holds the five tab labels, in the same order as the pages in fragmentList.
     */
    private List<String> titles;

    Unbinder unbinder;

    /**
     * The system can call this before the view exists, while ivHead and mPresenter are still
     * null; initData then repeats the call. It refreshes only when the page becomes visible. A
     * logged-in user gets a fresh user-info request (from 1), and anyone else gets the launcher
     * icon as the head image.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser && mPresenter != null && ivHead != null){
            // The login flag is read from shared preferences with false as the default, so a
            // missing key counts as logged out.
            if (SharedPreferenceUtil.getInstance().getBoolean("is_login", false)) {
                mPresenter.requestSelfUserInfo(1);

            } else {
                ivHead.setImageResource(R.mipmap.ic_launcher);
            }
        }



    }

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    /**
     * initTitleData must run first because it builds the tabs. The theme is set before any gallery
     * open reads themeId. The head, the info row and every menu row go to onClick.
     */
    @Override
    protected void initData() {

        initTitleData();

        themeId = R.style.picture_default_style;

      // The label is the now_version string with the app's version name appended directly; no
      // separator is added here.
      tvVersion.setText(UIUtils.getString(R.string.now_version) + CheckVersionUtils.getVersionName(getActivity()));




        llInfo.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        rlMyManuscript.setOnClickListener(this);
        rlMyOnmand.setOnClickListener(this);
        rlMyTopic.setOnClickListener(this);
        rlMyClues.setOnClickListener(this);
        rlMyTask.setOnClickListener(this);
        rlModifyPassword.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        tvLoginout.setOnClickListener(this);

        // A page that is hidden at this point waits for the next visibility change instead of
        // refreshing now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }


    /**
     * The user-info result (from 1) shows the user's name and phone. The uploaded head image
     * (from 5) is then set as the head icon (from 6).
     */
    @Override
    public void loadSuccess(Object obj,int from) {

        if (from==1){
            // The cast relies on from 1 only ever carrying a UserInfosBean.
            UserInfosBean bean= (UserInfosBean) obj;
            tvName.setText(bean.getF_RealName());
            tvPhone.setText(bean.getF_MobilePhone());
        }else if (from==5){
            // maxSelectNum and minSelectNum are both 1, so one picture was uploaded, and the path
            // of the file at index 0 goes into the head-update request.
            mPresenter.requestUpdateHeadIcon(6, ((List<FileBean>) obj).get(0).getFilepath());
        }else if (from==3){
            // 有新版本(状态不为1)时提示更新，确定后申请存储权限再下载
            CheckVersionBean versionBean = (CheckVersionBean) obj;
            if (versionBean.getStatus() != 1) {
                // The boolean argument is true only when the status is 3. cancel does nothing, so
                // dismissing the dialog keeps the current version.
                DialogUtils.showUpVersionDialog(getActivity(), versionBean.getMsg(), versionBean.getStatus() == 3, new DialogJoinRoomBack() {
                    @Override
                    public void sure() {
                        // This two-argument form passes the download link, unlike the version-row
                        // tap, which calls the form without one.
                        mPresenter.startRequestPermission(getActivity(), versionBean.getDownload_link());
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }


    }

    /**
     * Handles requests whose success carries no data: logout (4) and the head-icon update (6).
     */
    @Override
    public void loadEmpty(Object o, int from) {
        if (from==4){
            logout();
        }else if (from==6){
            // The head is redrawn from the local picked path in selectList, not from the uploaded
            // server path, so selectList must still hold the pick from request 188.
            GlideUtils.GlideHead(getActivity(),selectList.get(0).getPath(),ivHead);
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.modify_head_success));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            // The head tap only starts a permission request with from 2; the gallery is opened
            // later, by dealAgreenPermission.
            mPresenter.startRequestLocationPermission(getActivity(),2);
                break;
            case R.id.tv_loginout:
                // Logout is requested only after the user confirms, and its empty reply (from 4)
                // then runs logout in loadEmpty.
                DialogUtils.showTipDialog(getActivity(), UIUtils.getString(R.string.sure_logged_out), new DialogTipBack() {
                    @Override
                    public void sure() {
                        mPresenter.requestLoginOut(4);
                    }
                });
                break;

            case R.id.ll_info:
                // Request code 100 is matched in onActivityResult, which reloads user info only
                // when the result is RESULT_OK.
                readyGoForResult(LoginJJDActivity.class, 100);
                break;
            case R.id.rl_my_manuscript:
                // The manuscript and on-demand rows open the same list screen with from "my", told
                // apart only by ctype "1" versus "2".
                Bundle bundleManuscript = new Bundle();
                bundleManuscript.putString("from","my");
                bundleManuscript.putString("ctype","1");
                readyGo(MyManuscriptListActivity.class ,bundleManuscript);

                break;
            case R.id.rl_my_onmand:
                Bundle bundleOnmand = new Bundle();
                bundleOnmand.putString("from","my");
                bundleOnmand.putString("ctype","2");
                readyGo(MyManuscriptListActivity.class ,bundleOnmand);
                break;
            case R.id.rl_my_topic:
                readyGo(MyTopicOrSelectTopicListActivity.class);
                break;
            case R.id.rl_my_clues:
                Bundle bundleClues = new Bundle();
                bundleClues.putString("ismy","ismy");
                readyGo(CluesListActivity.class ,bundleClues);
                break;
            case R.id.rl_my_task:
                readyGo(MyTaskListActivity.class);
                break;
            case R.id.rl_modify_password:
                readyGo(ModifyPasswordActivity.class);
                break;
           case R.id.rl_version:
                // The single-argument form carries no download link, unlike the confirm path in
                // the version dialog.
                mPresenter.startRequestPermission(getActivity());
                break;
            case R.id.rl_about_us:
                readyGo(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }


    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    public void loadFail(Object o, int from) {

    }

    @Override
    public void loadStart(Object o, int from) {

    }

    @Override
    public void showLoading() {

    }






    /**
     * Shared state: the gallery result (188) replaces it, the head-update reply (6) reads index 0,
     * and each gallery open passes it back as the preselected items.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选择的图片列表
    private int maxSelectNum = 1;//图片最大选择数量
    private int chooseMode = PictureMimeType.ofImage();//默认选择模式
    /**
     * Stays 0 until initData assigns the default picture style.
     */
    private int themeId;


    @Override
    public void dealAgreenPermission(int from) {

        // Request code 188 is what onActivityResult matches. minSelectNum 1 together with
        // maxSelectNum 1 allows exactly one picture.
        PictureSelector.create(getActivity())
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll() 图片.ofImage() 视频.ofVideo() 音频 .ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最少选择数量
                .imageSpanCount(4)// 每行显示个数
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .selectionMedia(selectList)// 传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);

    }

    @Override
    public void dealRefusePermission(int from) {
        // A refused permission, whatever its from code, only shows the permission tip, and no
        // gallery or download starts.
        showPermissionTip();

    }

    @Override
    public void goDownload( String name) {
        showDownProgress(name);


    }

    @Override
    public void stopDownload(){

        // Shows the same tip as a refused permission.
        showPermissionTip();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 100:
                    mPresenter.requestSelfUserInfo(1);

                    break;


                case 188:
                    // The list is replaced rather than added to, so the later head-update reply
                    // (6) reads this pick.
                    selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        Log.i( "图片-----》" ,media.getPath());

                    }


                    // The selected paths are uploaded (from 5). The submitting dialog stays up
                    // until a presenter callback follows.
                    ArrayList<String> sj = new ArrayList<>();

                    for (LocalMedia media:selectList) {
                        sj.add(media.getPath());

                    }

                    showSubmitingDialog();
                    mPresenter.requestUploadPicFile(5, sj);


                    break;

                default:

                    break;
            }
        }

    }



    /**
     * Five titles and five pages are added in matching order, so title n labels page n; for
     * example, the collection title at index 4 names the fifth page.
     */
    public void initTitleData(){
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.sentence));
        titles.add(UIUtils.getString(R.string.labeljjd));
        titles.add(UIUtils.getString(R.string.author));
        titles.add(UIUtils.getString(R.string.sourcejjd));
        titles.add(UIUtils.getString(R.string.collection));

        messgFragment=new LatestListFragment();


        fragmentList.add(messgFragment);


        messgFragment2=new LatestListFragment();


        fragmentList.add(messgFragment2);

        messgFragment3=new LatestListFragment();


        fragmentList.add(messgFragment3);

        messgFragment4=new LatestListFragment();


        fragmentList.add(messgFragment4);

        messgFragment5=new LatestListFragment();


        fragmentList.add(messgFragment5);

        // getChildFragmentManager makes the five pages children of this fragment rather than of
        // the activity.
        mainTableFragmentAdapter=new MainTableFragmentAdapter(getChildFragmentManager(),fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);



        listener();

    }


    /**
     * The five pages are separate instances of LatestListFragment, and no arguments are set on
     * them here.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    LatestListFragment messgFragment;


    LatestListFragment messgFragment2,messgFragment3,messgFragment4,messgFragment5;



    public void listener(){
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        });


    }







    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and binding against that returned view fills every
        // @BindView field.
        View vieww = super.onCreateView(inflater, container, savedInstanceState);

        unbinder1 = ButterKnife.bind(this, vieww);
        return vieww;

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why setUserVisibleHint checks ivHead. A second
        // unbind of the same binding throws IllegalStateException.
        unbinder1.unbind();//取消绑定
    }
}
