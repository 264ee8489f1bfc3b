/*
 * Shows earnings in two charts: a line chart for a date window that can be stepped backward and
 * forward, and a bar chart rebuilt whenever a list of earnings entries is passed in. initData
 * wires the two arrow buttons, styles the line chart with initTopChart and sets the starting
 * window with fillData. Each arrow tap shifts mMinDate and mMaxDate by one period, updates the
 * label and the x-axis formatter, then redraws through drawChartTop. The field type picks the
 * week, month or year branch in each of these steps and starts as month, and views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.raldeno.social.ui.fragment.raldeno.mine.mywallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.raldeno.social.R;
import com.raldeno.social.base.BaseFragment;
import com.raldeno.social.base.annotation.BindEventBus;
import com.raldeno.social.bean.raldeno.bean.MyCoinBean;
import com.raldeno.social.ui.fragment.raldeno.mine.MinePresenter;
import com.raldeno.social.ui.fragment.raldeno.mine.MineView;
import com.raldeno.social.ui.widget.CustomBarChart;
import com.raldeno.social.utils.AppDateMgr;
import com.raldeno.social.utils.DayAxisValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ProfitFragment extends BaseFragment<MinePresenter> implements MineView {

    @BindView(R.id.ivSubDate)
    ImageView ivSubDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivAddDate)
    ImageView ivAddDate;
    /**
     * Line chart for the stepped date window; styled once by initTopChart and given data only by
     * drawChartTop.
     */
    @BindView(R.id.mChartTop)
    LineChart mChartTop;
    /**
     * Holds exactly one CustomBarChart once initBarChart1 has run, because that method empties it
     * before adding.
     */
    @BindView(R.id.customBarChart1)
    LinearLayout customBarChart1;
    //周
    public static final int WEEK = 24 * 7;
    //月
    public static final int MONTH = 24 * 30;
    //年
    public static final int YEAR = 24 * 365;
    //DAY
    public static final int DAY = 24;
    /**
     * The three values type is compared against; with any other value fillData, btnSubDate and
     * btnAddDate skip all their period branches and drawChartTop makes no size check.
     */
    public static final String TYPE_WEEK = "week";
    public static final String TYPE_MONTH = "month";
    public static final String TYPE_YEAR = "year";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ID = "key_id";
    View mContainer;
    Unbinder unbinder;
    /**
     * Start and end of the line chart's window, set by fillData and moved together by the same
     * step in btnSubDate and btnAddDate so their distance stays fixed; both are null until
     * fillData runs, so the arrow handlers depend on it having run first.
     */
    Date mMinDate;
    Date mMaxDate;
    String id;
    /**
     * Last list passed to setListBean, stored as given even when null or empty.
     */
    List<MyCoinBean.EarningsListBean> earningsListBean;

    /**
     * Chooses the branch taken in fillData, btnSubDate, btnAddDate and drawChartTop; no shown code
     * changes it from month.
     */
    String type =TYPE_MONTH;
    @Override
    public void dealAgreenPermission(int requestCode) {

    }

    @Override
    public void dealRefusePermission(int requestCode) {

    }

    @Override
    protected int getLoadViewId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profitfragment;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        ivSubDate.setOnClickListener(this);
        ivAddDate.setOnClickListener(this);
        // Order matters: fillData runs after initTopChart so its label count and value formatter
        // replace the defaults, e.g. month's 10 labels replace initTopChart's 7.
        initTopChart();
        fillData();
    }
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Rebuilds the bar chart: each entry's count becomes one bar value in a single int array, and
     * only the first and last bars get an x label, made by dropping the first five characters of
     * the date string, so three entries give labels {first, "", last}. A null or empty list leaves
     * the previous bar chart in place, and each date must have at least five characters or
     * substring throws.
     */
    public void setListBean(List<MyCoinBean.EarningsListBean> earningsListBean) {
        this.earningsListBean=earningsListBean;
        if (earningsListBean != null) {
            if(earningsListBean.size()>0){
                int[] y = new int[earningsListBean.size()];
                // listx and listy are fields reused by every call, so they are emptied first;
                // listy ends with exactly one array holding all counts.
                listx.clear();
                listy.clear();
                for (int i = 0; i < earningsListBean.size(); i++) {
                    int j = earningsListBean.get(i).getDate().length();
                    if (i== 0||i == earningsListBean.size() - 1) {
                        listx.add(earningsListBean.get(i).getDate().substring(5,j));
                    } else {
                        listx.add("");
                    }
                    y[i] = earningsListBean.get(i).getCnt();
                }
                listy.add(y);
                String[] x = listx.toArray(new String[listx.size()]);
                Log.e("listy",listx.size()+"");
                Log.e("listy",listy.size()+"");
                initBarChart1(x,listy);
                 }
            }
    }

    /**
     * Line chart values: testRandom1 appends to this list and the arrow handlers serialize the
     * whole list for drawChartTop.
     */
    List<Integer> list = new ArrayList<>();
    /**
     * Bar x labels and bar value arrays built by setListBean and handed to initBarChart1.
     */
    List<String> listx = new ArrayList<>();
    List<int[]> listy = new ArrayList<>();
    /**
     * Each call replaces the CustomBarChart in customBarChart1 with a new one.
     */
    private void initBarChart1(String[] x ,  List<int[]> listy) {
        //纵轴刻度
        String[] yName = {"0", "100", "200", "300", "400", "500",
                "600", "700", "800", "900", "1000", "1100", "1200",
                "1300", "1400", "1500", "1600", "1700", "1800","1900","2000"};
        //点击颜色
           List<Integer> clickColorList = new ArrayList<>();
           clickColorList.add(R.color.color158467);
           clickColorList.add(R.color.color158467);
           clickColorList.add(R.color.color158467);

        // yName holds 21 labels from 0 to 2000 in steps of 100; CustomBarChart receives the x
        // labels, these y labels, the bar arrays and the three colors, and the listy parameter
        // hides the field of the same name.
        CustomBarChart mCBC = new CustomBarChart(getActivity(), x, yName, listy, clickColorList);
        customBarChart1.removeAllViews();
        customBarChart1.addView(mCBC);
    }

    @Override
    public void loadSuccess(Object data, int dataType) {
    }
    @Override
    public void loadFail(Object data, int dataType) {
        // Only dataType 2 shows the error state through loadViewHelper; dataType 1 and any other
        // value are ignored.
        switch (dataType) {
            case 1:
                 break;
            case 2:
                loadViewHelper.showError();
                break;

        }
    }
    @Override
    public void loadStart(Object data, int dataType) {
    }

    @Override
    public void loadEmpty(Object data, int dataType) {
    }


    @Override
    public void dealLoadViewRetry() {
        super.dealLoadViewRetry();
 
    }

  @Override
    public void onDestroy() {
      super.onDestroy();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void initTopChart() {
        // 启用/禁用所有轴上的触摸手势
        mChartTop.setTouchEnabled(true);
        // Dragging stays on while every scale and zoom gesture is off, so the user can pan but
        // never change the scale.
        mChartTop.setDragEnabled(true);
        mChartTop.setScaleEnabled(false);
        mChartTop.setScaleXEnabled(false);
        mChartTop.setScaleYEnabled(false);
        //是否可以根据x轴和y轴分别缩放
        mChartTop.setPinchZoom(false);
        //启用/禁用双击缩放图表
        mChartTop.setDoubleTapToZoomEnabled(false);

        // 启用/禁用拖动突出显示
        mChartTop.setHighlightPerDragEnabled(false);
        // 如果启用,高亮显示点击的值
        mChartTop.setHighlightPerTapEnabled(true);
        // 设置背景
         mChartTop.setDrawGridBackground(false);
        // 如果显示单个图表值
        mChartTop.setMaxVisibleValueCount(2000);
        //禁用/启用绘制图表边框(围绕图表的线)。
        mChartTop.setDrawBorders(false);
        //禁用/启用图表的描述文本
        mChartTop.getDescription().setEnabled(false);
        //无数据时显示的文本,如果没有设置数据。
        mChartTop.setNoDataText("暂无数据");

        XAxis xAxis = mChartTop.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f); // 覆盖所有默认值指定的值大于1
        // Forced to 7 labels here; fillData replaces this with 10 for month and 12 for year.
        xAxis.setLabelCount(7, true);
        xAxis.setTextSize(12f);
        xAxis.setAxisMinimum(0f);
        // The axis max is computed from the data so the points drawn by drawChartTop span the
        // chart width.
        xAxis.resetAxisMaximum();
        YAxis leftAxis = mChartTop.getAxisLeft();
        // Both y axes are fixed to 0..2000, matching yName's top label; drawChartTop later sets
        // the left maximum from its max argument.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(2000f);
        // 轴标签之间的值差异
         leftAxis.setGranularityEnabled(true);
         leftAxis.setDrawGridLines(true);
        // 禁用/启用Y轴的标签
        leftAxis.setEnabled(true);
        // The right axis gets the same range but is disabled, so only the left axis and its grid
        // lines are drawn.
        YAxis rightAxis = mChartTop.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(2000f);
        rightAxis.setGranularityEnabled(false);
        rightAxis.setDrawGridLines(false);
        // 禁用/启用Y轴的标签
        rightAxis.setEnabled(false);

        Legend l = mChartTop.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

    }
    /**
     * Routes taps from the two arrows registered in initData; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSubDate:
                btnSubDate();
                break;
            case R.id.ivAddDate:
                btnAddDate();
                break;
        }
    }

    /**
     * 上一时间段
     */
    public void btnSubDate() {
        // Stepping back always shows the forward arrow again. Both ends move by the period
        // constant (WEEK 24 × 7 = 168, MONTH 24 × 30 = 720, YEAR 24 × 365 = 8760), so the window
        // keeps its length, and no lower limit is checked.
        ivAddDate.setVisibility(View.VISIBLE);
        if(TYPE_WEEK.equals(type)){
            mMaxDate = AppDateMgr.subDateTime(mMaxDate, WEEK);
            mMinDate = AppDateMgr.subDateTime(mMinDate, WEEK);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
        }else if(TYPE_MONTH.equals(type)){
            mMaxDate = AppDateMgr.subDateTime(mMaxDate, MONTH);
            mMinDate = AppDateMgr.subDateTime(mMinDate, MONTH);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
        }else if(TYPE_YEAR.equals(type)){
            mMaxDate = AppDateMgr.subDateTime(mMaxDate, YEAR);
            mMinDate  = AppDateMgr.subDateTime(mMinDate, YEAR);
            // Year windows are labelled by year and month with this pattern; week and month
            // windows use AppDateMgr.formatDateForExcelDate.
            String maxTime = AppDateMgr.formatDateTime(mMaxDate,"yyyy年MM月");
            String minTime = AppDateMgr.formatDateTime(mMinDate,"yyyy年MM月");
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
        }
        // The formatter is built from mMinDate, so it is replaced after every shift to label the
        // axis from the new window start.
        final XAxis UpAxis = mChartTop.getXAxis();
        UpAxis.setValueFormatter(new DayAxisValueFormatter(type,  mMinDate));
        // The list is serialized with fastjson and parsed back into a JSONArray, which
        // drawChartTop reads element by element with getFloat; 2000 becomes the left axis maximum.
        testRandom1();
        JSONArray uphalfHourDatesList = JSONArray.parseArray(JSON.toJSONString(list));
        drawChartTop(uphalfHourDatesList, 2000);

    }
    /**
     * 下一时间段
     */
    public void btnAddDate() {
        ivAddDate.setVisibility(View.VISIBLE);
        if(TYPE_WEEK.equals(type)){
            mMaxDate = AppDateMgr.addDateTime(mMaxDate, WEEK);
            mMinDate = AppDateMgr.addDateTime(mMinDate, WEEK);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
             Date date = new Date();
            // Hides the forward arrow when the window's end falls on today's date, compared by
            // year, month and day of month with the local-time Date getters, so a step that lands
            // mMaxDate on today stops further forward steps.
            if (mMaxDate.getYear() == date.getYear() &&
                    mMaxDate.getMonth() == date.getMonth() &&
                    mMaxDate.getDate() == date.getDate()) {
                ivAddDate.setVisibility(View.INVISIBLE);
            }
        }else if(TYPE_MONTH.equals(type)){
            mMaxDate = AppDateMgr.addDateTime(mMaxDate, MONTH);
            mMinDate = AppDateMgr.addDateTime(mMinDate, MONTH);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
            Date date = new Date();
            if (mMaxDate.getYear() == date.getYear() &&
                    mMaxDate.getMonth() == date.getMonth() &&
                    mMaxDate.getDate() == date.getDate()) {
                ivAddDate.setVisibility(View.INVISIBLE);
            }
        }else if(TYPE_YEAR.equals(type)){
            mMaxDate = AppDateMgr.addDateTime(mMaxDate, YEAR);
            mMinDate  = AppDateMgr.addDateTime(mMinDate, YEAR);
            String maxTime = AppDateMgr.formatDateTime(mMaxDate,"yyyy年MM月");
            String minTime = AppDateMgr.formatDateTime(mMinDate,"yyyy年MM月");
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
            Date date = new Date();
            if (mMaxDate.getYear() == date.getYear() &&
                    mMaxDate.getMonth() == date.getMonth() &&
                    mMaxDate.getDate() == date.getDate()) {
                ivAddDate.setVisibility(View.INVISIBLE);
            }
        }
        // Same redraw sequence as btnSubDate: new formatter from the moved mMinDate, new values,
        // then drawChartTop.
        final XAxis UpAxis = mChartTop.getXAxis();
        UpAxis.setValueFormatter(new DayAxisValueFormatter(type,  mMinDate));
        testRandom1();
        JSONArray uphalfHourDatesList = JSONArray.parseArray(JSON.toJSONString(list));
        drawChartTop(uphalfHourDatesList, 2000);
    }

    /**
     * 填充数据
     */
    protected void fillData() {
        // Each branch ends the window at the current time and starts it one DAY short of the
        // period for week and month (24 × 6 = 144 against WEEK 168, 24 × 29 = 696 against MONTH
        // 720); year goes back 24 × 335 = 8040.
        if(TYPE_WEEK.equals(type)){
            mMaxDate = new Date();
            mMinDate = AppDateMgr.subDateTime(mMaxDate, 24*6);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
            // Label counts per mode are 7, 10 and 12, the same as the value counts drawChartTop
            // accepts for week and year; month shows 10 labels for 30 values.
            mChartTop.getXAxis().setLabelCount(7, true);
        }else if(TYPE_MONTH.equals(type)){
            mMaxDate = new Date();
            mMinDate = AppDateMgr.subDateTime(mMaxDate, 24*29);
            String maxTime = AppDateMgr.formatDateForExcelDate(mMaxDate);
            String minTime = AppDateMgr.formatDateForExcelDate(mMinDate);
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
            mChartTop.getXAxis().setLabelCount(10, true);
        }else if(TYPE_YEAR.equals(type)){
            mMaxDate = new Date();
            mMinDate = AppDateMgr.subDateTime(mMaxDate, 24*335);
            String maxTime = AppDateMgr.formatDateTime(mMaxDate,"yyyy年MM月");
            String minTime = AppDateMgr.formatDateTime(mMinDate,"yyyy年MM月");
            tvDate.setText(String.format("%s-%s", minTime, maxTime));
            mChartTop.getXAxis().setLabelCount(12, true);
        }
        // Installed after the branch so the formatter gets the new mMinDate; fillData sets no
        // chart data itself.
        final XAxis UpAxis = mChartTop.getXAxis();
        UpAxis.setValueFormatter(new DayAxisValueFormatter(type,  mMinDate));
    }

    /**
     * Draws the values as one line with point i at x = i. For week, month or year the list must
     * hold exactly 7, 30 or 12 values; otherwise, or when it is null or empty, the chart is
     * cleared and shows its no-data text.
     */
    private void drawChartTop(JSONArray halfHourDataList, float max) {
        // 如果没有数据，返回
        if (halfHourDataList == null || halfHourDataList.isEmpty()) {
            mChartTop.clear();
            return;
        }

        if(TYPE_WEEK.equals(type)){
            if(halfHourDataList.size()!=7){
                mChartTop.clear();
                return;
            }
        }else if(TYPE_MONTH.equals(type)){
            if(halfHourDataList.size()!=30){
                mChartTop.clear();
                return;
            }
        }else if(TYPE_YEAR.equals(type)){
            if(halfHourDataList.size()!=12){
                mChartTop.clear();
                return;
            }
        }
        // max becomes the top of the left axis; both callers pass 2000, the value initTopChart
        // also sets.
        mChartTop.getAxisLeft().setAxisMaximum(max);
        // 创建需要绘制的点
        ArrayList<Entry> values = new ArrayList<>();
        int nullCount = 0;
        for (int i = 0; i < halfHourDataList.size(); i++) {
            // Null elements are plotted as 0 but counted, so a list of only nulls counts as empty:
            // seven nulls in week mode give nullCount 7, equal to values.size(), and the chart is
            // cleared.
            Float data = halfHourDataList.getFloat(i);
            if (data == null) {
                data = 0f;
                nullCount++;
            }
            Entry entry = new Entry(i, data);
            values.add(entry);
        }
        if (nullCount == values.size()) {
            // 所有数据为空，清空图表
            mChartTop.clear();
            return;
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.parseColor("#4f81bd"));
        set.setCircleColor(Color.parseColor("#4f81bd"));
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        // Highlighting is off on the data set, so the taps enabled in initTopChart highlight no
        // point.
        set.setHighlightEnabled(false);
        set.setDrawCircleHole(false);

        LineData data = new LineData(set);
        data.setValueTextSize(9f);
        // Point values are not drawn, so the text size set above has no visible effect while this
        // stays off.
        data.setDrawValues(false);
        mChartTop.setData(data);
        // setData does not repaint by itself; invalidate makes the chart redraw with the new data.
        mChartTop.invalidate();
    }
    /**
     * Appends 30 numbers from 0 to 1999 to list without clearing it, so after n calls the list
     * holds 30 × n values.
     */
    private void testRandom1() {
        Random random = new Random();
        for(int i=0;i<30;i++) {
            list.add(random.nextInt(2000));
            System.out.println("random.nextInt()=" + random.nextInt());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view the base class returns, so they are set only
        // after super.onCreateView returns; the Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base teardown; ProfitFragment_ViewBinding throws if
        // unbind runs a second time on the same binding.
        unbinder.unbind();
    }
}
