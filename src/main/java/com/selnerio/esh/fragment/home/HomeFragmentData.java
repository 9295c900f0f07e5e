/*
 * Shows a data dashboard: a chosen service network and date range feed server reports. These are
 * drawn as a briefing grid, a work-order line chart, an achievement pie chart, an accessory grid,
 * settlement and customer lists, and staff and network rankings. initData sets both dates to today
 * and loads the network list, which picks the first network and then calls loadHomeData to fill
 * every section from one response. Later, each radio group reloads one section; the date popup
 * calls loadHomeData; the network and date result screens, pull-to-refresh, a bus event and a
 * granted permission call refreshAllData. Every request reads the shared filter fields when its
 * URL is built.
 */
package com.selnerio.esh.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity;
import com.selnerio.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.selnerio.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.selnerio.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.selnerio.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.selnerio.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.selnerio.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.selnerio.esh.activity.home.HomeFragmentDataChooseNetActivity;
import com.selnerio.esh.activity.home.HomePageDataChooseDateActivity;
import com.selnerio.esh.adapter.home.HomeFragmentCustomerAdapter;
import com.selnerio.esh.adapter.home.HomeFragmentDataAccessoryAdapter;
import com.selnerio.esh.adapter.home.HomeFragmentDataPresentationAdapter;
import com.selnerio.esh.adapter.home.HomeFragmentRankAdapter;
import com.selnerio.esh.adapter.home.HomeFragmentSettlementAdapter;
import com.selnerio.esh.adapter.home.HomeFragmentStaffRankAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.common.Constants;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.home.HomePageDataAccessoryBean;
import com.selnerio.esh.domain.home.HomePageDataAccessoryItemBean;
import com.selnerio.esh.domain.home.HomePageDataBean;
import com.selnerio.esh.domain.home.HomePageDataStaffBean;
import com.selnerio.esh.domain.home.HomePageDataStaffItemBean;
import com.selnerio.esh.domain.home.HomePageDataWorkBean;
import com.selnerio.esh.domain.home.HomePageDataWorkItemBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DateUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.popanddialog.application.datareport.XAxisValueFormatter;
import com.selnerio.esh.view.popanddialog.home.PopHomePageSelectDate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener only for the two selector rows, which initView registers. The section
 * headers are wired separately, by the generated binder, to onViewClicked.
 */
public class HomeFragmentData extends BaseAnnotationFragment implements View.OnClickListener {
  private HomeFragmentDataPresentationAdapter presentationAdapter;
  private HomeFragmentDataAccessoryAdapter accessoryAdapter;
  private HomeFragmentSettlementAdapter settlementAdapter;
  private HomeFragmentCustomerAdapter customerAdapter;
  private HomeFragmentRankAdapter rankAdapter;
  private HomeFragmentStaffRankAdapter staffRankAdapter;
  /**
   * Each list holds the latest data of one section. Responses assign a new list to the field
   * instead of filling the old one, so the matching refresh method must run afterwards to hand the
   * new reference to its adapter.
   */
  private List<HomePageDataBean.ResultValueBean.BriefingDataBean.DataListBean> briefingList = new ArrayList<>();
  private List<HomePageDataAccessoryItemBean> accessoryList = new ArrayList<>();
  private List<HomePageDataBean.ResultValueBean.StatementDataBean.DataListBean> settlementList = new ArrayList<>();
  private List<HomePageDataBean.ResultValueBean.CustomerDataBean.DataListBean> customerList = new ArrayList<>();
  /**
   * The staff and network rankings share one item type because both responses are parsed with
   * HomePageDataStaffBean.
   */
  private List<HomePageDataStaffItemBean.DataListBean> staffList = new ArrayList<>();
  private List<HomePageDataStaffItemBean.DataListBean> netRankList = new ArrayList<>();
  /**
   * The two request codes only need to differ from each other; onActivityResult uses them to tell
   * the network result from the date result.
   */
  private final int netRequestCode = 97;
  private final int dateRequestCode = 4193;
  /**
   * Both dates stay empty until initData sets them to today. They are then sent as query
   * parameters in whatever text form DateUtils.getToday or the date pickers produce.
   */
  private String startDate = "";
  private String endDate = "";
  private List<NetSettlementChooseNetBean.ResultValueBean> netResultList = new ArrayList<>();
  /**
   * Stays empty if the network list comes back empty and the user picks nothing; requests then
   * carry an empty netWorkId parameter.
   */
  private String netWorkId = "";
  /**
   * Label handed to the date screen so it receives the current choice. Only that screen's result
   * updates it; the date popup does not.
   */
  private String dateName = "本月";
  /**
   * Default period type. It is also the fallback when the date screen returns no reportTimeType
   * extra, and the popup path leaves it unchanged.
   */
  private int reportTimeType = 8;
  /**
   * The section filters start at 1 and are set by the radio listeners: order and performance take
   * 1 to 3, accessory takes 1 or 2, and staff and network take 1 to 4. Each one is sent as the
   * dataType parameter of its own section request only.
   */
  private int orderDataType = 1;
  private int performanceDataType = 1;
  private int accessoryDataType = 1;
  private int staffDataType = 1;
  private int netDataType = 1;
  /**
   * Starts as an empty bean so the network screen can be opened before the list loads. It is
   * replaced by the first listed network or by the bean that screen returns.
   */
  private NetSettlementChooseNetBean.ResultValueBean selectedNet = new NetSettlementChooseNetBean.ResultValueBean();

