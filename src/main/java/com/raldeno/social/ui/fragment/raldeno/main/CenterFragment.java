/*
 * Shows an activities screen whose tabs come from the server: initData requests the activity type
 * list, and a successful reply builds one CenterActivityFragment page per type. Each time the
 * fragment becomes visible or resumes, it reloads the user's home page data, keeping the gold and
 * diamond flags and the avatar in fields and shared preferences. Those flags gate the release
 * button: for gender "1" users without either flag an unlock dialog leads to the membership
 * screen; otherwise the presenter checks whether publishing is allowed, and a success opens the
 * release screen. Presenter replies arrive in loadSuccess or loadFail, keyed by request type 1, 2
 * or 3.
 */
package com.raldeno.social.ui.fragment.raldeno.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.bean.raldeno.bean.ActivityTypeListBean;
import com.raldeno.social.bean.raldeno.bean.PersonalHomePageBean;
import com.raldeno.social.ui.act.raldeno.main.centeractivity.releaseactivity.ReleaseActivityActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.adapter.main.MainTableFragmentAdapter;
import com.raldeno.social.ui.fragment.raldeno.main.centeractivity.CenterActivityFragment;
import com.raldeno.social.ui.widget.UnLockDialog;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.StatusBarColorUtils;
import com.raldeno.social.utils.StatusBarUtils;
import com.raldeno.social.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class CenterFragment extends BaseFragment<MainPresenter> implements MainView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.v)
    TextView v;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    private MainTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Holds the page built last in initTitleData, which is the one onRefresh refreshes.
     */
    CenterActivityFragment centerActivityFragment;

    /**
     * false until a type 3 reply arrives, so until then gender "1" users get the unlock dialog.
     */
    boolean isGold;
    boolean isDiamond;
    String avatar;

    List<ActivityTypeListBean> listBeans;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            setRefreshMessageDesk();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setRefreshMessageDesk();
    }
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    protected void initData() {
        v.setHeight(StatusBarUtils.getNavigationBarHeight(getActivity()));
        StatusBarColorUtils.StatusBarLightMode(getActivity(),StatusBarColorUtils.StatusBarLightMode(getActivity()));
        mPresenter.requestActivityTypeList(2);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }


    /**
     * Rebuilds all pages: both lists are cleared first, so a repeated type 2 reply replaces the
     * tabs rather than appending. Titles and fragments are added in the same loop, so index i of
     * titles matches page i.
     */
    public void initTitleData(List<ActivityTypeListBean> beans){

        titles.clear();
        fragmentList.clear();

        for(ActivityTypeListBean bean:beans){
            titles.add(bean.getTitle());

            // The page gets the type id as a string, so id 5 becomes "5".
            centerActivityFragment=new CenterActivityFragment(bean.getId()+"");
            fragmentList.add(centerActivityFragment);
        }

        mainTableFragmentAdapter = new MainTableFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mainTableFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(0);
        mainTableFragmentAdapter.setList(titles);

        listener();
    }

    public void listener() {
        ivRelease.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager();
    }

    /**
     * Requests home page data as type 3, handled in loadSuccess.
     */
    public void setRefreshMessageDesk(){
        mPresenter.requestPersonalHomePage(3);
    }
    @Override
    public void loadEmpty(Object data, int type) {

    }

    @Override
    public void loadStart(Object data, int type) {

    }


    @Override
    public void loadFail(Object data, int type) {
        // Failure data is cast to String for the toast, so each failure reply must carry a message
        // string.
        CustomToast.showShortGravityCenter((String)data);
    }

    @Override
    public void loadSuccess(Object data, int type) {

        // Dispatches on the request type: 1 is the publish check, 2 the activity type list and 3
        // the home page data; each cast expects the matching data type.
        if(type==1){
            readyGo(ReleaseActivityActivity.class);
        } else if(type==2){

            listBeans=(List<ActivityTypeListBean>)data;
            initTitleData(listBeans);
        }  else if(type==3){
            PersonalHomePageBean personalHomePageBean=(PersonalHomePageBean)data;
            isGold = personalHomePageBean.isIsgold();
            isDiamond = personalHomePageBean.isIsdiamond();

            avatar = personalHomePageBean.getAvatar();
            // The flags go to the app's preference store, and the nickname goes to the easeui
            // SharedPreferenceUtil under its own key.
            SharedPreferenceUtil.getInstance().setBoolean("isGold", personalHomePageBean.isIsgold());
            SharedPreferenceUtil.getInstance().setBoolean("isDiamond", personalHomePageBean.isIsdiamond());
            //保存登陆昵称
            com.hyphenate.easeui.utils.SharedPreferenceUtil.getInstance().setString("nickName", personalHomePageBean.getNickname());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_release:
                // Only gender "1" needs a gold or diamond flag to publish; other genders go
                // straight to the publish check, whose type 1 success opens
                // ReleaseActivityActivity.
                if(UserInfoUtils.getGender().equals("1")){
                    if (isGold||isDiamond) {
                        mPresenter.requestCanPublishDate(1);
                    } else {
                        // The dialog hides the count (empty num, isShowNum false) and shows the
                        // VIP button, whose choice opens PersonalInterestManActivity.
                        showUnLockDialog("1", avatar, "想要参加活动", "只有黄金会员才能享有参加活动" , "", "成为黄金会员,参加活动", false,true);
                    }
                }else {
                    mPresenter.requestCanPublishDate(1);
                }

                break;

        }
    }

    @Override
    public void onRefresh() {
        centerActivityFragment.setRefreshMessageList();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 此方法在UI线程运行
            }
        }, 2000);
    }


    public void viewPager(){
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

    UnLockDialog chooseDialog;
    /**
     * Builds a new UnLockDialog on each call from the given texts and flags; only the VIP choice
     * acts, and the chat and cancel callbacks do nothing.
     */
    private void showUnLockDialog(String type, String avatar, String title, String des, String num, String vipText, boolean isShowNum, boolean isShowVip) {
        chooseDialog = new UnLockDialog.Builder(getActivity())
                .setType(type)
                .setHeader(avatar)
                .setTitle(title)
                .setDes(des)
                .setNum(num)
                .setVipText(vipText)
                .setIsShowNum(isShowNum)
                .setIsShowVip(isShowVip)
                .setOnDataSelectedListener(new UnLockDialog.OnDataSelectedListener() {
                    @Override
                    public void onVipSelected() {
                        readyGo(PersonalInterestManActivity.class);
                    }

                    @Override
                    public void onChatSelected(String chatId) {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        chooseDialog.show();
    }

    @Override
    public void dealAgreenPermission(int type) {

    }

    @Override
    public void dealRefusePermission(int type) {

    }

}
