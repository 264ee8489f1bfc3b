/*
 * Hosts a LatestListFragment in the page's content container and asks it to refresh whenever this
 * page becomes visible to the user. initData reuses the child already registered under the
 * latest_list tag, as after a state restore, or else adds a new one, so only one copy is attached.
 * The presenter, the toolbar setup and the load callbacks are left empty.
 */
package com.raldeno.social.ui.fragment.sentenceaggregation.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.mvp.BasePresenter;
import com.raldeno.social.ui.fragment.sentenceaggregation.index.latestlist.LatestListFragment;

/**
 * 句子首页：标题栏下承载最近一句列表(LatestListFragment)
 */
public class IndexFragment extends BaseFragment<BasePresenter> {

    private static final String TAG_LATEST = "latest_list";

    LatestListFragment latestListFragment;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sentence_index;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag first avoids adding a second list fragment when the child manager has
        // restored the earlier one.
        Fragment fragment = fm.findFragmentByTag(TAG_LATEST);
        if (fragment instanceof LatestListFragment) {
            latestListFragment = (LatestListFragment) fragment;
        } else {
            latestListFragment = new LatestListFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved. If
            // state is then restored, the add can be lost and rerun later.
            fm.beginTransaction().add(R.id.fl_sentence_content, latestListFragment, TAG_LATEST).commitAllowingStateLoss();
        }
    }

    /**
     * 切换到本页时刷新列表
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before initData has created the child, hence the null check.
        if (isVisibleToUser && latestListFragment != null) {
            latestListFragment.setRefreshMessageList();
        }
    }

    @Override
    public void loadStart(Object object, int requestCode) {

    }

    @Override
    public void loadSuccess(Object object, int requestCode) {

    }

    @Override
    public void loadEmpty(Object object, int requestCode) {

    }

    @Override
    public void loadFail(Object object, int requestCode) {

    }

    @Override
    public void showLoading() {

    }
}
