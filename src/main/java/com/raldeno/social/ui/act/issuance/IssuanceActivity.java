/*
 * Lets a user choose the columns a piece of content is released to, optionally schedule the
 * release, allow or block comments, and submit it through IssuancePresenter. initData reads the
 * content id, preset column names and ids, and type from the intent, requests the column list with
 * code 2, and wires the list, switches and click targets. Presenter answers come back through
 * loadSuccess, loadEmpty and loadFail keyed by request code: code 2 fills the column list, code 1
 * is the submit. selectColumnsList is the shared state: it is filled from the server, the intent
 * or the selector screen, trimmed by delete clicks, and joined into a comma id string on release.
 */
package com.raldeno.social.ui.act.issuance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeno.social.R;
import com.raldeno.social.base.BaseActivity;
import com.raldeno.social.bean.issuancerecord.SelectColumnsBean;
import com.raldeno.social.bean.release.IssuanceColumnsListBean;
import com.raldeno.social.bean.taskcenter.TaskTypeBean;
import com.raldeno.social.entity.ManuscriptRefreshEntity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectListNewActivity;
import com.raldeno.social.ui.act.columns.ColumnsMoreSelectOnDemandListNewActivity;
import com.raldeno.social.ui.adapter.issuance.SelectColumnsAdapter;
import com.raldeno.social.ui.widget.datepicker.CustomDatePicker;
import com.raldeno.social.utils.CustomToast;
import com.raldeno.social.utils.TimeUtils;
import com.raldeno.social.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  发布主界面
 */

public class IssuanceActivity extends BaseActivity<IssuancePresenter> implements IssuanceView {

    @BindView(R.id.tv_pt)
    TextView tvPt;

    @BindView(R.id.rl_pt)
    RelativeLayout rlPt;

    @BindView(R.id.tv_column)
    TextView tvColumn;

    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;

    @BindView(R.id.tv_citation_column)
    TextView tvCitationColumn;

    @BindView(R.id.rl_citation_column)
    RelativeLayout rlCitationColumn;

    @BindView(R.id.tv_release)
    TextView tvRelease;

    @BindView(R.id.recycler_gj)
    RecyclerView recyclerGj;

    @BindView(R.id.s_regular_online)
    Switch sRegularOnline;

    @BindView(R.id.swch_allowComment)
    Switch swchAllowComment;

    @BindView(R.id.rl_allowComment)
    RelativeLayout rlAllowComment;

    @BindView(R.id.rl_up_time)
    RelativeLayout rlUpTime;

    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;

    /**
     * Shows selectColumnsList and reports delete clicks by position, so it must be built over that
     * same list instance.
     */
    SelectColumnsAdapter selectColumnsAdapter;

    String contentid;
    String type;
    private CustomDatePicker mDatePicker;
    /**
     * Serves both as the request code for the column selector and as the "columns" value in its
     * bundle; onActivityResult only acts on results carrying this code.
     */
    private final int CITATIONCOLUMNS = 200;
    private String citationColumnsName = "";
    /**
     * Holds comma-joined ids parallel to citationColumnsName: the name at index i is paired with
     * the id at index i wherever the two are split.
     */
    private String citationColumnsId = "";//引用栏目ID
    List<TaskTypeBean> list = new ArrayList<>();
    List<SelectColumnsBean> selectColumnsList = new ArrayList<>();
    /**
     * "1" when timed release is on, otherwise empty; sent as-is with the submit request.
     */
    String enable_Ontime_Online = "";//是否启用定时功能
    String allowComment = "true";//是否允许评论
    String platform = "local";//发布平台
    String ontime_Online = "";//选择时间
    /**
     * Stays empty unless the server reports an existing schedule, in which case that id is sent
     * back on release.
     */
    String crontabId = "";


    @Override
    protected IssuancePresenter createPresenter() {
        return new IssuancePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issuance;
    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        setShowTitle(true, UIUtils.getString(R.string.issuance), false, null);
    }

