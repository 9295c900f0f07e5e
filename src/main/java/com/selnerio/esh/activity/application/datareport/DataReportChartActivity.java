/*
 * Base screen for chart reports: a subclass gives a title and a four-slot URL array ordered cards,
 * line, bar, pie, and any slot left null is hidden and never requested. The date range starts as
 * the first of the current month through today. Picking either date replaces that end of the range
 * and reloads every non-null slot. Each slot is fetched by its own request, whose callback parses
 * the reply with the bean type for that slot index and then feeds the grid adapter or the matching
 * chart. The position of a URL in the array is therefore the contract between subclasses and
 * load().
 */
package com.selnerio.esh.activity.application.datareport;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.datareport.workreport.DataReportWorkOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderBarFloatBean;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderPieBean;
import com.selnerio.esh.utils.DateUtils;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 统计报表：时间段、卡片、折线图、柱状图和饼图。各报表只给出标题和各图的接口（没有的图不显示），
 * 请求带上服务空间、网点、用户和时间段，回答的格式与费用结算报表相同
 */
public abstract class DataReportChartActivity extends BaseAnnotationActivity implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private TextView startView, endView;
    private LineChart lineChart;
    private BarChart barChart;
    private PieChart pieChart;
    private DataReportWorkOrderAdapter adapter;
    /**
     * Dates in yyyy-MM-dd form; they are shown in the two date views and sent as startDate and
     * endDate on every slot request.
     */
    private String startDate, endDate;
    /**
     * Records which date view opened the picker, because the same dialog listener serves both ends
     * of the range.
     */
    private int clickedViewId;

    /**
     * Also used as the bar chart's data set label.
     */
    protected abstract String getReportTitle();

    /** 卡片、折线、柱状、饼图的接口，没有的返回 null */
    protected abstract String[] getReportUrls();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_chart;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle(getReportTitle());
        startView = findViewById(R.id.tv_date_start);
        endView = findViewById(R.id.tv_date_end);
        lineChart = findViewById(R.id.line_chart);
        barChart = findViewById(R.id.bar_chart);
        pieChart = findViewById(R.id.pie_chart);
        adapter = new DataReportWorkOrderAdapter(this);
        ((GridView) findViewById(R.id.grid_view)).setAdapter(adapter);
        String[] urls = getReportUrls();
        // Slots 0 to 3 map to grid, line, bar and pie, so the array must have at least four
        // elements or these lookups throw.
        findViewById(R.id.grid_view).setVisibility(urls[0] == null ? View.GONE : View.VISIBLE);
        lineChart.setVisibility(urls[1] == null ? View.GONE : View.VISIBLE);
        barChart.setVisibility(urls[2] == null ? View.GONE : View.VISIBLE);
        pieChart.setVisibility(urls[3] == null ? View.GONE : View.VISIBLE);
        lineChart.setNoDataText("暂无数据");
        barChart.setNoDataText("暂无数据");
        pieChart.setNoDataText("暂无数据");
    }

    @Override
    public void initData() {
        // If getToday returns yyyy-MM-dd, its first eight characters are the year-month prefix
        // plus its dash, so a date ending in -17 becomes the same month ending in -01.
        startDate = DateUtils.getToday().substring(0, 8) + "01";
        endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    public void addListneer() {
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        // Any view id other than the start view is treated as the end date.
        if (clickedViewId == R.id.tv_date_start) {
            startDate = day;
        } else {
            endDate = day;
        }
        // Every non-null slot is requested again with the new range; each display keeps its old
        // data until its own reply arrives.
        loadData();
    }

    private void loadData() {
        // Labels are refreshed here so they always show the range the requests below use.
        startView.setText(startDate);
        endView.setText(endDate);
        String[] urls = getReportUrls();
        for (int i = 0; i < urls.length; i++) {
            if (urls[i] != null) {
                load(i, urls[i]);
            }
        }
    }

    private void load(final int chart, String url) {
        // The service space id is appended straight after the slot URL with no key of its own;
        // time type 2 and isOnlySelf=false are the same for every report.
        HttpRequestUtils.get(url + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate
                + "&reportTimeType=2&isOnlySelf=false", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The slot index picks the bean type; a non-zero result code leaves that display
                // unchanged and shows no message.
                if (chart == 0) {
                    DataReportWorkOrderCardBean bean = gson.fromJson(result, DataReportWorkOrderCardBean.class);
                    if (bean.getResultCode() == 0 && bean.getResultValue() != null) {
                        adapter.setData(bean.getResultValue());
                    }
                } else if (chart == 1) {
                    DataReportWorkOrderLineBean bean = gson.fromJson(result, DataReportWorkOrderLineBean.class);
                    if (bean.getResultCode() == 0 && bean.getResultValue() != null && !bean.getResultValue().isEmpty()) {
                        showLineChart(bean.getResultValue());
                    } else if (bean.getResultCode() == 0) {
                        lineChart.clear();
                    }
                } else if (chart == 2) {
                    DataReportWorkOrderBarFloatBean bean = gson.fromJson(result, DataReportWorkOrderBarFloatBean.class);
                    if (bean.getResultCode() == 0 && bean.getResultValue() != null && bean.getResultValue().getDataList() != null) {
                        showBarChart(bean.getResultValue().getDataList());
                    }
                } else {
                    DataReportWorkOrderPieBean bean = gson.fromJson(result, DataReportWorkOrderPieBean.class);
                    if (bean.getResultCode() == 0 && bean.getResultValue() != null && bean.getResultValue().getDataList() != null) {
                        showPieChart(bean.getResultValue().getDataList());
                    }
                }
            }
        });
    }

    private void showLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> lines) {
        List<LineDataSet> sets = new ArrayList<>();
        String[] labels = new String[0];
        // Each server line becomes one data set whose x values are list indexes; labels is
        // replaced on each pass, so the axis shows the last line's keys for every index.
        for (DataReportWorkOrderLineBean.ResultValueBean line : lines) {
            List<Entry> entries = new ArrayList<>();
            labels = new String[line.getDataList().size()];
            for (int i = 0; i < labels.length; i++) {
                entries.add(new Entry(i, line.getDataList().get(i).getValue()));
                labels[i] = line.getDataList().get(i).getKey();
            }
            sets.add(new LineDataSet(entries, line.getTitle()));
        }
        lineChart.getXAxis().setValueFormatter(new XAxisValueFormatter(labels));
        lineChart.setData(new LineData(sets.toArray(new LineDataSet[0])));
        lineChart.invalidate();
    }

    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> list) {
        List<BarEntry> entries = new ArrayList<>();
        String[] labels = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // The x value is the list index, and the formatter maps it back to the key, so index 2
            // is labelled with the third item's key.
            entries.add(new BarEntry(i, Float.valueOf(list.get(i).getValue())));
            labels[i] = list.get(i).getKey();
        }
        BarData data = new BarData();
        data.addDataSet(new BarDataSet(entries, getReportTitle()));
        barChart.getXAxis().setValueFormatter(new XAxisValueFormatter(labels));
        barChart.setData(data);
        barChart.invalidate();
    }

    private void showPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> list) {
        List<PieEntry> entries = new ArrayList<>();
        for (DataReportWorkOrderPieBean.ResultValueBean.DataListBean item : list) {
            // Each slice is labelled with its own key, and the data set label is empty.
            entries.add(new PieEntry(Float.valueOf(item.getValue()), item.getKey()));
        }
        pieChart.setData(new PieData(new PieDataSet(entries, "")));
        pieChart.invalidate();
    }
}
