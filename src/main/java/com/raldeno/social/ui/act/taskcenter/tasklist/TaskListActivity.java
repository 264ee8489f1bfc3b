/*
 * Task center screen with three tabs: all tasks, in progress and recycle bin. Each tab is a
 * TaskListFragment built with its own status filter, and a ViewPager pages between them. initData
 * builds the tabs, asks the presenter for task-menu permissions under flag 2, and wires the
 * release and map-mode buttons. The presenter answers through loadSuccess, loadEmpty or loadFail
 * with the same flag it was asked with. Flag 2 ends in setReleaseButton on both success and empty;
 * flag 3 brings the task progress list for the map screen. The release button's visibility is set
 * only in setReleaseButton, so it keeps its layout state until the permission reply arrives.
 */
package com.raldeno.social.ui.act.taskcenter.tasklist;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.appmenu.AppMenuBean;
import com.raldeno.social.bean.taskcenter.TaskProgressListBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.taskcenter.mapmode.MapModeActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.TaskReleaseActivity;
import com.raldeno.social.ui.adapter.taskcenter.TaskTableFragmentAdapter;
import com.raldeno.social.ui.fragment.taskcenter.TaskListFragment;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.FastClickUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心（任务大厅）：全部 / 进行中 / 回收站，右上角进入地图模式
 */
public class TaskListActivity extends BaseActivity<TaskListPresenter> implements TaskListView {
    @BindView(R.id.iv_release)
    ImageView ivRelease;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The adapter owns the three fragments; the tab titles are handed to it separately after the
     * pager is attached.
     */
    private TaskTableFragmentAdapter mainTableFragmentAdapter;
    private List<String> titles;
    /**
     * The order must match the titles list: index 0 is all tasks, 1 is in progress, 2 is the
     * recycle bin.
     */
    List<TaskListFragment> listFragments = new ArrayList<>();

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        // The right-hand toolbar text (tv_right) serves as the map-mode button handled in onClick.
        setShowTitle(true, getResources().getString(R.string.newsroom_task_center), true, getResources().getString(R.string.map_mode));
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        titles.add(UIUtils.getString(R.string.newsroom_all_task));
        titles.add(UIUtils.getString(R.string.in_progress));
        titles.add(UIUtils.getString(R.string.recycle_bin));
        // "" 全部，"0" 进行中，"2" 回收站（列表页按已删除查询）
        listFragments.add(new TaskListFragment(""));
        listFragments.add(new TaskListFragment("0"));
        listFragments.add(new TaskListFragment("2"));
        mainTableFragmentAdapter = new TaskTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        viewPager.setAdapter(mainTableFragmentAdapter);
        // With three pages, a limit of 2 keeps the other two alive from any tab, so switching tabs
        // never recreates a fragment.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        // 任务权限存入 LoginContext，成功后决定发布按钮，详情页据此显示操作按钮
        mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdTaskCenter());
        ivRelease.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_release://发布任务
                // Opens the release page for a result under request code 100.
                readyGoForResult(TaskReleaseActivity.class, 100);
                break;
            case R.id.tv_right://地图模式
                // A second tap in quick succession is dropped, so the progress list is not
                // requested twice.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Flag 3 decides the reply: on success the list goes to MapModeActivity; on empty
                // a no-task toast is shown.
                mPresenter.requestTaskProgressList(3);
                break;
        }
    }

    /**
     * 任务菜单中有发布权限（10101）时显示发布按钮
     */
    private void setReleaseButton() {
        // Hidden by default: a null menu list, or one with no matching entry, gives GONE.
        boolean canRelease = false;
        List<AppMenuBean> list = LoginContext.getAppTaskMenuBean();
        if (list != null) {
            for (AppMenuBean appMenuBean : list) {
                if (appMenuBean.getMenuCode() == 10101) {
                    canRelease = true;
                    break;
                }
            }
        }
        ivRelease.setVisibility(canRelease ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadStart(Object data, int flag) {

    }

    @Override
    public void loadFail(Object data, int flag) {
        if (data != null) {
            // data is cast to String; any other non-null type would throw ClassCastException.
            CustomToast.showShortGravityCenter((String) data);
        }
    }

    @Override
    public void loadSuccess(Object data, int flag) {
        if (flag == 2) {
            setReleaseButton();
        } else if (flag == 3) {
            // Copied into an ArrayList because putSerializable needs a Serializable, and the
            // presenter's List type is not known to be one.
            ArrayList<TaskProgressListBean> listDatas = new ArrayList<>((List<TaskProgressListBean>) data);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", listDatas);
            readyGo(MapModeActivity.class, bundle);
        }
    }

    @Override
    public void loadEmpty(Object data, int flag) {
        if (flag == 2) {
            setReleaseButton();
        } else if (flag == 3) {
            CustomToast.showShortGravityCenter(UIUtils.getString(R.string.newsroom_no_task));
        }
    }
}
