/*
 * Shows settlement report figures for a service network as summary cards in a grid plus either a
 * pie or a bar chart, all fetched over HTTP for a date range. initView must run first to create
 * the card adapter and configure both charts; initData then sets today as both start and end date
 * and calls loadData, and setQuery reloads with a new range and report time type. loadData always
 * fetches the cards and then only the chart chosen by dataType, which the radio group changes.
 * Each chart callback sets visibility so that just one of pie chart, bar chart or the no-data
 * layout is shown.
 */
package com.selnerio.esh.fragment.application.datareport.settlementreport;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderBarFloatBean;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DateUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.popanddialog.application.datareport.XAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算数据报表
 */
public class DataReportSettlementNetFragment extends BaseAnnotationFragment {

    /**
     * View fields are assigned by the generated $$ViewBinder and set back to null when it unbinds,
     * so they are left package-visible rather than private.
     */
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;

    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;

    MyGridView grid_view;

    /**
     * Created in initView; loadCardData's success callback writes into it, so initView has to run
     * before any load.
     */
    private DataReportWorkOrderAdapter adapter;
    //请求数据开始和结束日期
    private String startDate;
    private String endDate;
    /**
     * Sent as reportTimeType in all three requests; starts at 2 and is replaced only through
     * setQuery.
     */
    private int reportTimeType = 2;
    /**
     * Selects the chart: 1 and 2 go to the pie endpoint unchanged, while 3 goes to the bar
     * endpoint as dataType - 2, which is 1.
     */
    private int dataType = 1;       //1、2饼图，3柱状图
    /**
     * Cards are always refreshed; of the two charts only the one matching dataType is requested.
     */
    private void loadData() {
        loadCardData();
        if (dataType == 1 || dataType == 2){
            loadPieData();
        }else {
            loadBarData();
        }
    }

