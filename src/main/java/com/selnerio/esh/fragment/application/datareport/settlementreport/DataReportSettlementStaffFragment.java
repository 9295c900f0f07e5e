/*
 * Shows a per-staff settlement report: a grid of summary cards plus either a pie chart or a bar
 * chart, each fetched over HTTP for one date range and one time category. initData sets the range
 * to today and calls loadData, and setQuery replaces the range and category and reloads. loadData
 * always fetches the cards and then whichever chart dataType selects, while the radio group
 * changes dataType and reloads only the chart. Each chart request's success and error callbacks
 * toggle pie_chart, bar_chart and ll_bar_no_data so that at most one of them is visible.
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
 * The eight package-private view fields are assigned by
 * DataReportSettlementStaffFragment$$ViewBinder, which writes them directly, so they cannot be
 * made private.
 */
public class DataReportSettlementStaffFragment extends BaseAnnotationFragment {

    PieChart pie_chart;

    BarChart bar_chart;

    LinearLayout ll_bar_no_data;

    /**
     * Chooses the chart type; addListneer maps its three buttons to dataType 1, 2 and 3.
     */
    RadioGroup radio_group2;

    RadioButton rb12;

    RadioButton rb22;

    RadioButton rb32;

    /**
     * Shows the summary cards through adapter.
     */
    MyGridView grid_view;

    /**
     * 表格选中开始时间
     */
    private String startDate;
    /**
     * 表格选中结束时间
     */
    private String endDate;
    /**
     * 卡片数据适配器
     */
    private DataReportWorkOrderAdapter adapter;
    /**
     * 筛选框选中的时间类别
     */
    private int reportTimeType = 2;

    /**
     * 1、2：饼状图；3：柱状图（请求时传 dataType - 2）
     */
    private int dataType = 2;

    /**
     * Numbers each chart request so that only the reply to the latest one updates the charts.
     */
    private int chartRequestSeq;