  /**
   * Re-sends the list field to the adapter; it must run after each response because the response
   * replaces the field with a new list.
   */
  private void refreshSettlementAdapter() {
    settlementAdapter.setData(settlementList);
  }

  private void refreshStaffRankAdapter() {
    staffRankAdapter.setData(staffList);
  }

  /**
   * Needs selectDatePopup, which initView creates, so it has to run after initView; otherwise the
   * popup listener line throws a NullPointerException.
   */
  @Override
  public void addListneer() {
    // Of the two callbacks only b does anything: it reloads every section.
    mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void a(@NonNull RefreshLayout refreshLayout) {
      }

      @Override
      public void b(@NonNull RefreshLayout refreshLayout) {
        refreshAllData();
      }

    });

    // Maps the checked button to orderDataType and reloads only the work-order chart. An unmatched
    // id changes nothing and sends no request. The other radio groups below follow the same
    // pattern, each with its own field and loader.
    rg_order.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_all:
            orderDataType = 1;
            loadOrderData();
            break;
          case R.id.rb_examine:
            orderDataType = 2;
            loadOrderData();
            break;
          case R.id.rb_multi:
            orderDataType = 3;
            loadOrderData();
            break;
        }
      }
    });

    rg_performance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_all_p:
            performanceDataType = 1;
            loadPerformanceData();
            break;
          case R.id.rb_claim_p:
            performanceDataType = 2;
            loadPerformanceData();
            break;
          case R.id.rb_trans_p:
            performanceDataType = 3;
            loadPerformanceData();
            break;
        }
      }
    });

    rg_accessory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_old:
            accessoryDataType = 1;
            loadAccessoryData();
            break;
          case R.id.rb_new:
            accessoryDataType = 2;
            loadAccessoryData();
            break;
        }
      }
    });

    rg_staff.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rb_customer:
            staffDataType = 1;
            loadStaffData();
            break;
          case R.id.rb_review:
            staffDataType = 2;
            loadStaffData();
            break;
          case R.id.rb_sattlement:
            staffDataType = 3;
            loadStaffData();
            break;
          case R.id.rb_complaint:
            staffDataType = 4;
            loadStaffData();
            break;
        }
      }
    });

    rg_net.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
          case R.id.rb_wdb:
            netDataType = 1;
            loadNetData();
            break;
          case R.id.rb_test_shop:
            netDataType = 2;
            loadNetData();
            break;
          case R.id.rb_self:
            netDataType = 3;
            loadNetData();
            break;
          case R.id.rb_third:
            netDataType = 4;
            loadNetData();
            break;
        }
      }
    });

    // Choosing a period in the popup stores its label and dates, then calls loadHomeData, which
    // refreshes every section in one request. reportTimeType and dateName keep their previous
    // values.
    selectDatePopup.setOnSelectListener(new PopHomePageSelectDate.OnSelectLsitener() {
      @Override
      public void onSelect(String name, String start, String end) {
        tv_select_date.setText(name);
        startDate = start;
        endDate = end;
        loadHomeData();
        selectDatePopup.dismiss();
      }

      @Override
      public void onDismiss() {
        selectDatePopup.dismiss();
      }
    });
  }

  /**
   * Registering here pairs with the unregister in onDestroy. Both dates start as today's date.
   * loadNetList chains into loadHomeData, so the first home load waits until a network has been
   * chosen. The progress bar shown here is hidden by the requests' onFinished handlers.
   */
  @Override
  public void initData() {
    EventBus.getDefault().register(this);
    endDate = DateUtils.getToday();
    startDate = endDate;
    pb.setVisibility(View.VISIBLE);
    loadNetList();
  }

  @Override
  public void initView() {
    hideLoadingDialog();
    mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
    mRefresh.f(false);
    // The adapters must exist before any response arrives, because every success handler pushes
    // data into them.
    presentationAdapter = new HomeFragmentDataPresentationAdapter(mContext);
    accessoryAdapter = new HomeFragmentDataAccessoryAdapter(mContext);
    settlementAdapter = new HomeFragmentSettlementAdapter(mContext);
    customerAdapter = new HomeFragmentCustomerAdapter(mContext);
    rankAdapter = new HomeFragmentRankAdapter(mContext);
    staffRankAdapter = new HomeFragmentStaffRankAdapter(mContext);
    // Chart styling is applied once here; showLineChart and showPieChart set only the labels, data
    // and per-draw options.
    setupLineChart();
    setupPieChart();
    grid_view_presentation.setAdapter(presentationAdapter);
    grid_view_accessory.setAdapter(accessoryAdapter);
    list_view_settlement.setAdapter(settlementAdapter);
    list_view_customer.setAdapter(customerAdapter);
    list_view_staff.setAdapter(staffRankAdapter);
    list_view_net.setAdapter(rankAdapter);
    rl_select_net.setOnClickListener(this);
    rl_select_date.setOnClickListener(this);
    // Created here because addListneer attaches its select listener to this instance.
    selectDatePopup = new PopHomePageSelectDate(mContext);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The network screen returns the picked bean as a Serializable under "list". Storing it in
    // selectedNet passes it to the next opening of that screen, and netWorkId changes the filter
    // of every following request.
    if (requestCode == netRequestCode && resultCode == Activity.RESULT_OK) {
      NetSettlementChooseNetBean.ResultValueBean bean = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra(
          "list");
      selectedNet = bean;
      tv_select_net.setText(bean.getName());
      netWorkId = bean.getID();
      refreshAllData();
    } else if (requestCode == dateRequestCode && resultCode == Activity.RESULT_OK) {
      String name = data.getStringExtra("name");
      // Falls back to 8, the field's initial value, when the extra is absent; the dates and the
      // label come straight from the extras.
      reportTimeType = data.getIntExtra("reportTimeType", 8);
      startDate = data.getStringExtra("startDate");
      endDate = data.getStringExtra("endDate");
      tv_select_date.setText(name);
      dateName = name;
      // Unlike the popup path, this reloads section by section, so each section keeps its current
      // dataType filter, which loadHomeData does not send.
      refreshAllData();
    }
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.rl_select_net:
        intent = new Intent(mContext, HomeFragmentDataChooseNetActivity.class);
        // The network screen receives the current selection and a heading via the title extra.
        intent.putExtra("data", selectedNet);
        intent.putExtra("title", "网点");
        startActivityForResult(intent, netRequestCode);
        break;
      case R.id.rl_select_date:
        intent = new Intent(mContext, HomePageDataChooseDateActivity.class);
        // The date screen receives the current label and dates. It returns new ones under the same
        // keys, plus reportTimeType, and onActivityResult reads them.
        intent.putExtra("name", dateName);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        startActivityForResult(intent, dateRequestCode);
        break;
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Balances the register in initData; without it the bus would keep delivering refresh events
    // to a destroyed fragment.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home_data;
  }

  @Override
  public void onJustDoIt(boolean isGranted) {
    super.onJustDoIt(isGranted);
    // Only a granted result reloads. Any exception thrown while starting the requests is caught
    // and discarded, so a failed start leaves the screen as it was.
    if (isGranted) {
      try {
        refreshAllData();
      } catch (Exception e) {

      }
    }
  }

  /**
   * Delivered on the main thread, so refreshAllData can touch views. Any MessageEvent whose text
   * equals this key reloads every section; other events are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    if (event.getMessage().equals("HOME_FRAGMENT_DATA_REFRESH")) {
      refreshAllData();
    }
  }

  /**
   * Filled by the generated binder, which is why these view fields are package-private. They are
   * null before binding and after unbinding.
   */
  SmartRefreshLayout mRefresh;
  ProgressBar pb;
  TextView tv_select_net;
  MyGridView grid_view_presentation;//数据简报布局
  MyGridView grid_view_accessory;//配件中心布局
  RadioGroup rg_order;//总工单布局
  RadioGroup rg_performance;//关键业绩布局
  RadioGroup rg_accessory;//配件中心布局
  RadioGroup rg_staff;//人员排行布局
  RadioGroup rg_net;//网点排行布局
  ScrollView scroll_view;//滑动控件
  ExpendListView list_view_settlement;//清算中心布局
  ExpendListView list_view_customer;//客服服务布局
  ExpendListView list_view_staff;//人员排行布局
  ExpendListView list_view_net;//网点排行布局
  RelativeLayout rl_select_net;//选择网点布局
  RelativeLayout rl_select_date;//选择日期布局
  private PopHomePageSelectDate selectDatePopup;

  /**
   * Target of the binder's debounced listeners on the seven section headers. Each opens the
   * matching report screen without extras, and any other id is ignored.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_order:
        startActivity(new Intent(mContext, DataReportWorkOrderActivity.class));
        break;
      case R.id.ll_performance:
        startActivity(new Intent(mContext, DataReportPerformanceActivity.class));
        break;
      case R.id.ll_accessory:
        startActivity(new Intent(mContext, DataReportAccessoryActivity.class));
        break;
      case R.id.ll_settlement:
        startActivity(new Intent(mContext, DataReportSettlementActivity.class));
        break;
      case R.id.ll_customer:
        startActivity(new Intent(mContext, DataReportCustomerActivity.class));
        break;
      case R.id.ll_staff:
        startActivity(new Intent(mContext, DataReportStaffActivity.class));
        break;
      case R.id.ll_net:
        startActivity(new Intent(mContext, DataReportNetActivity.class));
        break;
    }
  }

  /**
   * 刷新所有的数据
   */
  private void refreshAllData() {
    // Starts six independent requests that finish in any order. Each one's onFinished hides the
    // progress bar, so it disappears when the first completes. The briefing call covers only
    // briefing, settlement and customer data and the header visibility; the other five calls fill
    // the remaining sections with their dataType filters.
    loadBriefingData();//加载数据简报
    loadOrderData();//加载总工单
    loadAccessoryData();//加载配件中心
    loadNetData();//网点排行
    loadPerformanceData();//关键业绩
    loadStaffData();//人员排行
  }

  /**
   * 加载内勤人员排行
   */
  private void loadStaffData() {
    // The URL is the endpoint constant followed directly by the service space id, then the
    // filters, all read at this moment, so a filter changed later needs a new request. On
    // ResultCode 0 the first result's data list replaces staffList. Any other code leaves the
    // ranking as it was, and unparsable JSON is only logged.
    HttpRequestUtils.request(
        ConstantValue.getDataBoardStaff +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&dataType=" +
            staffDataType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
            super.onFinished();
            // Runs after success or error alike, so the progress bar is hidden either way.
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                HomePageDataStaffBean bean = new Gson().fromJson(result,
                    HomePageDataStaffBean.class);
                // Only the first element of ResultValue is used.
                staffList = bean.getResultValue().get(0).getDataList();
                refreshStaffRankAdapter();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  private void refreshRankAdapter() {
    rankAdapter.setData(netRankList);
  }

  /**
   * 加载网点排行
   */
  private void loadNetData() {
    // Same shape as the staff request but sends netDataType. The response, parsed with the staff
    // bean type, goes to netRankList and then to the network ranking adapter.
    HttpRequestUtils.request(
        ConstantValue.getDataBoardNetWork +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&dataType=" +
            netDataType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
            super.onFinished();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                HomePageDataStaffBean bean = new Gson().fromJson(result,
                    HomePageDataStaffBean.class);
                netRankList = bean.getResultValue().get(0).getDataList();
                refreshRankAdapter();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * 加载总工单
   */
  private void loadOrderData() {
    // Hands the whole ResultValue to showLineChart, which draws from its first item. This handler
    // catches every Exception, so a failure while drawing the chart also hides the whole scroll
    // view.
    HttpRequestUtils.request(
        ConstantValue.getDataBoardWorkOrder +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&dataType=" +
            orderDataType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
            super.onFinished();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                HomePageDataWorkBean bean = new Gson().fromJson(result,
                    HomePageDataWorkBean.class);
                showLineChart(bean.getResultValue());
              }
            } catch (Exception e) {
              e.printStackTrace();
              scroll_view.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * 加载关键业绩
   */
  private void loadPerformanceData() {
    // Feeds the first result's data list to the pie chart. A slice value that fails to parse there
    // lands in the catch and hides the scroll view.
    HttpRequestUtils.request(
        ConstantValue.getDataBoardAchievement +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&dataType=" +
            performanceDataType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
            super.onFinished();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                HomePageDataWorkBean bean = new Gson().fromJson(result,
                    HomePageDataWorkBean.class);
                showPieChart(bean.getResultValue().get(0).getDataList());
              }
            } catch (Exception e) {
              e.printStackTrace();
              scroll_view.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * Calls the dashboard endpoint without a dataType and updates only the briefing grid, the
   * settlement and customer lists, and the header visibility. ResultCode 0 shows the scroll view.
   * Any other code, bad JSON or a network error hides the whole scroll view, so one failed
   * briefing call blanks every section.
   */
  private void loadBriefingData() {
    HttpRequestUtils.request(
        ConstantValue.getDataBoard +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                scroll_view.setVisibility(View.VISIBLE);

                briefingList.clear();//清空数据

                HomePageDataBean bean = new Gson().fromJson(result, HomePageDataBean.class);
                briefingList = bean.getResultValue().getBriefingData().getDataList();//数据简报数据加载
                settlementList = bean.getResultValue().getStatementData().getDataList();//清算中心
                customerList = bean.getResultValue().getCustomerData().getDataList();//客服服务
                refreshPresentationAdapter();
                refreshSettlementAdapter();
                refreshCustomerAdapter();
                updateModuleVisibility(bean.getResultValue());
              } else {
                scroll_view.setVisibility(View.GONE);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              scroll_view.setVisibility(View.GONE);
            }
          }

          @Override
          public void onFinished() {
            super.onFinished();
            // The binder nulls this field on unbind, so a response that arrives after the views
            // are released returns before touching them.
            if (mRefresh == null)
              return;
            mRefresh.c();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            if (scroll_view != null)
              scroll_view.setVisibility(View.GONE);
          }
        });
  }

  /**
   * Same endpoint and filters as loadBriefingData, but reads every section from the one response:
   * both charts, the grids, the lists and both rankings. Used for the first load after the network
   * list and for date choices made in the popup.
   */
  private void loadHomeData() {
    HttpRequestUtils.request(
        ConstantValue.getDataBoard +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                scroll_view.setVisibility(View.VISIBLE);

                briefingList.clear();//清空数据

                HomePageDataBean bean = new Gson().fromJson(result, HomePageDataBean.class);
                briefingList = bean.getResultValue().getBriefingData().getDataList();//数据简报数据加载
                accessoryList = bean.getResultValue().getAccessorysData().getDataList();//配件中心
                settlementList = bean.getResultValue().getStatementData().getDataList();//清算中心
                customerList = bean.getResultValue().getCustomerData().getDataList();//客服服务
                // The rankings are nested one level deeper here than in the per-section responses,
                // so the first entry's own data list is taken.
                staffList = bean.getResultValue().getStaffData().getDataList().get(0).getDataList();//人员排行
                netRankList = bean.getResultValue().getNetWorkData().getDataList().get(0)
                    .getDataList();//网点排行
                refreshPresentationAdapter();
                showLineChart(bean.getResultValue().getWorkOrderData().getDataList());
                showPieChart(
                    bean.getResultValue().getAchievementsData().getDataList().get(0).getDataList());
                refreshAccessoryAdapter();
                refreshSettlementAdapter();
                refreshCustomerAdapter();
                refreshStaffRankAdapter();
                refreshRankAdapter();
                updateModuleVisibility(bean.getResultValue());
              } else {
                scroll_view.setVisibility(View.GONE);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              scroll_view.setVisibility(View.GONE);
            }
          }

          @Override
          public void onFinished() {
            super.onFinished();
            mRefresh.c();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            if (scroll_view != null)
              scroll_view.setVisibility(View.GONE);
          }
        });
  }

  /**
   * 加载网点列表
   */
  private void loadNetList() {
    // Requests the first page of up to 20 networks. On success the first entry becomes the
    // selection: it is marked checked, its name is shown and its ID becomes netWorkId.
    // loadHomeData then runs even if the list is empty. For example, with networks A and B
    // returned, every later request carries A's ID. On error the empty view is shown and no home
    // data is requested.
    HttpRequestUtils.request(
        ConstantValue.getHomeServiceNetworks +
            getPreferences().getServiceSpaceId() +
            "&pageSize=20&pageIndex=1&userId=" +
            getPreferences().getUserId() +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType(),
        new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
            showEmptyView();
          }

          @Override
          public void onFinished() {
            super.onFinished();
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            NetSettlementChooseNetBean bean = new Gson().fromJson(result,
                NetSettlementChooseNetBean.class);
            netResultList = bean.getResultValue();

            if (netResultList.size() != 0) {
              netResultList.get(0).setChecked(true);
              tv_select_net.setText(netResultList.get(0).getName());
              netWorkId = netResultList.get(0).getID();
              selectedNet = netResultList.get(0);
            }
            loadHomeData();
          }
        });
  }

  /**
   * 显示线型图表
   */
  private void showLineChart(List<HomePageDataWorkItemBean> ls) {
    // Reads only the first item of ls: its data list gives the points, and its title names the
    // data set.
    List<Entry> entries = new ArrayList<>();

    // An empty series shows the no-data panel and hides the chart, leaving entries empty.
    if (ls.get(0).getDataList().isEmpty()) {
      ll_line_no_data.setVisibility(View.VISIBLE);
      line_chart.setVisibility(View.GONE);
    } else {
      ll_line_no_data.setVisibility(View.GONE);
      line_chart.setVisibility(View.VISIBLE);
      for (int i = 0; i < ls.get(0).getDataList().size(); i++) {
        // The x value is the index, so points are evenly spaced whatever their keys are; three
        // items give x = 0, 1 and 2.
        entries.add(new Entry(i, ls.get(0).getDataList().get(i).getValue()));
      }
    }

    XAxis xAxis = line_chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴显示位置
    // Granularity 1 keeps the axis steps on whole numbers, so every label lines up with an index.
    xAxis.setGranularity(1);
    if (ls != null) {
      // labels[i] is the key of point i, and XAxisValueFormatter maps an x value back to it; with
      // keys A, B and C, the tick at x = 1 shows B.
      String[] labels = new String[ls.get(0).getDataList().size()];
      for (int i = 0; i < ls.get(0).getDataList().size(); i++) {
        labels[i] = ls.get(0).getDataList().get(i).getKey();
      }
      // Asks for about three labels, so a long series shows only some of its keys.
      xAxis.setLabelCount(3);
      xAxis.setValueFormatter(new XAxisValueFormatter(labels));
    }

    LineDataSet dataSet = new LineDataSet(entries, ls.get(0).getTitle());
    //设置线宽
    dataSet.setLineWidth(1.5f);
    //设置图标半径
    dataSet.setCircleRadius(4.5f);
    //设置图标原点颜色
    dataSet.setCircleColor(getResources().getColor(R.color.blue_4dadfe));
    // Draws a smooth horizontal Bezier curve through the points, in the same blue as the dots.
    dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    dataSet.setColor(getResources().getColor(R.color.blue_4dadfe));
    //设置填充图颜色
    dataSet.setDrawFilled(true);
    dataSet.setFillColor(Color.parseColor("#67b7dc"));
    dataSet.setFillColor(getResources().getColor(R.color.blue_4dadfe));
    // An alpha of 127 out of 255 makes the fill about half transparent.
    dataSet.setFillAlpha(127);

    LineData mLineData = new LineData(dataSet);
    // Point labels are cut at the decimal point of the float's text: 12.0 prints 12 and 7.9 prints
    // 7, so fractions are truncated, not rounded.
    mLineData.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        String sValue = value + "";
        if (sValue.length() == 0) {
          return sValue;
        }
        return sValue.substring(0, sValue.indexOf("."));
      }
    });

    line_chart.setNoDataText("暂无数据");
    line_chart.setData(mLineData);
    // invalidate forces a redraw with the new data.
    line_chart.invalidate();
  }

  /**
   * 加载配件中心
   */
  private void loadAccessoryData() {
    // Here ResultValue itself is the item list and replaces accessoryList. As with the chart
    // loaders, any exception hides the whole scroll view.
    HttpRequestUtils.request(
        ConstantValue.getDataBoardAccessory +
            getPreferences().getServiceSpaceId() +
            "&userId=" +
            getPreferences().getUserId() +
            "&reportTimeType=" +
            reportTimeType +
            "&dataType=" +
            accessoryDataType +
            "&startDate=" +
            startDate +
            "&endDate=" +
            endDate +
            "&serviceNetworkId=" +
            getPreferences().getServiceNetworkId() +
            "&serviceNetworkType=" +
            getPreferences().getServiceNetworkType() +
            "&netWorkId=" +
            netWorkId, new HttpCommonCallBackListener() {
          @Override
          public void onError(Throwable ex, boolean isOnCallback) {
            super.onError(ex, isOnCallback);
          }

          @Override
          public void onFinished() {
            super.onFinished();
            pb.setVisibility(View.GONE);
          }

          @Override
          public void onSuccess(String result) {
            super.onSuccess(result);
            try {
              JSONObject jsonObject = new JSONObject(result);
              if (jsonObject.getInt("ResultCode") == 0) {
                HomePageDataAccessoryBean bean = new Gson().fromJson(result,
                    HomePageDataAccessoryBean.class);
                accessoryList = bean.getResultValue();
                refreshAccessoryAdapter();
              }
            } catch (Exception e) {
              e.printStackTrace();
              scroll_view.setVisibility(View.GONE);
            }
          }
        });
  }

  /**
   * 根据服务端返回的数据,显示或者隐藏对应的模块
   */
  private void updateModuleVisibility(HomePageDataBean.ResultValueBean bean) {
    // 总工单模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isOrderClickable = bean.getWorkOrderData().isClick();
    // Hiding a header also removes its way into the report screen that onViewClicked opens.
    ll_order.setVisibility(isOrderClickable ? View.VISIBLE : View.GONE);

    // 关键性能模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isPerformanceClickable = bean.getAchievementsData().isClick();
    ll_performance.setVisibility(isPerformanceClickable ? View.VISIBLE : View.GONE);

    // 配件中心模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isAccessoryClickable = bean.getAccessorysData().isClick();
    ll_accessory.setVisibility(isAccessoryClickable ? View.VISIBLE : View.GONE);

    // 清算中心模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isSettlementClickable = bean.getStatementData().isClick();
    ll_settlement.setVisibility(isSettlementClickable ? View.VISIBLE : View.GONE);

    // 客服服务模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isCustomerClickable = bean.getCustomerData().isClick();
    ll_customer.setVisibility(isCustomerClickable ? View.VISIBLE : View.GONE);

    // 人员排行模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isStaffClickable = bean.getStaffData().isClick();
    ll_staff.setVisibility(isStaffClickable ? View.VISIBLE : View.GONE);

    // 网点排行模块:如果 IsClick 为 false，不展示此模块；为 true 时，展示此模块
    boolean isNetWorkClickable = bean.getNetWorkData().isClick();
    ll_net.setVisibility(isNetWorkClickable ? View.VISIBLE : View.GONE);
  }

  /**
   * 饼状图
   */
  private void showPieChart(List<HomePageDataWorkItemBean.DataListBean> ls) {
    // The running total of all slice values is the base for each slice's percentage.
    float sum = 0;//记录总数
    List<PieEntry> entries = new ArrayList<>();
    // An empty list shows the no-data panel. Otherwise each item becomes a slice labelled by its
    // key, with its text value parsed by Float.valueOf, which throws NumberFormatException on text
    // that is not a number.
    if (ls.isEmpty()) {
      entries = null;
      ll_bar_no_data.setVisibility(View.VISIBLE);
    } else {
      ll_bar_no_data.setVisibility(View.GONE);
      for (int i = 0; i < ls.size(); i++) {
        entries.add(new PieEntry(Float.valueOf(ls.get(i).getValue()), ls.get(i).getKey()));
        sum += Float.valueOf(ls.get(i).getValue());
      }
    }

    // Copied into a final local because the anonymous formatter below can only capture effectively
    // final variables.
    final float finalSum = sum;
    PieDataSet pieDataSet = new PieDataSet(entries, "");
    ArrayList<Integer> colors = new ArrayList<Integer>();
    // Slices take the shared accent colors in order; the chart library cycles through them when
    // slices outnumber colors.
    for (int color : Constants.accentColors) {
      colors.add(color);
    }

    pieDataSet.setColors(colors);

    PieData pieData = new PieData(pieDataSet);
    pieData.setDrawValues(true);
    // Slices receive raw values because setupPieChart turns percent values off, so the label is
    // built here. With slices 30 and 90 the total is 120, and the first slice shows 30 followed by
    // StringUtils.toPercent(30, 120) in parentheses. The value is cast to int first, so 30.7 shows
    // as 30.
    pieData.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        String s = (int) value + "";
        s += "(" +
            StringUtils.toPercent(value, finalSum) +
            ")";
        return s;
      }
    });
    pieData.setValueTextSize(12f);
    pieDataSet.setSliceSpace(0f);

    pieDataSet.setHighlightEnabled(true);
    // Values are drawn outside the slices, leaving the slice interior for the entry labels, whose
    // color is set below.
    pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
    pie_chart.setDrawHoleEnabled(true);
    // The hole radius is a percentage of the pie radius, so half the pie's radius is hollow.
    pie_chart.setHoleRadius(50);
    pie_chart.setEntryLabelColor(getResources().getColor(R.color.black_323232));
    pie_chart.setData(pieData);
    pie_chart.invalidate();
  }

  /**
   * 初始化线型图表
   */
  private void setupLineChart() {
    line_chart.setDrawBorders(false);
    line_chart.setExtraTopOffset(20);
    line_chart.setExtraLeftOffset(10);
    line_chart.setExtraRightOffset(28);//设置图表右侧偏移量
    XAxis xAxis = line_chart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴显示位置

    YAxis yLAxis = line_chart.getAxisLeft();
    // Left-axis labels use the same cut-at-the-decimal-point formatter as the point values, so 2.5
    // shows as 2.
    yLAxis.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        String sValue = value + "";
        if (sValue.length() == 0) {
          return sValue;
        }
        return sValue.substring(0, sValue.indexOf("."));
      }
    });
    // Pins the y axis at zero, so it starts there rather than at the smallest value.
    yLAxis.setAxisMinimum(0);

    YAxis yRAxis = line_chart.getAxisRight();
    yRAxis.setEnabled(false); //隐藏右侧Y轴

    Legend legend = line_chart.getLegend();
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//设置图例显示位置
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    legend.setEnabled(false);

    // A disabled Description removes the chart's description text.
    Description description = new Description();
    description.setEnabled(false);
    line_chart.setDescription(description);

    line_chart.setNoDataText("暂无数据");
  }

  /**
   * 初始化饼状图
   */
  private void setupPieChart() {
    pie_chart.setNoDataText("暂无数据");
    Description description = new Description();
    // Blank description text keeps the description empty, while the legend below stays on, at the
    // top, centered and horizontal.
    description.setText("");
    pie_chart.setDescription(description);
    Legend legend = pie_chart.getLegend();
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//设置图例显示位置
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    legend.setEnabled(true);
    pie_chart.setRotationEnabled(false);//设置是否可以旋转动画
    pie_chart.setRotationAngle(30);//设置旋转的角度
    // A transparent circle radius of 0 removes the translucent ring around the hole.
    pie_chart.setTransparentCircleRadius(0f);
    pie_chart.setUsePercentValues(false);//不使用百分比显示
  }

  /**
   * 配件中心数据刷新
   */
  private void refreshAccessoryAdapter() {
    // Like the other refresh methods, this must run after each reassignment of accessoryList.
    accessoryAdapter.setData(accessoryList);
  }

  /**
   * More views filled by the binder: the arrow checkbox, both charts, the seven clickable section
   * headers, the two no-data panels and the date label.
   */
  CheckBox img_arrow_type;
  LineChart line_chart;
  PieChart pie_chart;
  LinearLayout ll_order;
  LinearLayout ll_performance;
  LinearLayout ll_accessory;
  LinearLayout ll_settlement;
  LinearLayout ll_customer;
  LinearLayout ll_staff;
  LinearLayout ll_net;
  LinearLayout ll_bar_no_data;
  LinearLayout ll_line_no_data;
  TextView tv_select_date;

  /**
   * 数据简报数据刷新
   */
  private void refreshPresentationAdapter() {
    presentationAdapter.setData(briefingList);
  }

  private void refreshCustomerAdapter() {
    customerAdapter.setData(customerList);
  }
}
