/*
 * Shows a two-tab screen, a list tab and a map tab, for picking staff for one work order. initData
 * reads the work order id, a StaffInfo and the already-chosen StaffInfo list from the launching
 * Intent, and initFragments hands those same three values to both fragments before placing them in
 * frame_layout. Tab clicks on indicator_view go through showFragment, which keeps exactly one
 * fragment visible. initView builds the filter pop-up and addListneer attaches its submit
 * callback, so initView must run before addListneer or filterPop is still null. The callback keeps
 * the submitted bean, its Gson JSON and a list of display labels in fields.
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
import com.selnerio.esh.fragment.workorder.WorkOrderChoosePrincipalListFragment;
import com.selnerio.esh.fragment.workorder.WorkOrderChoosePrincipalMapFragment;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderChoosePrincipalActivity extends BaseAnnotationActivity {
    /**
     * Package-private so that WorkOrderChoosePrincipalActivity$$ViewBinder can assign it from
     * R.id.indicator_view; it stays null until that binder has run.
     */
    FixedIndicatorView indicator_view;
    FrameLayout frame_layout;
    TitleLayout title_layout;

    /**
     * Tab entries in display order: index 0 is the list tab, built with the extra true argument,
     * and index 1 is the map tab; these indexes are the positions the click listener switches on.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;

    private WorkOrderChoosePrincipalListFragment listFragment;
    private WorkOrderChoosePrincipalMapFragment mapFragment;
    private FragmentManager fragmentManager;
    private CustomerSettlementFilterPop filterPop;
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Holds the Gson JSON of the last non-null submitted filter bean; it stays empty until a
     * filter is submitted.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> resultValues = new ArrayList<>();
    /**
     * Cleared and refilled on every filter submission, so it only ever reflects the latest one.
     */
    private List<String> selectedLabels = new ArrayList<>();

    private String workOrderId;
    private StaffInfo staffInfo;

    /**
     * Overwritten in initData by the Intent extra, which is null when the launcher put no such
     * extra, so this initial empty list does not outlive initData.
     */
    private ArrayList<StaffInfo> selectedStaffInfos = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        // The layout must contain indicator_view, frame_layout and title_layout, because the
        // binder requires all three and fails if any id is missing.
        return R.layout.common_slide_tab_activity;
    }

    @Override
    public void addListneer() {
        indicator_view.setOnIndicatorItemClickListener(new Indicator
                .OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Position 0 shows the list and 1 the map; any other position changes nothing.
                // Both branches call listFragment.onTabSwitched, so the list fragment is told
                // about every switch, including a switch to the map.
                switch (position) {
                    case 0:
                        showFragment(listFragment);
                        listFragment.onTabSwitched();
                        break;
                    case 1:
                        showFragment(mapFragment);
                        listFragment.onTabSwitched();
                        break;
                }
                return false;
            }
        });

        //筛选条件结果
        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean bean, CustomerSettlementFilterPostBean filterBean) {
                // bean is what gets stored and serialized, while the labels below are built from
                // the second argument, filterBean.
                filterPostBean = bean;

                // Dismisses the pop-up only when it is still open, so a submit arriving after it
                // closed is harmless.
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // A null bean skips this block, leaving filterJson and resultValues as the
                // previous submission left them.
                if (filterPostBean != null) {
                    resultValues.clear();

                    filterJson = new Gson().toJson(bean);
                }

                // 获取选中的数据
                selectedLabels.clear();
                // 客户名称
                if (filterBean.getCustomerlist() != null && filterBean.getCustomerlist().size() != 0) {
                    // Only the first customer becomes a label, even when the list holds several.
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
                        labelText = labelText.substring(0, labelText.length() - 1);
                    }
                }

            }
        });
    }

    @Override
    public void initView() {
        // Must exist before addListneer registers its submit listener on it.
        filterPop = new CustomerSettlementFilterPop(this);

        // Closing starts MainActivity without finishing this screen; the close control is hidden
        // here.
        title_layout
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setCloseVisible(false);

        //设置分隔线
        indicator_view.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        // Padding is given in dp and converted to pixels, so 15 dp scales with screen density.
        indicator_view.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicator_view.setDividerDrawable(getResources().getDrawable(R.drawable.frame_layout_divider_vertical));

        //设置滑动条的颜色
        ColorBar background = new ColorBar(this,
                ContextCompat.getColor(this, R.color.colorPrimaryDark), 5);
        indicator_view.setScrollBar(background);

    }

    @Override
    public void initData() {
        // Tab order here must match the switch positions in addListneer and the list fragment that
        // initFragments shows first.
        staffNums.add(new StaffNum(0, "列表", true));
        staffNums.add(new StaffNum(0, "地图"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicator_view.setAdapter(indicatorAdapter);

        // The extra keys must match those the launching code uses; missing extras leave these
        // fields null.
        workOrderId = getIntent().getStringExtra("workOrderId");
        // 已选择负责人
        selectedStaffInfos = getIntent().getParcelableArrayListExtra("selectedStaffInfoFlag");
        staffInfo = getIntent().getParcelableExtra("staffInfoFlag");

        // Fragment
        initFragments();
    }

    @Override
    protected void launchLogin() {
        // Finishing this screen keeps it off the back stack once the login screen opens.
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
        // Both fragments are created, given the same three values, then added and hidden in one
        // transaction before the list fragment is shown, so the first visible tab matches tab 0.
        fragmentManager = getSupportFragmentManager();
        listFragment = new WorkOrderChoosePrincipalListFragment();
        mapFragment = new WorkOrderChoosePrincipalMapFragment();
        // setParams is called before the fragments are added, so the values are in place before
        // either fragment is attached.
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
     * Hides both fragments before showing the chosen one, so whatever was visible before, only the
     * requested fragment ends up shown.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(listFragment)
                .hide(mapFragment)
                .show(fragment)
                .commit();
    }
}
