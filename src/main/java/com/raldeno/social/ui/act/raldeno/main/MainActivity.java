/*
 * Shows the dating home screen as a bottom navigation bar with five tabs, each backed by one
 * fragment that initData creates once and hands, with the support fragment manager, to the bar's
 * builder. The message fragment reports its unread count through a callback, which is parsed and
 * drawn as a badge on the fourth tab. A back press only shows a toast unless it comes within two
 * seconds of the previous one, in which case every activity is finished. No presenter is created,
 * so the load callbacks do nothing.
 */
package com.raldeno.social.ui.act.raldeno.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.BindView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.ui.act.main.MsgNumCallBack;
import com.raldeno.social.ui.fragment.raldeno.main.BeckoningFragment;
import com.raldeno.social.ui.fragment.raldeno.main.CenterNewFragment;
import com.raldeno.social.ui.fragment.raldeno.main.CommunityFragment;
import com.raldeno.social.ui.fragment.raldeno.main.MeFragment;
import com.raldeno.social.ui.fragment.raldeno.main.MessgFragment;
import com.raldeno.social.utils.AppManager;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 交友首页：底部导航 心动 / 社区 / 活动 / 消息 / 我的
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    private String[] tabText;
    /**
     * Icons in tab order; both arrays need five entries to line up with tabText and fragments,
     * even though every tab uses the same drawable.
     */
    private final int[] normalIcon = {
            R.drawable.ic_dating_tab_normal,
            R.drawable.ic_dating_tab_normal,
            R.drawable.ic_dating_tab_normal,
            R.drawable.ic_dating_tab_normal,
            R.drawable.ic_dating_tab_normal};
    private final int[] selectIcon = {
            R.drawable.ic_dating_tab_selected,
            R.drawable.ic_dating_tab_selected,
            R.drawable.ic_dating_tab_selected,
            R.drawable.ic_dating_tab_selected,
            R.drawable.ic_dating_tab_selected};
    /**
     * Order must match tabText: index 3 is the message fragment, which the badge call relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private long mWaitTime = 2000;
    /**
     * Starts at 0, so the first back press is always far enough from it to show the toast instead
     * of exiting.
     */
    private long mTouchTime = 0;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raldeno_main;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(false, null, false, null);
    }

    @Override
    protected void initData() {
        tabText = new String[]{
                UIUtils.getString(R.string.dating_tab_beckoning),
                UIUtils.getString(R.string.dating_tab_community),
                UIUtils.getString(R.string.dating_tab_activity),
                UIUtils.getString(R.string.dating_tab_message),
                UIUtils.getString(R.string.dating_tab_me)};
        // 五个页面只建一次，切换时由导航栏显示/隐藏
        fragments.clear();
        fragments.add(new BeckoningFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new CenterNewFragment());
        MessgFragment messgFragment = new MessgFragment();
        fragments.add(messgFragment);
        fragments.add(new MeFragment());

        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
        // 消息页拿到未读数后显示在"消息"标签的红点上
        messgFragment.getMsgNum(new MsgNumCallBack() {
            @Override
            public void msgNum(String msgNum) {
                // Stays 0 when msgNum is null or not a whole number, since parseInt throws
                // NumberFormatException for both; "5" gives 5, "abc" gives 0.
                int count = 0;
                try {
                    count = Integer.parseInt(msgNum);
                } catch (NumberFormatException ignored) {
                }
                navigationBar.setMsgPointCount(3, count);
            }
        });
    }

    /**
     * 两秒内连按两次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            // Example: with mTouchTime at 10000, a press at 11500 is 1500 ms later and exits; a
            // press at 12500 is 2500 ms later, so it shows the toast again and restarts the
            // window.
            if (currentTime - mTouchTime >= mWaitTime) {
                CustomToast.showLong(UIUtils.getString(R.string.again_exit_tip));
                mTouchTime = currentTime;
            } else {
                AppManager.getAppManager().finishAllActivity();
            }
            // Returning true consumes the back key, so it is not passed on to super.onKeyDown.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadStart(Object data, int requestCode) {

    }

    @Override
    public void loadSuccess(Object data, int requestCode) {

    }

    @Override
    public void loadEmpty(Object data, int requestCode) {

    }

    @Override
    public void loadFail(Object data, int requestCode) {

    }
}
