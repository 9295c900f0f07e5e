/*
 * Loads the staff and type filter options from the server and selects the first of each as the
 * default. It turns the selection into a JSON filter and passes it, with a type ID, to whichever
 * of five record fragments is on screen. A new staff choice comes back from
 * InventoryNetListActivity through onActivityResult, a new type comes from the popup, and
 * switching tabs reloads the new tab with the current filter. Shared state is filterResult, typeId
 * and currentTab; staffFilters and typeFilters stay null until loadData succeeds.
 */
package com.selnerio.esh.activity.application.accessory.stafftakesummary;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.netinventory.InventoryNetListActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionFilterBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionHoldFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionPickFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionRecoveryFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionReturnFragment;
import com.selnerio.esh.fragment.application.accessory.stafftakesummary.StaffCollectionUseFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaffCollectionSummaryActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    ViewPager mViewPager;
    TextView tv_select_war;
    TextView tv_select_type;
    CheckBox img_arrow;
    CheckBox img_arrow_type;
    /**
     * List order fixes each fragment's tab position, which must match the currentTab cases in
     * loadCurrentTabData.
     */
    List<Fragment> fragments = new ArrayList<>();
    private StaffCollectionPickFragment pickFragment;
    private StaffCollectionReturnFragment returnFragment;
    /**
     * initTabs replaces this instance, so only the one created there is ever placed in the pager.
     */
    private StaffCollectionUseFragment useFragment = new StaffCollectionUseFragment();
    private StaffCollectionRecoveryFragment recoveryFragment;
    private StaffCollectionHoldFragment holdFragment;
    /**
     * Starts at "1", is replaced by the first type's ID once loadData succeeds, and is replaced
     * again by each popup choice; every tab query sends it.
     */
    private String typeId = "1";
    private String typeName = "";

    private InventorySelectStaffTypePop staffTypePop;
    /**
     * The checked flag on each entry marks the current choice, so the staff picker and type popup
     * show it when opened.
     */
    private List<BaseFilter> staffFilters;
    private List<BaseFilter> typeFilters;
    /**
     * This field shadows the parameter of onActivityResult, so that method compares against it
     * through this.requestCode.
     */
    private final int requestCode = 102;
    /**
     * Gson serializes this to JSON on every load, so whatever staff and type lists it holds at
     * that moment are the query filter.
     */
    private InventoryFilterResulter filterResult = new InventoryFilterResulter();

    private int currentTab = 0; // 0=领料,1=退料,2=使用,3=回收,4=持有
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_collection_summary;
    }

    @Override
    public void initView() {
        // Hides the title's right-hand item on this screen.
        tl.setRight3Visible(false);
        initTabs();
        // Created after the tabs and before addListneer runs, which registers its listener on this
        // instance.
        staffTypePop = new InventorySelectStaffTypePop(mContext);
    }

    @Override
    public void addListneer() {
        // Only the first element of each list is used, so the popup acts as a single choice:
        // typeList ["3"] and typeNameList ["A"] give typeId "3" and label "A".
        staffTypePop.setOnSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> typeList, List<String> typeNameList) {
                hidePopup();
                if (filterResult != null) {
                    typeId = typeList.get(0);
                    typeName = typeNameList.get(0);
                    tv_select_type.setText(typeName);
                    // Only the visible tab is reloaded; any other tab picks up the new type when
                    // it is next selected.
                    loadCurrentTabData();
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing by any route also resets the arrow through hidePopup.
                hidePopup();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; a cancelled picker leaves the filter and labels unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            List<BaseFilter> staffList = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> filters = new ArrayList<>();
            filters.add(staffList.get(0).getID());
            // For an entry with an empty or null ID, the filter gets an empty staff list instead
            // of a list holding that ID.
            if (!TextUtils.isEmpty(filters.get(0))) {
                filterResult.setStaffList(filters);
            } else {
                filters.clear();
                filterResult.setStaffList(filters);
            }
            tv_select_war.setText(staffList.get(0).getName());

            loadCurrentTabData();

            // Moves the checked flag to the chosen entry, so the next picker launch highlights it.
            for (int i = 0; i < staffFilters.size(); i++) {
                if (TextUtils.equals(staffList.get(0).getID(), staffFilters.get(i).getID())) {
                    staffFilters.get(i).setChecked(true);
                } else {
                    staffFilters.get(i).setChecked(false);
                }
            }
        }
    }


    private void loadData() {
        // The token, service network ID, user ID and network type are appended as query parameters
        // to the filter endpoint URL.
        HttpRequestUtils.get(ConstantValue.getStaffCollectFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown, and staffFilters and typeFilters stay unset.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, so the loading dialog is always closed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StaffCollectionFilterBean staffCollectionFilterBean = new Gson().fromJson(result, StaffCollectionFilterBean.class);
                staffFilters = staffCollectionFilterBean.getResultValue().getStaffList();
                typeFilters = staffCollectionFilterBean.getResultValue().getTypeList();
                // Marks the first staff and first type as the default choice for the picker and
                // popup.
                if (staffFilters.size() != 0) {
                    staffFilters.get(0).setChecked(true);
                }
                if (typeFilters.size() != 0) {
                    typeFilters.get(0).setChecked(true);
                }
                List<String> staffs = new ArrayList<>();
                // An entry with an empty ID is not put into the filter, so that list keeps
                // whatever filterResult already held.
                if (staffFilters.size() != 0 && !TextUtils.isEmpty(staffCollectionFilterBean.getResultValue().getStaffList().get(0).getID())) {
                    staffs.add(staffCollectionFilterBean.getResultValue().getStaffList().get(0).getID());
                    filterResult.setStaffList(staffs);
                }
                List<String> types = new ArrayList<>();
                if (typeFilters.size() != 0 && !TextUtils.isEmpty(staffCollectionFilterBean.getResultValue().getTypeList().get(0).getID())) {
                    types.add(staffCollectionFilterBean.getResultValue().getTypeList().get(0).getID());
                    filterResult.setTypeList(types);
                }
                if (staffFilters.size() != 0) {
                    tv_select_war.setText(staffCollectionFilterBean.getResultValue().getStaffList().get(0).getName());
                }
                if (typeFilters.size() != 0) {
                    tv_select_type.setText(staffCollectionFilterBean.getResultValue().getTypeList().get(0).getName());
                }

                // This first query always goes to the pick fragment, whatever currentTab is, since
                // the tab index starts at 0.
                String parmas = new Gson().toJson(filterResult);
                if (typeFilters.size() != 0) {
                    typeId = staffCollectionFilterBean.getResultValue().getTypeList().get(0).getID();
                }
                pickFragment.search(parmas, typeId);
            }
        });
    }


    private void initTabs() {
        pickFragment = new StaffCollectionPickFragment();
        returnFragment = new StaffCollectionReturnFragment();
        useFragment = new StaffCollectionUseFragment();
        recoveryFragment = new StaffCollectionRecoveryFragment();
        holdFragment = new StaffCollectionHoldFragment();

        fragments.add(pickFragment);
        fragments.add(returnFragment);
        fragments.add(useFragment);
        fragments.add(recoveryFragment);
        fragments.add(holdFragment);

        // The adapter hands back the instances stored in the list, so the fragment fields refer to
        // the same objects the pager shows.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // setupWithViewPager builds one tab per adapter page; the adapter supplies no page titles,
        // so the titles are set below afterwards.
        tabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 covers the other four pages, so no page is destroyed while off-screen.
        mViewPager.setOffscreenPageLimit(5);

        // 设置 TabLayout 的标题
        tabLayout.getTabAt(0).setText(" 领料记录 ");
        tabLayout.getTabAt(1).setText(" 退料记录 ");
        tabLayout.getTabAt(2).setText(" 使用记录 ");
        tabLayout.getTabAt(3).setText(" 回收记录 ");
        tabLayout.getTabAt(4).setText(" 持有备件 ");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a new selection reloads; tapping the tab that is already selected does
                // nothing.
                currentTab = tab.getPosition();
                loadCurrentTabData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The filter is serialized again on each call, so the latest staff choice is included. Pick,
     * recovery and hold take it through search, while return and use take it through applyFilter.
     * A currentTab outside 0–4 loads nothing.
     */
    private void loadCurrentTabData() {
        String params = new Gson().toJson(filterResult);
        switch (currentTab) {
            case 0:
                pickFragment.search(params, typeId);
                break;
            case 1:
                returnFragment.applyFilter(params, typeId);
                break;
            case 2:
                useFragment.applyFilter(params, typeId);
                break;
            case 3:
                recoveryFragment.search(params, typeId);
                break;
            case 4:
                holdFragment.search(params, typeId);
                break;
        }
    }


    public void onViewClicked(View view) {
        // The IDs match the two views that the ViewBinder wires to this method.
        switch (view.getId()) {

            // type selector
            case R.id.rl_screen_type:
                // The popup is refilled from typeFilters on each open, so it reflects the latest
                // loaded types and checked flags.
                staffTypePop.setData(typeFilters);
                if (!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_war);
                    // The type arrow is unchecked while the popup is open and checked again by
                    // hidePopup.
                    img_arrow_type.setChecked(false);
                } else {
                    // A second click while the popup is showing closes it.
                    hidePopup();
                }
                break;
            // staff selector
            case R.id.rl_select_staff:
                // The whole staff list goes to the picker as a Serializable extra; the result
                // returns to onActivityResult under requestCode 102.
                Intent intent = new Intent(mContext, InventoryNetListActivity.class);
                intent.putExtra("data", (Serializable) staffFilters);
                intent.putExtra("title", "员工");
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * 隐藏popupwindow
     */
    public void hidePopup() {
        // Guards against a call before initView has created the popup; closing it also restores
        // the type arrow to checked.
        if (staffTypePop != null) {
            staffTypePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }
}
