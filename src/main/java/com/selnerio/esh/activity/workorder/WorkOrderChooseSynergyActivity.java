/*
 * Shows a two-tab screen, a list and a map, for choosing collaborating staff on one work order.
 * initData takes the work order id, a StaffInfo and the already-chosen StaffInfo list from the
 * launching Intent, and initFragments passes those values to both fragments before adding them to
 * frame_layout. Tab clicks on indicator_view switch fragments through showFragment, which leaves
 * exactly one visible. initView creates the filter pop-up that addListneer later attaches a submit
 * callback to, so initView has to run first. That callback stores the submitted bean, its JSON and
 * display labels in fields.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.selnerio.esh.domain.common.StaffInfo;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.workorder.WorkOrderChooseSynergyMapFragment;
import com.selnerio.esh.fragment.workorder.WorkOrderChooseSynergylListFragment;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderChooseSynergyActivity extends BaseAnnotationActivity {
    /**
     * Package-private so that WorkOrderChooseSynergyActivity$$ViewBinder can assign it; null until
     * binding has run.
     */
    FixedIndicatorView indicator_view;
    FrameLayout frame_layout;
    TitleLayout title_layout;

    /**
     * Index 0 is the list tab, built with the extra true argument, and index 1 the map tab; these
     * match the positions handled in the click listener.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;

    private WorkOrderChooseSynergylListFragment listFragment;
    private WorkOrderChooseSynergyMapFragment mapFragment;
    private FragmentManager fragmentManager;
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Gson JSON of the latest non-null submitted filter bean; empty until one is submitted.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> resultValues = new ArrayList<>();
    /**
     * Emptied and refilled on each submission, so it reflects only the most recent filter.
     */
    private List<String> selectedLabels = new ArrayList<>();

    private String workOrderId;
    private StaffInfo staffInfo;

    /**
     * Replaced in initData by the Intent extra, which is null when absent, so this empty list is
     * not kept after initData.
     */
    private ArrayList<StaffInfo> selectedStaffInfos = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        // The layout must provide indicator_view, frame_layout and title_layout for the binder to
        // succeed.
        return R.layout.common_slide_tab_activity;
    }

    @Override
    public void addListneer() {
        indicator_view.setOnIndicatorItemClickListener(new Indicator
                .OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // 0 shows the list and 1 the map; other positions do nothing. Either branch calls
                // listFragment.dismissStatePop, so the list fragment's pop-up is closed on every
                // tab switch.
                switch (position) {
                    case 0:
                        showFragment(listFragment);
                        listFragment.dismissStatePop();
                        break;
                    case 1:
                        showFragment(mapFragment);
                        listFragment.dismissStatePop();
                        break;
                }
                return false;
            }
        });

        //筛选条件结果
        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean bean, CustomerSettlementFilterPostBean filterBean) {
                // The stored and serialized value is bean, while labels come from the second
                // argument, filterBean.
                filterPostBean = bean;

                // Dismissing only when showing avoids acting on a pop-up that is already closed.
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // With a null bean this is skipped and filterJson keeps its earlier value.
                if (filterPostBean != null) {
                    resultValues.clear();

                    filterJson = new Gson().toJson(bean);
                }

                // 获取选中的数据
                selectedLabels.clear();
                // 客户名称
                if (filterBean.getCustomerlist() != null && filterBean.getCustomerlist().size() != 0) {
                    // Only the first customer yields a label, however many are selected.
                    selectedLabels.add(filterBean.getCustomerlist().get(0));
                }

                // 项目名称
                if (filterBean.getProlist() != null) {
                    for (int i = 0; i < filterBean.getProlist().size(); i++) {
                        selectedLabels.add(filterBean.getProlist().get(i));
                    }
                }

                // 问题分类
                if (!filterBean.getCategorylist().isEmpty()) {
                    for (int i = 0; i < filterBean.getCategorylist().size(); i++) {
                        selectedLabels.add(filterBean.getCategorylist().get(i));
                    }
                }

                // 创建时间
                if (!TextUtils.isEmpty(filterBean.getStartdate()) && !TextUtils.isEmpty(filterBean.getEnddate())) {
                    selectedLabels.add("创建时间：" + filterBean.getStartdate() + "至" + filterBean.getEnddate());
                } else if (!TextUtils.isEmpty(filterBean.getStartdate()) && TextUtils.isEmpty(filterBean.getEnddate())) {
                    selectedLabels.add("创建时间：" + filterBean.getStartdate());
                } else if (TextUtils.isEmpty(filterBean.getStartdate()) && !TextUtils.isEmpty(filterBean.getEnddate())) {
                    selectedLabels.add("创建时间：" + filterBean.getEnddate());
                }


                if (selectedLabels.size() != 0) {
                    String labelText = "";
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        labelText = labelText + selectedLabels.get(i) + ",";
                    }
                    if (labelText.endsWith(",")) {
                        labelText.substring(0, labelText.length() - 1);
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        // Closes any loading dialog from the base class before the views are set up.
        hideLoadingDialog();
        // Created before addListneer registers its submit listener on it.
        filterPop = new CustomerSettlementFilterPop(this);

        // Closing opens MainActivity without finishing this screen; the close control is hidden.
        title_layout
                .setTitle("选择协同人")
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setCloseVisible(false);

        //设置分隔线
        indicator_view.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        // 15 dp is converted to pixels so the divider padding scales with screen density.
        indicator_view.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicator_view.setDividerDrawable(getResources().getDrawable(R.drawable.frame_layout_divider_vertical));

        //设置滑动条的颜色
        ColorBar background = new ColorBar(this,
                ContextCompat.getColor(this, R.color.colorPrimaryDark), 5);
        indicator_view.setScrollBar(background);

    }

    @Override
    public void initData() {
        // Order here must match the switch positions in addListneer and the list fragment shown
        // first by initFragments.
        staffNums.add(new StaffNum(0, "列表", true));
        staffNums.add(new StaffNum(0, "地图"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicator_view.setAdapter(indicatorAdapter);

        // The extra keys must match the launcher's; absent extras leave these fields null.
        workOrderId = getIntent().getStringExtra("workOrderId");
        // 已选择协同人
        selectedStaffInfos = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        staffInfo = getIntent().getParcelableExtra("staffInfoFlag");

        // Fragment
        initFragments();
    }

    @Override
    protected void launchLogin() {
        // Finishing removes this screen from the back stack once login opens.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取Fragment
     */
    private void initFragments() {
        // Both fragments get identical parameters and are added hidden in one transaction, then
        // the list fragment is shown so the visible fragment matches tab 0.
        fragmentManager = getSupportFragmentManager();
        listFragment = new WorkOrderChooseSynergylListFragment();
        mapFragment = new WorkOrderChooseSynergyMapFragment();
        // setParams is called before the fragments are added, so neither is attached without its
        // values.
        listFragment.setParams(workOrderId, staffInfo, selectedStaffInfos);
        mapFragment.setParams(workOrderId, staffInfo, selectedStaffInfos);
        // 展示之前 先隐藏
        fragmentManager.beginTransaction()
                .add(R.id.frame_layout, listFragment)
                .hide(listFragment)
                .add(R.id.frame_layout, mapFragment)
                .hide(mapFragment)
                .show(listFragment)
                .commit();

    }

    /**
     * Hiding both fragments before showing the requested one guarantees only that one is visible,
     * whatever the previous state.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(listFragment)
                .hide(mapFragment)
                .show(fragment)
                .commit();
    }
}
