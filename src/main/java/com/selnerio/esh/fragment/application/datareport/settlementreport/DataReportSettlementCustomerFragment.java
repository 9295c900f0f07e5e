/*
 * Shows a per-customer settlement report as a grid of summary cards, a line chart, and either a
 * pie chart or a bar chart. initView attaches the card adapter and styles all three charts once.
 * initData sets both dates to today and calls loadData, which sends separate HTTP requests for
 * cards, line, and pie or bar, each URL built from stored preferences plus the shared startDate,
 * endDate, reportTimeType and dataType fields. The radio group changes dataType and reloads only
 * the pie or bar part, while setDateRange replaces the dates and reloads everything. Each callback
 * switches between a chart and its no-data layout, and the pie and bar charts share one
 * placeholder.
 */
package com.selnerio.esh.fragment.application.datareport.settlementreport;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
import com.selnerio.esh.domain.application.datareport.workreport.DataReportWorkOrderLineBean;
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
 * The view fields are package-private so that DataReportSettlementCustomerFragment$$ViewBinder can
 * assign them in bind and null them again in unbind.
 */
public class DataReportSettlementCustomerFragment extends BaseAnnotationFragment {

    LineChart line_chart;
    PieChart pie_chart;
    BarChart bar_chart;
    LinearLayout ll_line_no_data;
    LinearLayout ll_bar_no_data;
    RadioGroup radio_group2;
    RadioButton rb12;
    RadioButton rb22;
    RadioButton rb32;
    RadioButton rb42;
    MyGridView grid_view;