    /**
     * Each checked change stores the new dataType and reloads only the chart, because the card
     * request does not use dataType. Calling setChecked on a button that is already checked does
     * not notify the group again, so the listener does not loop.
     */
    @Override
    public void addListneer() {
        radio_group2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
                    case R.id.rb32:
                        rb32.setChecked(true);
                        // Value 3 selects the bar endpoint, which is sent dataType - 2, that is 1.
                        dataType = 3;
                        loadBarData();
                        break;
                }
            }
        });
    }


    /**
     * The first load covers a single day, today, with reportTimeType still at its initial 2 and
     * dataType at 2, so a pie chart is drawn first.
     */
    @Override
    public void initData() {
        startDate = DateUtils.getToday();
        endDate = DateUtils.getToday();
        loadData();
    }

    @Override
    public void initView() {
        // The adapter has to exist before loadCardData's success callback calls setData on it.
        adapter = new DataReportWorkOrderAdapter(mContext);
        grid_view.setAdapter(adapter);
        initPieChart();
        initBarChart();
    }

    /**
     * 初始化饼状图
     */
    private void initPieChart() {
        //描述
        pie_chart.setNoDataText("暂无数据");
        Description description = new Description();
        description.setText("");
        pie_chart.setDescription(description);
        pie_chart.getLegend().setEnabled(true);
        //是否可以通过手动旋转，false将不能手动旋转
        pie_chart.setRotationEnabled(true);
        //旋转角度
        pie_chart.setRotationAngle(30);
        //是否显示百分比，false不显示百分比
        pie_chart.setUsePercentValues(false);
    }

    /**
     * 初始化柱状图
     */
    private void initBarChart() {
        // 得到x轴
        XAxis x = bar_chart.getXAxis();
        //倾斜
        x.setLabelRotationAngle(-20);
        //底部额外偏移
        bar_chart.setExtraBottomOffset(3);
        //设置X轴的显示位置
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置Y轴最小值，从0开始
        bar_chart.getAxisLeft().setAxisMinimum(0);
        //不显示Y轴右边的刻度
        bar_chart.getAxisRight().setEnabled(false);
        //不显示图例和描述
        bar_chart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        bar_chart.setDescription(description);

        x.setGranularity(1f);

        bar_chart.setNoDataText("暂无数据");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_report_settlement_staff;
    }

    /**
     * Overwrites the range and the time category, then refetches the cards and the current chart.
     * dataType is left as it is, so the chart type picked with the radio group carries over to a
     * new query.
     */
    public void setQuery(String startDate, String endDate, int reportTimeType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.reportTimeType = reportTimeType;
        loadData();
    }

    /**
     * Starts two independent requests whose responses may arrive in either order. The card and
     * chart callbacks touch different views, so the order does not matter. Any dataType other than
     * 1 or 2 falls through to the bar chart.
     */
    private void loadData() {
        loadCardData();
        switch (dataType) {
            case 1:
            case 2:
                loadPieData();
                break;
            default:
                loadBarData();
                break;
        }
    }

    //加载饼状图
    private void loadPieData() {
        // Everything after the token is joined with &, so the endpoint constant ends where the
        // token's value begins. isOnlyNotEmpty is true here but false in the bar request.
        final int requestSeq = ++chartRequestSeq;
        String url = ConstantValue.getStatementPieByStaff + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + dataType + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=true" +
                "&startDate=" + startDate + "&endDate=" + endDate;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestSeq != chartRequestSeq) {
                    return;
                }
                // A failed request hides both charts and shows the placeholder, so a chart from an
                // earlier query is not left on screen.
                pie_chart.setVisibility(View.GONE);
                bar_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestSeq != chartRequestSeq) {
                    return;
                }
                DataReportWorkOrderPieBean bean = new Gson().fromJson(result, DataReportWorkOrderPieBean.class);
                // A result code of -1 or an empty list both count as no data. For example, code 0
                // with three items shows the pie; code -1 shows the placeholder without the list
                // being checked.
                if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                    pie_chart.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showPieChart(bean.getResultValue().getDataList());
                } else {
                    pie_chart.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Each of the three requests hides the loading dialog in its onFinished, so
                // whichever finishes first closes it even while another is still pending.
                hideLoadingDialog();
            }
        });
    }

    //加载柱状图
    private void loadBarData() {
        // The radio value 3 is sent as dataType 1 (3 - 2). isOnlyNotEmpty is false here, unlike
        // the pie request.
        final int requestSeq = ++chartRequestSeq;
        String url = ConstantValue.getStatementBarByStaff + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&dataType=" + (dataType - 2) + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false&isOnlyNotEmpty=false" +
                "&startDate=" + startDate + "&endDate=" + endDate;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (requestSeq != chartRequestSeq) {
                    return;
                }
                bar_chart.setVisibility(View.GONE);
                pie_chart.setVisibility(View.GONE);
                ll_bar_no_data.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestSeq != chartRequestSeq) {
                    return;
                }
                DataReportWorkOrderBarFloatBean bean = new Gson().fromJson(result, DataReportWorkOrderBarFloatBean.class);
                // Same no-data rule as the pie request: code -1 or an empty list shows the
                // placeholder.
                if (bean.getResultCode() != -1 && bean.getResultValue().getDataList().size() != 0) {
                    bar_chart.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.GONE);
                    showBarChart(bean.getResultValue().getDataList());
                } else {
                    bar_chart.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.GONE);
                    ll_bar_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    //加载卡片数据
    private void loadCardData() {
        // The card request carries no dataType, so it is not repeated when only the chart type
        // changes.
        String url = ConstantValue.getStatementCardByStaff + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" +
                getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&startDate=" + startDate + "&endDate=" + endDate + "&reportTimeType=" + reportTimeType + "&isOnlySelf=false";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Nothing is passed to the adapter on failure, so the grid keeps whatever it
                // showed before.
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
                DataReportWorkOrderCardBean bean = new Gson().fromJson(result, DataReportWorkOrderCardBean.class);
                // On -1 or an empty list the grid is emptied, so no cards from the previous
                // query stay visible.
                if (bean.getResultCode() != -1 && bean.getResultValue().size() != 0) {
                    adapter.setData(bean.getResultValue());
                } else {
                    adapter.setData(new ArrayList<>());
                }
            }
        });
    }

    //显示饼状图
    private void showPieChart(List<DataReportWorkOrderPieBean.ResultValueBean.DataListBean> ChartValue) {
        List<PieEntry> pieEntryList = new ArrayList<>();

        // Sum of all slice values, used as the denominator of every percentage label.
        float totalValue = 0;
        //初始化圆形内的值
        if (ChartValue == null) {
            pieEntryList = null;
            pie_chart.setNoDataText("暂无数据");
        } else for (int i = 0; i < ChartValue.size(); i++) {
            // Values arrive as strings and are parsed with Float.valueOf, so a non-numeric value
            // throws NumberFormatException. The key becomes the slice label.
            pieEntryList.add(new PieEntry(Float.valueOf(ChartValue.get(i).getValue()), ChartValue.get(i).getKey()));
            totalValue += Float.valueOf(ChartValue.get(i).getValue());
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        //初始化颜色集合
        ArrayList<Integer> colors = new ArrayList<>();
        // Copies the int color array into the list setColors expects. The chart library cycles
        // through the colors when there are more slices than colors.
        for (int color : Constants.chartColors) {
            colors.add(color);
        }
        //颜色
        pieDataSet.setColors(colors); //设置饼状图的颜色
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true); //设置是否显示数据值

        // Copied into a final local so the anonymous formatter can capture it.
        final float finalTotalValue = totalValue;
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label is the value truncated to an int, followed by its share in brackets.
                // With slices 30 and 70 (total 100), the first reads 30 followed by
                // StringUtils.toPercent(30, 100) in brackets.
                String string = "" + (int) value;
                string += "(" + StringUtils.toPercent(value, finalTotalValue) + ")";
                return string;
            }
        });
        pieData.setValueTextSize(12f);
        pieDataSet.setSliceSpace(2f);
        pieDataSet.setHighlightEnabled(true); //选中态多出一块
        // With the hole disabled, the slices fill the whole circle, and the white entry labels set
        // below are drawn on the slices.
        pie_chart.setDrawHoleEnabled(false);//设置是否显示饼状图中间的圆孔
        //设置值和描述颜色
        pie_chart.setEntryLabelColor(getResources().getColor(R.color.white));
        //最后设置数据
        pie_chart.setData(pieData);
        //刷新
        pie_chart.invalidate();
    }

    //显示柱状图
    private void showBarChart(List<DataReportWorkOrderBarFloatBean.ResultValueBean.DataListBean> ChartValue) {
        // One entry per item, placed at x = index, so bar i lines up with label strings[i].
        List<BarEntry> groupTypeNumBeanList = new ArrayList<>();
        if (ChartValue != null) {
            for (int i = 0; i < ChartValue.size(); i++) {
                groupTypeNumBeanList.add(new BarEntry(i, Float.valueOf(ChartValue.get(i).getValue())));
            }
        }

        // 得到x轴
        XAxis x = bar_chart.getXAxis();
        // Granularity 1 keeps the axis from labelling fractional x positions, which would have no
        // matching key.
        x.setGranularity(1.0f);
        if (ChartValue != null) {
            // The labels are rebuilt from each response so the formatter's array matches the
            // entries. For example, keys A, B and C give labels at x 0, 1 and 2.
            String[] strings = new String[ChartValue.size()];
            for (int i = 0; i < ChartValue.size(); i++) {
                strings[i] = ChartValue.get(i).getKey();
            }
            x.setValueFormatter(new XAxisValueFormatter(strings));
        }

        BarData barData = new BarData();
        BarDataSet barDataSet = new BarDataSet(groupTypeNumBeanList, "barchar");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bar values are shown truncated to whole numbers, so 12.8 shows as 12.
                return "" + (int) value;
            }
        });

        barDataSet.setColor(Color.parseColor("#67b7dc"));
        barDataSet.setValueTextSize(12f);
        barData.addDataSet(barDataSet);

        // setData replaces the previous response's bars, and invalidate makes the chart redraw
        // with them.
        bar_chart.setData(barData);
        bar_chart.invalidate();
    }
}
