/*
 * Shows a tabbed list of manuscripts with a right-side drawer of search filters. The "ctype" extra
 * picks either five content-type tabs or two on-demand tabs. initData reads the intent extras,
 * asks the presenter for menu permissions, builds one list fragment per tab and wires up the
 * pager, the tabs and the click listeners. The drawer controls only change this activity's fields
 * (issuanceflag, departmentid) and the two time text views. Nothing is searched until the confirm
 * button hands every filter value to the fragment at the selected page. A pager listener keeps
 * that index in page, and onActivityResult uses it to refresh the visible list or stores a
 * department chosen on another screen.
 */
package com.raldeno.social.ui.act.manuscriptgallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.ui.act.department.DepartmentListActivity;
import com.raldeno.social.ui.adapter.manuscriptgallery.ManuscripGalleryListTableFragmentAdapter;
import com.raldeno.social.ui.fragment.manuscriptgallery.ManuscriptGalleryListFragment;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.AppMenuUtils;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ManuscriptGalleryActivity extends BaseActivity<ManuscriptGalleryPresenter> implements ManuscriptGalleryView {

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_wqf)
    TextView tvWqf;
    @BindView(R.id.tv_yqf)
    TextView tvYqf;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.iv_up_time)
    ImageView ivUpTime;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.iv_downline_time)
    ImageView ivDownlineTime;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.et_editor)
    EditText etEditor;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.rl_right_menu)
    RelativeLayout rlRightMenu;
    @BindView(R.id.dl_layout)
    DrawerLayout dlLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.ll_department)
    LinearLayout llDepartment;

    private List<String> titles;
    private CustomDatePicker mDatePicker;
    private CustomDatePicker mDatePickerTwo;
    private ManuscripGalleryListTableFragmentAdapter mainTableFragmentAdapter;
    /**
     * Filled only by initType, with five pairs of type code and label.
     */
    List<TaskTypeBean> typeBeanList = new ArrayList<>();
    /**
     * In on-demand mode only the first two are assigned. Page never exceeds 1 there because the
     * pager has two pages, so the later fields are not reached.
     */
    ManuscriptGalleryListFragment myManuscriptListFragment1, myManuscriptListFragment2
            , myManuscriptListFragment3, myManuscriptListFragment4, myManuscriptListFragment5, myManuscriptListFragment6;
    /**
     * Pager pages in tab order, handed to the adapter, so this order must stay aligned with
     * titles.
     */
    List<ManuscriptGalleryListFragment> listFragments = new ArrayList<>();
    /**
     * Index of the visible pager page, kept by onPageSelected. It starts at 0, which matches the
     * pager's first page.
     */
    int page = 0;
    String from = "";
    String ctype = "";

    /**
     * Issuance filter: "-1" means no filter, "0" is set by tvWqf and "1" by tvYqf. Tapping the
     * selected one again resets it to "-1".
     */
    String issuanceflag = "-1";

    /**
     * Department filter given to every fragment and search, where empty means all departments. It
     * comes from the intent, is cleared by tv_all, or is replaced by the id returned from
     * DepartmentListActivity.
     */
    String departmentid = "";

    /**
     * Request code for DepartmentListActivity, matched in onActivityResult.
     */
    final int DEPARTMENT = 200;

    /**
     * 类型id
     */
    String typeId;

    public ManuscriptGalleryActivity() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manuscript_gallery;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected ManuscriptGalleryPresenter createPresenter() {
        return new ManuscriptGalleryPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle toolbar_bundle) {
        setShowTitle(true, getResources().getString(R.string.finished_manuscript_library), true, getResources().getString(R.string.manuscript_screen));
    }

    @Override
    protected void initData() {
        // The extras must be read before the fragments are built, because each fragment receives
        // from and departmentid in its constructor.
        departmentid = getIntent().getStringExtra("departmentid");
        from = getIntent().getStringExtra("from");
        ctype = getIntent().getStringExtra("ctype");

        // Any ctype other than "2", including null, requests the draft library menu id. The
        // presenter stores the result, and this view's load callbacks take no action on it.
        if ("2".equals(ctype)) {
            mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdOnDemandLibrary());
        } else {
            mPresenter.requestFunctionalAuthority(2, AppMenuUtils.getIdDraftLibrary());
        }
        // Each picker is built for one of the two time text views, whose text onClick later reads
        // as the search range.
        mDatePicker = TimeUtils.initCutoffDatePicker(this, mDatePicker, tvReleaseTime);
        mDatePickerTwo = TimeUtils.initCutoffDatePicker(this, mDatePickerTwo, tvCutoffTime);
        // Locked closed so a swipe cannot open the filter drawer. It is opened and closed only
        // through tv_right in onClick.
        dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // Only ctype "1" gives the five content-type tabs; any other value, including null, gives
        // the two on-demand tabs. Fragments are paired with titles by position, with codes running
        // "0", "1", "3", "2", "5". Reordering one list without the other mislabels the tabs.
        if (ctype != null && ctype.equals("1")) {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.finished_manuscript_library));
            }
            titles = new ArrayList<>();
            titles.add(UIUtils.getString(R.string.graphic));
            titles.add(UIUtils.getString(R.string.atlas));
            titles.add(UIUtils.getString(R.string.local_video));
            titles.add(UIUtils.getString(R.string.link));
            titles.add(UIUtils.getString(R.string.live));
            myManuscriptListFragment1 = new ManuscriptGalleryListFragment("0", from, departmentid);
            listFragments.add(myManuscriptListFragment1);
            myManuscriptListFragment2 = new ManuscriptGalleryListFragment("1", from, departmentid);
            listFragments.add(myManuscriptListFragment2);
            myManuscriptListFragment3 = new ManuscriptGalleryListFragment("3", from, departmentid);
            listFragments.add(myManuscriptListFragment3);
            myManuscriptListFragment4 = new ManuscriptGalleryListFragment("2", from, departmentid);
            listFragments.add(myManuscriptListFragment4);
            myManuscriptListFragment5 = new ManuscriptGalleryListFragment("5", from, departmentid);
            listFragments.add(myManuscriptListFragment5);
        } else {
            if (tv_title != null) {
                tv_title.setText(UIUtils.getString(R.string.onmand_library));
            }
            titles = new ArrayList<>();
            titles.add(UIUtils.getString(R.string.video_onmand));
            titles.add(UIUtils.getString(R.string.audio_ondemand));
            myManuscriptListFragment1 = new ManuscriptGalleryListFragment("6", from, departmentid);
            listFragments.add(myManuscriptListFragment1);
            myManuscriptListFragment2 = new ManuscriptGalleryListFragment("7", from, departmentid);
            listFragments.add(myManuscriptListFragment2);

        }


        mainTableFragmentAdapter = new ManuscripGalleryListTableFragmentAdapter(getSupportFragmentManager(), listFragments);
        // The pager gets its adapter before the tab layout is attached to it.
        viewPager.setAdapter(mainTableFragmentAdapter);
        // There are at most five pages, so a limit of 4 on each side keeps every page alive once
        // created. For example, from page 0, pages 1 to 4 are all retained, so switching tabs does
        // not rebuild a page.
        viewPager.setOffscreenPageLimit(4);//限制只能左右两边加载4个，默认是预加载一个(影响切换流畅度)
        tabLayout.setupWithViewPager(viewPager);
        mainTableFragmentAdapter.setList(titles);
        initListener();

        // page must follow the visible tab because the confirm button and request code 100 act
        // only on the fragment at that index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A department fixed by the caller hides the department row, including tv_all and
        // tv_select. That keeps the caller's id in every search.
        if (departmentid != null && departmentid.length() > 0) {
            llDepartment.setVisibility(View.GONE);
        } else {
            llDepartment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadStart(Object object, int state) {

    }

    @Override
    public void loadSuccess(Object object, int state) {

    }

    @Override
    public void loadFail(Object object, int state) {

    }

    @Override
    public void loadEmpty(Object object, int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the drawer, then searches the current page's fragment with the flag, the
            // author and editor text, both time texts as shown, and departmentid. Values are read
            // at click time, so filters changed later apply only when this is pressed again.
            case R.id.btnSure:
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawer(Gravity.RIGHT);
                }
                // Pages 0 to 4 map to fragments 1 to 5; a page outside that range searches
                // nothing.
                if (page == 0) {
                    myManuscriptListFragment1.searchData(issuanceflag, etAuthor.getText().toString(), etEditor.getText().toString(), tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 1) {
                    myManuscriptListFragment2.searchData(issuanceflag, etAuthor.getText().toString(), etEditor.getText().toString(), tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 2) {
                    myManuscriptListFragment3.searchData(issuanceflag, etAuthor.getText().toString(), etEditor.getText().toString(), tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 3) {
                    myManuscriptListFragment4.searchData(issuanceflag, etAuthor.getText().toString(), etEditor.getText().toString(), tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), departmentid);
                } else if (page == 4) {
                    myManuscriptListFragment5.searchData(issuanceflag, etAuthor.getText().toString(), etEditor.getText().toString(), tvReleaseTime.getText().toString(),
                            tvCutoffTime.getText().toString(), departmentid);
                }


                break;
            case R.id.tv_right:
                if (dlLayout.isDrawerOpen(Gravity.RIGHT)) {
                    dlLayout.closeDrawer(Gravity.RIGHT);
                } else {
                    dlLayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.iv_up_time:
                // Opens the picker at the shown release time, or at the current time when the text
                // is empty, so reopening starts from the last value.
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    // 日期格式为yyyy-MM-dd HH:mm
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.iv_downline_time:
                // Same as the release time case, for the cutoff picker and its text view.
                if (tvCutoffTime.getText().toString().isEmpty()) {
                    // 日期格式为yyyy-MM-dd HH:mm
                    mDatePickerTwo.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePickerTwo.show(tvCutoffTime.getText().toString());
                }
                break;
            case R.id.tv_wqf:
                // tvWqf and tvYqf act as a radio pair that can also be empty. For example, with
                // "-1", tapping tvWqf highlights it and sets "0". Tapping it again unhighlights
                // both and restores "-1". Tapping tvYqf instead moves the highlight and sets "1".
                if (issuanceflag.equals("0")) {
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "-1";
                } else {
                    tvWqf.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.white));
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "0";
                }

                break;
            case R.id.tv_yqf:
                // Mirror of the tv_wqf case with flag "1". Both views are restyled every time, so
                // at most one shows as selected.
                if (issuanceflag.equals("1")) {
                    tvYqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.color333333));
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "-1";
                } else {
                    tvYqf.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                    tvYqf.setTextColor(getResources().getColor(R.color.white));
                    tvWqf.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                    tvWqf.setTextColor(getResources().getColor(R.color.color333333));
                    issuanceflag = "1";
                }

                break;
            case R.id.tv_all:
                // Choosing all departments clears both the id and the shown name, so the next
                // search sends an empty departmentid.
                tvAll.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvSelect.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                tvSelect.setTextColor(getResources().getColor(R.color.color333333));
                departmentid = "";
                tvDepartment.setText("");
                break;
            case R.id.tv_select:
                // tv_select is highlighted at once, but departmentid changes only if
                // DepartmentListActivity returns data for request code 200.
                tvSelect.setBackgroundResource(R.drawable.bg_wubianlanliyuanjiao5dp);
                tvSelect.setTextColor(getResources().getColor(R.color.white));
                tvAll.setBackgroundResource(R.drawable.bg_lanbianbailiyuanjiao5dp);
                tvAll.setTextColor(getResources().getColor(R.color.color333333));
                readyGoForResult(DepartmentListActivity.class, DEPARTMENT);
                break;
            default:
                break;
        }
    }


    /**
     * Routes the toolbar's tv_right and each filter control to onClick; views left out here react
     * to no tap.
     */
    private void initListener() {
        tv_right.setOnClickListener(this);
        tvYqf.setOnClickListener(this);
        tvWqf.setOnClickListener(this);
        ivUpTime.setOnClickListener(this);
        ivDownlineTime.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }

    /**
     * Appends to typeBeanList on every call without clearing it, so calling it twice duplicates
     * all five entries.
     */
    public void initType() {
        //样式
        typeBeanList.add(new TaskTypeBean("0", UIUtils.getString(R.string.article)));
        typeBeanList.add(new TaskTypeBean("1", UIUtils.getString(R.string.group_diagram)));
        typeBeanList.add(new TaskTypeBean("2", UIUtils.getString(R.string.link)));
        typeBeanList.add(new TaskTypeBean("3", UIUtils.getString(R.string.local_video)));
        typeBeanList.add(new TaskTypeBean("5", UIUtils.getString(R.string.live)));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 100 refreshes only the visible page's fragment, and any result code
            // triggers the refresh.
            case 100:
                if (page == 0) {
                    myManuscriptListFragment1.toRefresh();
                } else if (page == 1) {
                    myManuscriptListFragment2.toRefresh();
                } else if (page == 2) {
                    myManuscriptListFragment3.toRefresh();
                } else if (page == 3) {
                    myManuscriptListFragment4.toRefresh();
                } else if (page == 4) {
                    myManuscriptListFragment5.toRefresh();
                }
                break;
            case DEPARTMENT:
                // A null intent leaves the previous id and name in place, even though tv_select is
                // already highlighted.
                if (data != null) {
                    // The department screen returns its choice in the "name" and "id" extras; only
                    // the id is sent with searches.
                    String departmentname = data.getStringExtra("name");
                    departmentid = data.getStringExtra("id");

                    tvDepartment.setText(departmentname);
                }
                break;
        }
    }
}