    /**
     * Feeds the card grid; loadCardData's callback writes into it, so it must exist before any
     * card request completes.
     */
    private DataReportWorkOrderAdapter adapter;
    /**
     * Both dates are sent in the URLs exactly as stored, without encoding; they start as today and
     * are replaced only by setDateRange.
     */
    private String startDate;
    private String endDate;
    /**
     * Sent as the reportTimeType query parameter of every request; its default of 2 holds until
     * setDateRange supplies another type.
     */
    private int reportTimeType = 2;
    /**
     * Ranges over 1 to 4: values 1 and 2 select the pie request and are sent unchanged, while 3
     * and 4 select the bar request, which sends dataType - 2 (3 becomes 1, 4 becomes 2).
     */
    private int dataType = 1;
    /**
     * Incremented by every pie or bar request; a reply whose number is no longer current is
     * ignored so that only the latest request drives the shared chart area.
     */
    private int chartRequestId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_settlement_customer;
    }

    @Override
    public void initView() {
        // The adapter is created before the charts are styled and before any loading, so card
        // results always have a grid to land in.
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);
        setupLineChart();
        setupPieChart();
        setupBarChart();
    }
    @Override
    public void addListneer() {
        // Each change stores the new dataType before loading, so a later setDateRange reload
        // through loadData keeps showing the same chart.
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    // rb12 and rb22 pick the pie request with dataType 1 or 2.
                    case R.id.rb12:
                        rb12.setChecked(true);
                        dataType = 1;
                        loadPieData();
                        break;
                    case R.id.rb22:
                        rb22.setChecked(true);
                        dataType = 2;
                        loadPieData();
                        break;
                    // rb32 and rb42 pick the bar request with dataType 3 or 4.
                    case R.id.rb32:
                        dataType = 3;
                        loadBarData();
                        break;
                    case R.id.rb42:
                        rb42.setChecked(true);
                        dataType = 4;
                        loadBarData();
                        break;
                }
            }
        });
    }
    @Override
    public void initData() {
        // Start and end are the same day until a caller supplies a wider range through
        // setDateRange.
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    /**
     * The requests are sent one after another without waiting, so their callbacks may complete in
     * any order; each request's onFinished calls hideLoadingDialog.
     */
    private void loadData() {
        loadCardData();
        loadLineData();
        // dataType decides which of the two shared-placeholder charts is requested: 1 or 2 gives
        // the pie, anything else gives the bar.
        if (dataType == 1 || dataType == 2) {
            loadPieData();
        } else {
            loadBarData();
        }
    }

    /**
     * 加载卡片数据
     */
    private void loadCardData() {
        // Company id is appended directly to the base constant, so that constant must already end
        // with its parameter name and "="; isOnlySelf is always false here.
        String url = ConstantValue.getStatementCardByCustomer + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate
                + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false";
        HttpRequestUtils.sendRequest( url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is parsed with Gson inside the callback, so malformed JSON throws
                // from onSuccess rather than reaching onError.
                DataReportWorkOrderCardBean reportWorkOrderCardBean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // A resultCode of -1 or an empty result list empties the grid, so no earlier
                // cards stay on screen.
                if (reportWorkOrderCardBean.getResultCode() != -1) {//操作成功
                    if (reportWorkOrderCardBean.getResultValue().size()!=0) {
                        adapter.setData(reportWorkOrderCardBean.getResultValue());
                    } else {
                        adapter.setData(new ArrayList<>());
                    }
                } else {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * 加载折线图数据
     */
    private void loadLineData() {
        // Unlike the pie request, the line request sends isOnlyNotEmpty=false.
        String url = ConstantValue.getStatementLineByCustomer + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.sendRequest( url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a request error the line chart is hidden and its own no-data layout is shown.
                line_chart.setVisibility(View.GONE);
                ll_line_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DataReportWorkOrderLineBean dataReportWorkOrderLineBean = new Gson().fromJson(result, DataReportWorkOrderLineBean.class);
                // Only the first result series is checked: the chart is shown only when that
                // series has a non-null, non-empty dataList, and every other case shows the
                // no-data layout.
                if (dataReportWorkOrderLineBean.getResultCode() != -1) {//操作成功
                    if (dataReportWorkOrderLineBean.getResultValue().size()!=0) {
                        if( dataReportWorkOrderLineBean.getResultValue().get(0).getDataList()==null || dataReportWorkOrderLineBean.getResultValue().get(0).getDataList().size() == 0){
                            line_chart.setVisibility(View.GONE);
                            ll_line_no_data.setVisibility(View.VISIBLE);
                        }else {
                            line_chart.setVisibility(View.VISIBLE);
                            ll_line_no_data.setVisibility(View.GONE);
                            showLineChart(dataReportWorkOrderLineBean.getResultValue());
                        }
                    }else{
                        line_chart.setVisibility(View.GONE);
                        ll_line_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    line_chart.setVisibility(View.GONE);
                    ll_line_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载饼图数据
     */
    private void loadPieData() {
        // Shows the loading dialog before the request; the matching onFinished hides it again.
        showLoadDialog();
        final int requestId = ++chartRequestId;
        // The pie request sends dataType unchanged and isOnlyNotEmpty=true.
        String url = ConstantValue.getStatementPieByCustomer + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + dataType + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=false&isOnlyNotEmpty=true&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.sendRequest( url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestId != chartRequestId) {
                    return;
                }
                // The pie and bar charts share ll_bar_no_data, so any failure hides both charts
                // and shows that single placeholder.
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
                if (requestId != chartRequestId) {
                    return;
                }
                DataReportWorkOrderPieBean dataReportWorkOrderPieBean =   new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                if (dataReportWorkOrderPieBean.getResultCode() != -1) {//操作成功
                    // A non-empty dataList shows the pie and hides the bar chart; an empty list
                    // falls back to the shared placeholder.
                    if (dataReportWorkOrderPieBean.getResultValue().getDataList().size()!=0) {
                        pie_chart.setVisibility(View.VISIBLE);
                        bar_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.GONE);
                        showPieChart(dataReportWorkOrderPieBean.getResultValue().getDataList());
                    }else{
                        pie_chart.setVisibility(View.GONE);
                        bar_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    //加载失败
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载条形图数据
     */
    private void loadBarData() {
        showLoadDialog();
        final int requestId = ++chartRequestId;
        // The bar request sends dataType - 2 with isOnlyNotEmpty=false; for example, rb42 stores
        // 4, so the URL carries dataType=2.
        String url = ConstantValue.getStatementBarByCustomer + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + (dataType - 2) + "&reportTimeType=" + reportTimeType
                + "&isOnlySelf=false&isOnlyNotEmpty=false&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.sendRequest( url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestId != chartRequestId) {
                    return;
                }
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
                if (requestId != chartRequestId) {
                    return;
                }
                DataReportWorkOrderBarFloatBean dataReportWorkOrderBarFloatBean =  new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                if (dataReportWorkOrderBarFloatBean.getResultCode() != -1) {//操作成功
                    if (dataReportWorkOrderBarFloatBean.getResultValue().getDataList().size()!=0) {
                        // Mirrors the pie branch: a non-empty list shows the bar chart and hides
                        // the pie.
                        bar_chart.setVisibility(View.VISIBLE);
                        pie_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.GONE);
                        showBarChart(dataReportWorkOrderBarFloatBean.getResultValue().getDataList());
                    }else{
                        bar_chart.setVisibility(View.GONE);
                        pie_chart.setVisibility(View.GONE);
                        ll_bar_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    //加载失败
                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    /**
     * 折线图
     */
    private void showLineChart(List<DataReportWorkOrderLineBean.ResultValueBean> list) {
        // Plots only the first series: each point's x is its index and its y is its value, so
        // values [5, 7, 2] become (0,5), (1,7), (2,2), and the string keys are supplied separately
        // as axis labels.
        List<Entry> entries = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.get(0).getDataList().size(); i++) {
                // turning the data into Entry objects
                //横坐标是字符串类型，无法强转，所以在x轴设置了个setFormatter
                entries.add(new Entry(i, list.get(0).getDataList().get(i).getValue()));
            }
        }

        //设置X轴属性
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps axis steps on whole indices, so every label lines up with an
        // entry index from the labels array.
        xAxis.setGranularity(1f);
        if (list != null) {
            String[] labels = new String[list.get(0).getDataList().size()];
            for (int i = 0; i < list.get(0).getDataList().size(); i++) {
                labels[i] = list.get(0).getDataList().get(i).getKey();
            }
            // Limits the axis to about three labels however many points there are, and
            // XAxisValueFormatter maps each index back to its key.
            xAxis.setLabelCount(3);
            xAxis.setValueFormatter(new XAxisValueFormatter(labels));
        }
        LineDataSet dataSet;
        // create a dataset and give it a type
        dataSet = new LineDataSet(entries, list.get(0).getTitle());
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(4.5f);
        dataSet.setCircleColor(Color.parseColor("#67b7dc"));
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setFillAlpha(127);
        // create a data object with the data sets
        LineData data = new LineData(dataSet);
        // setData replaces any previous series, and invalidate is needed for the chart to redraw
        // with it.
        line_chart.setNoDataText("暂无数据");
        line_chart.setData(data);
        // refresh
        line_chart.invalidate();
    }

    /**
     * 条形图
     *
     * @param list
     */
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> list) {

        // Each value arrives as a string and is parsed with Float.valueOf, so a non-numeric value
        // throws NumberFormatException.
        List<BarEntry> entries = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // turning the data into Entry objects
                //横坐标是字符串类型，无法强转，所以在x轴设置了个setFormatter
                entries.add(new BarEntry(i, Float.valueOf(list.get(i).getValue())));
            }
        }

        //设置X轴属性
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setGranularity(1f);

        if (list != null) {
            final String[] labels = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                labels[i] = list.get(i).getKey();
            }
            // Index-to-key labels work the same way as in the line chart, with x positions 0 to
            // size-1.
            xAxis.setValueFormatter(new XAxisValueFormatter(labels));
        }

        BarData data = new BarData();
        BarDataSet dataSet;

        // create a dataset and give it a type
        dataSet = new BarDataSet(entries, "barchar");
        // Bar values are shown truncated to integers, for example 12.7 is drawn as "12".
        dataSet.setValueFormatter(new ValueFormatter() {   //设置word样式，这里修改成整形
            @Override
            public String getFormattedValue(float value) {
                return (int) value + "";
            }
        });
        dataSet.setColor(Color.parseColor("#67b7dc"));
        dataSet.setValueTextSize(12f);
        data.addDataSet(dataSet);
        bar_chart.setData(data);
        // refresh
        bar_chart.invalidate();
    }
    /**
     * 饼图
     */
    private void showPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> list) {
        // Collects one slice per item and also sums the values so the label formatter can compute
        // each slice's share.
        List<PieEntry> entries = new ArrayList<>();

        float sum = 0;
        if (list==null){
            entries = null;
            pie_chart.setNoDataText("暂无数据");
        }else{
            for (int i = 0; i < list.size(); i++) {
                entries.add(new PieEntry(Float.valueOf(list.get(i).getValue()),  list.get(i).getKey()));
                // Example: values "30" and "10" give slices 30 and 10 with sum 40, so the first
                // slice is labelled "30(" followed by StringUtils.toPercent(30, 40) and ")".
                sum += Float.valueOf(list.get(i).getValue());
            }
        }

        PieDataSet dataset = new PieDataSet(entries, "");
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slice colours come from Constants.chartColors in order; when there are more slices than
        // colours the chart library reuses them cyclically.
        for (int color : Constants.chartColors) {
            colors.add(color);
        }
        dataset.setColors(colors);
        PieData data = new PieData(dataset);
        data.setDrawValues(true);
        // The anonymous formatter can only capture an effectively final local, hence the copy of
        // sum.
        final float finalSum = sum;
        data.setValueFormatter(new ValueFormatter() {//设置word样式
            @Override
            public String getFormattedValue(float value) {
                //拼接百分比
                return (int) value + "" + "(" + StringUtils.toPercent(value, finalSum) + ")";
            }
        });
        data.setValueTextSize(12f);
        dataset.setSliceSpace(2f);
        dataset.setHighlightEnabled(true);

        pie_chart.setDrawHoleEnabled(false);
        // Slice label colour is read from a resource id given as a raw integer.
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.label_text_color));
        pie_chart.setData(data);
        // refresh
        pie_chart.invalidate();
    }

    /**
     * setUsePercentValues(false) hands the formatter raw values, which is why showPieChart
     * computes the percentage itself from finalSum.
     */
    private void setupPieChart() {
        pie_chart.setNoDataText("暂无数据");
        // no description text
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        //是否显示图例
        pie_chart.getLegend().setEnabled(true);
        // enable rotation of the chart by touch
        pie_chart.setRotationEnabled(true);
        pie_chart.setRotationAngle(30);
        //不显示百分比
        pie_chart.setUsePercentValues(false);
    }
    /**
     * One-time styling: the left axis starts at 0, the right axis is hidden, and the extra offsets
     * leave room around the plot and the top legend.
     */
    private void setupLineChart() {
        line_chart.setDrawBorders(false);
        line_chart.setExtraTopOffset(20f);
        line_chart.setExtraLeftOffset(10f);
        line_chart.setExtraRightOffset(28f);
        //设置X轴属性
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        //设置Y轴属性
        AxisBase axisLeft = line_chart.getAxisLeft();

        axisLeft.setAxisMinimum(0f);
        AxisBase axisRight = line_chart.getAxisRight();
        axisRight.setEnabled(false);

        Legend legend = line_chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);

        // no description text
        Description description = new Description();
        description.setEnabled(false);
        line_chart.setDescription(description);
        line_chart.setNoDataText("暂无数据");
    }
    /**
     * X labels are rotated by -20 degrees and a small bottom offset is added so the slanted labels
     * fit; the legend is turned off.
     */
    private void setupBarChart() {
        //设置X轴属性
        XAxis xAxis = bar_chart.getXAxis();
        xAxis.setLabelRotationAngle(-20);
        bar_chart.setExtraBottomOffset(3f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


        //设置Y轴属性
        bar_chart.getAxisLeft().setAxisMinimum(0f);
        AxisBase axisRight = bar_chart.getAxisRight();
        axisRight.setEnabled(false);



        Legend legend = bar_chart.getLegend();
        legend.setEnabled(false);

        // no description text
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);
        xAxis.setGranularity(1f);
        bar_chart.setNoDataText("暂无数据");
    }
    /**
     * 设置请求参数
     * @param start 开始日期
     * @param end   结束日期
     * @param type  报表时间类型
     */
    public void setDateRange(String start, String end,int type) {
        // Public entry for an outside date picker: it stores the new range and time type, then
        // reloads cards, line and the chart chosen by the current dataType, so the views must
        // already be bound.
        this.startDate = start;
        this.endDate = end;
        this.reportTimeType = type;
        //根据不同的类型，加载不同的数据
        loadData();
    }
}