    private void loadCardData() {
        // The card request carries the same company, network, user and date parameters as the
        // chart requests but no dataType, so switching radio buttons never refetches it.
        HttpRequestUtils.request(ConstantValue.getStatementCardByNetWork + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate
                + "&reportTimeType=" + reportTimeType +"&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is closed here rather than in onSuccess, so closing it does
                // not depend on the response being usable.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderCardBean productBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // A resultCode of -1 or an empty list empties the grid, so no earlier cards stay
                // on screen.
                if (productBean.getResultCode() != -1 && productBean.getResultValue().size() != 0) {
                    adapter.setData(productBean.getResultValue());
                } else {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        // Raw layout resource id; the layout it names must contain every view id the binder
        // requires, or binding fails.
        return R.layout.fragment_data_report_settlement_net;
    }
    @Override
    public void addListneer() {
        // Only the chart is reloaded on a change; card data and the date range stay as they are.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb12:
                        rb12.setChecked(true);
                        // Example: checking rb32 sets dataType to 3 and loads the bar chart, and a
                        // later loadData from setQuery keeps showing bars.
                        dataType = 1;
                        loadPieData();
                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadPieData();
                        break;
                    case R.id.rb32:
                        rb32.setChecked(true);
                        dataType = 3;
                        loadBarData();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void initData() {
        // Both dates are today, so the first load covers a single day until setQuery changes them.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    public void initView() {
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);
        initPieChart();
        initBarChart();

    }
    /**
     * 初始化柱状图
     */
    private void initBarChart() {
        XAxis xAxis = bar_chart.getXAxis();
        // A -20 degree label rotation plus 3 extra bottom offset leave room for the slanted
        // category names under the bars.
        xAxis.setLabelRotationAngle(-20);
        bar_chart.setExtraBottomOffset(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Left axis starts at 0 so bar heights are measured from zero.
        bar_chart.getAxisLeft().setAxisMinimum(0f);
        bar_chart.getAxisRight().setEnabled(false);
        bar_chart.getLegend().setEnabled(false);
        Description d = new Description();
        d.setEnabled(false);
        bar_chart.setDescription(d);
        // Granularity 1 gives one label per integer x, matching the bar index that showBarChart
        // uses as x and the index into XAxisValueFormatter's array.
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");
    }
    /**
     * 初始化饼图
     */
    private void initPieChart() {
        pie_chart.setNoDataText("暂无数据");
        Description d = new Description();
        d.setText("");
        pie_chart.setDescription(d);
        pie_chart.getLegend().setEnabled(true);
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30); // 初始旋转角度
        // Raw values are kept; the value formatter in showPieChart adds the percentage itself.
        pie_chart.setUsePercentValues(false);
    }


    private void loadBarData() {
        // Unlike the pie request this one sends isOnlyNotEmpty=false, and dataType is shifted down
        // by 2 so radio choice 3 arrives as 1.
        HttpRequestUtils.request(ConstantValue.getStatementBarByNetWork + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + (dataType - 2)
                + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false"
                + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request hides both charts and shows the no-data layout.
                bar_chart.setVisibility(View.GONE);
                pie_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderBarFloatBean barBean = new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                // Bars are shown only when resultCode is not -1 and the list has entries;
                // otherwise both charts are hidden in favour of the no-data layout.
                if (barBean.getResultCode() != -1 && barBean.getResultValue().getDataList().size() != 0) {
                    bar_chart.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(barBean.getResultValue().getDataList());
                } else {
                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void loadPieData() {
        HttpRequestUtils.request(ConstantValue.getStatementPieByNetWork + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&dataType=" + (dataType)
                + "&reportTimeType=" + reportTimeType+ "&isOnlySelf=false&isOnlyNotEmpty=true"
                + "&startDate=" + startDate + "&endDate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                pie_chart.setVisibility(View.GONE);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderPieBean pieBean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                if (pieBean.getResultCode() != -1 && pieBean.getResultValue().getDataList().size() != 0) {
                    pie_chart.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showPieChart(pieBean.getResultValue().getDataList());
                } else {
                    // An error code or an empty list ends in the no-data layout, the same as
                    // onError.
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void showPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> dataList) {
        // total is assigned once in each branch because the anonymous formatter below captures it,
        // and Java requires a captured local to be effectively final.
        float total;
        List<PieEntry> entries = new ArrayList<>();
        if (dataList == null) {
            entries = null;
            pie_chart.setNoDataText("暂无数据");
            total=0.0f;
        }else {
            float sum = 0;
            for (int i = 0; i < dataList.size(); i++) {
                // Each slice is labelled with its key, and the same parsed value is added to the
                // running sum that later drives the percentages.
                entries.add(new PieEntry(Float.valueOf(dataList.get(i).getValue()), dataList.get(i).getKey()));
                sum+=Float.valueOf(dataList.get(i).getValue());
            }
            total=sum;
        }
        PieDataSet set = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice colors come from Constants.chartColors in order; the chart library cycles that
        // list when there are more slices than colors.
        for (int color : Constants.chartColors) {
            colors.add(color);
        }
        set.setColors(colors);
        PieData data = new PieData(set);
        data.setDrawValues(true);

        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows the truncated value with its share of total, e.g. values 3 and 1 give
                // total 4 and the first slice reads 3 followed by StringUtils.toPercent(3, 4) in
                // parentheses; a value of 2.7 would show as 2.
                return (int) value + "" + "(" + StringUtils.toPercent(value, total) + ")";
            }
        });

        data.setValueTextSize(12f);
        set.setSliceSpace(2f);
        set.setHighlightEnabled(true);
        pie_chart.setDrawHoleEnabled(false);
        // Entry labels are drawn in the color behind this raw color resource id.
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.label_text_color));     //这里修改label字体颜色
        // invalidate forces the chart to redraw with the new data.
        pie_chart.setData(data);
        pie_chart.invalidate();
    }
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> dataList) {
        List<BarEntry> entries = new ArrayList<>();
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // x is the list position i, so bar i lines up with xValues[i] under the
                // granularity-1 axis.
                entries.add(new BarEntry(i, Float.valueOf(dataList.get(i).getValue())));
            }
        }
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f);
        if (dataList != null) {
            String[] xValues = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                xValues[i] = dataList.get(i).getKey();
            }
            // The label formatter is replaced only when a list is given; otherwise the axis keeps
            // the previous query's labels.
            xAxis.setValueFormatter(new XAxisValueFormatter(xValues));
        }
        BarData data = new BarData();
        // The "barchar" label is never displayed because initBarChart disables the legend.
        BarDataSet set = new BarDataSet(entries, "barchar");
        //设置数字
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are printed as truncated integers, e.g. 12.9 shows as 12.
                return "" + (int) value;
            }
        });
        set.setColor(Color.parseColor("#67b7dc"));
        set.setValueTextSize(12f);
        data.addDataSet(set);
        bar_chart.setData(data);
        bar_chart.invalidate();
    }
    /**
     * Entry point for the caller to change the range and time type; it reloads the cards and
     * whichever chart dataType currently selects.
     */
    public void setQuery(String startDate, String endDate, int reportTimeType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadData();
    }
}