    @Override
    protected void initData() {
        contentid = getIntent().getStringExtra("contentid");
        citationColumnsId = getIntent().getStringExtra("columnid");
        citationColumnsName = getIntent().getStringExtra("columnname");
        type = getIntent().getStringExtra("type");
        // A missing or empty name list also clears the ids, so the two comma strings stay paired
        // for the later splits.
        if (citationColumnsName == null || citationColumnsName.length() <= 0) {
            citationColumnsId = "";
            citationColumnsName = "";
        }
        rlAllowComment.setVisibility(View.VISIBLE);
        // Request code 2 routes the reply to case 2 of loadSuccess (server has columns) or
        // loadEmpty (falls back to the intent values).
        mPresenter.requestGetIssuanceColumnsList(2, contentid);//获取发布列表
        // mDatePicker is still null at this point; the picker returned for tvReleaseTime is kept
        // and reused by the time row and the release check.
        mDatePicker = TimeUtils.initTimerPicker(this, mDatePicker, tvReleaseTime);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerGj.setLayoutManager(manager);
        selectColumnsAdapter = new SelectColumnsAdapter(this, selectColumnsList);
        recyclerGj.setAdapter(selectColumnsAdapter);
        selectColumnsAdapter.isShowDel(true);
        selectColumnsAdapter.setOnDelClickListener(new SelectColumnsAdapter.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes straight from the list that release reads, so a deleted column is not
                // submitted.
                selectColumnsList.remove(position);
                selectColumnsAdapter.notifyDataSetChanged();
            }
        });

        rlPt.setOnClickListener(this);
        rlColumn.setOnClickListener(this);
        rlCitationColumn.setOnClickListener(this);
        tvRelease.setOnClickListener(this);
        rlUpTime.setOnClickListener(this);

        sRegularOnline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {  //选中
                    rlUpTime.setVisibility(View.VISIBLE);
                    enable_Ontime_Online = "1";
                } else {
                    rlUpTime.setVisibility(View.GONE);
                    enable_Ontime_Online = "";
                    // Clearing the time makes a later re-enable reopen the picker at the current
                    // time instead of reusing the old value.
                    tvReleaseTime.setText("");
                }
            }
        });

        swchAllowComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {  //选中
                    allowComment = "true";
                } else {
                    allowComment = "false";
                }
            }
        });
    }

    public void initPt() {
        list.add(new TaskTypeBean("0", "CMS发布平台"));
        list.add(new TaskTypeBean("1", "电视配音(暂未开放)"));
        list.add(new TaskTypeBean("2", "电台直播(暂未开放)"));
    }

    @Override
    public void loadFail(Object data, int code) {
        // Failure data is cast to CharSequence and shown as the toast text.
        CustomToast.showShortGravityCenter((CharSequence) data);
    }

    @Override
    public void loadSuccess(Object data, int code) {
        switch (code) {
            case 2://获取栏目列表
                List<String> citationName = null;
                List<String> citationId = null;
                IssuanceColumnsListBean bean = (IssuanceColumnsListBean) data;
                // Server columns are appended without clearing, so any entries already in the list
                // stay.
                if (bean.getColumnList() != null && bean.getColumnList().size() > 0){
                    for (IssuanceColumnsListBean.ColumnListBean list : bean.getColumnList()) {
                        SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                        selectColumnsBean.setId(list.getF_Id());
                        selectColumnsBean.setName(list.getF_FullName());
                        selectColumnsList.add(selectColumnsBean);
                    }
                } else {//兼容 尽量无数据则用上级传过来的值
                    if (citationColumnsName != null && citationColumnsName.length() > 0){
                        citationName = Arrays.asList(citationColumnsName.split(","));
                    }
                    if (citationColumnsId != null && citationColumnsId.length() > 0){
                        citationId = Arrays.asList(citationColumnsId.split(","));
                    }
                    if (citationName != null && citationName.size() > 0) {
                        selectColumnsList.clear();
                        for (int i = 0; i < citationName.size(); i++) {
                            SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                            selectColumnsBean.setName(citationName.get(i));
                            selectColumnsBean.setId(citationId.get(i));
                            selectColumnsList.add(selectColumnsBean);
                        }
                    }
                }

                selectColumnsAdapter.notifyDataSetChanged();

                // A non-empty crontab id means the content already has a schedule; setChecked
                // fires the switch listener, which shows the time row and sets
                // enable_Ontime_Online to "1".
                if (bean.getCrontabId() != null && bean.getCrontabId().length() >0){
                    sRegularOnline.setChecked(true);
                    // Drops the last three characters of the stored time, e.g. "12:30:00" shows as
                    // "12:30"; release appends ":00" again.
                    tvReleaseTime.setText(bean.getCrontabTime().substring(0, bean.getCrontabTime().length()-3));
                    crontabId = bean.getCrontabId();
                }
                break;
        }
    }

    @Override
    public void loadEmpty(Object data, int code) {
        switch (code) {
            case 1://手动发布
                // Code 1 is the submit request; an empty reply counts as success, so other screens
                // are told to refresh and this one closes with RESULT_OK.
                EventBus.getDefault().post(new ManuscriptRefreshEntity());
                CustomToast.showShortGravityCenter(UIUtils.getString(R.string.issuance_success));
                setResult(RESULT_OK);
                finish();
                break;
            case 2://获取栏目列表
                List<String> citationColumnsNameList = null;
                List<String> citationColumnsIdList = null;
                // Same fallback as in loadSuccess: the intent's comma lists rebuild the column
                // list, replacing what was there.
                if (citationColumnsName != null && citationColumnsName.length() > 0){
                    citationColumnsNameList = Arrays.asList(citationColumnsName.split(","));
                }
                if (citationColumnsId != null && citationColumnsId.length() > 0){
                    citationColumnsIdList = Arrays.asList(citationColumnsId.split(","));
                }
                if (citationColumnsNameList != null && citationColumnsNameList.size() > 0) {
                    selectColumnsList.clear();
                    for (int i = 0; i < citationColumnsNameList.size(); i++) {
                        SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                        selectColumnsBean.setName(citationColumnsNameList.get(i));
                        selectColumnsBean.setId(citationColumnsIdList.get(i));
                        selectColumnsList.add(selectColumnsBean);
                    }
                }
                selectColumnsAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void loadStart(Object data, int code) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_up_time://选择发布时间
                if (tvReleaseTime.getText().toString().isEmpty()) {
                    // With no time chosen yet the picker opens at the current time; otherwise it
                    // opens at the chosen one.
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                } else {
                    mDatePicker.show(tvReleaseTime.getText().toString());
                }
                break;
            case R.id.rl_citation_column://引用栏目
                Bundle bundle = new Bundle();
                bundle.putInt("columns", CITATIONCOLUMNS);
                // The current selection goes to the selector screen, which answers in
                // onActivityResult.
                bundle.putSerializable("selectColumnsList", (Serializable) selectColumnsList);
                // Type "6" opens the on-demand selector for video, "7" for audio; any other or
                // null type opens the general column selector.
                if (type != null && type.equals("6")) {
                    bundle.putString("type", "video");
                    readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, CITATIONCOLUMNS, bundle);
                } else if (type != null && type.equals("7")) {
                    bundle.putString("type", "audio");
                    readyGoForResult(ColumnsMoreSelectOnDemandListNewActivity.class, CITATIONCOLUMNS, bundle);
                } else {
                    readyGoForResult(ColumnsMoreSelectListNewActivity.class, CITATIONCOLUMNS, bundle);
                }
                break;
            case R.id.tv_release://确定
                // Release needs a non-empty platform label and at least one column; either missing
                // stops with a toast.
                if (tvPt.getText().toString().isEmpty()) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_issuance_target_platform));
                    return;
                }
                if (selectColumnsList == null || selectColumnsList.size() == 0) {
                    CustomToast.showShortGravityCenter(UIUtils.getString(R.string.please_select_column));
                    return;
                }
                // Timed release needs a picked time; open the picker instead of sending.
                if ("1".equals(enable_Ontime_Online) && tvReleaseTime.getText().toString().isEmpty()) {
                    mDatePicker.show(TimeUtils.getTimeNowYMDHM());
                    return;
                }
                citationColumnsId = "";
                // Seconds are appended to the picked minute; with the timer off the text was
                // cleared, so this becomes just ":00".
                ontime_Online = tvReleaseTime.getText().toString() + ":00";
                // Joins ids with a trailing comma, e.g. ids 7 and 9 give "7,9,", and the next line
                // cuts the last comma to "7,9"; the list is non-empty after the check above, so
                // there is always a comma to cut.
                for (SelectColumnsBean selectColumnsBean : selectColumnsList) {
                    citationColumnsId += selectColumnsBean.getId() + ",";
                }
                citationColumnsId = citationColumnsId.substring(0, citationColumnsId.length() - 1);
                // Request code 1 is answered by case 1 of loadEmpty, which closes the screen.
                mPresenter.requestIssuanceContent(1, contentid, citationColumnsId, platform, enable_Ontime_Online, ontime_Online, allowComment, crontabId);//提交手动发布
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//页面回调
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CITATIONCOLUMNS) {
            // The selector returns comma-joined names and ids; a non-empty name list replaces the
            // whole column list, while an empty one leaves the list unchanged.
            citationColumnsName = data.getStringExtra("name");
            citationColumnsId = data.getStringExtra("id");
            List<String> citationName = null;
            List<String> citationId = null;
            if (citationColumnsName != null && citationColumnsName.length() > 0){
                citationName = Arrays.asList(citationColumnsName.split(","));
            }
            if (citationColumnsId != null && citationColumnsId.length() > 0){
                citationId = Arrays.asList(citationColumnsId.split(","));
            }
            if (citationName != null && citationName.size() > 0) {
                selectColumnsList.clear();
                for (int i = 0; i < citationName.size(); i++) {
                    SelectColumnsBean selectColumnsBean = new SelectColumnsBean();
                    selectColumnsBean.setName(citationName.get(i));
                    selectColumnsBean.setId(citationId.get(i));
                    selectColumnsList.add(selectColumnsBean);
                }
            }
            selectColumnsAdapter.notifyDataSetChanged();
        }
    }
}
