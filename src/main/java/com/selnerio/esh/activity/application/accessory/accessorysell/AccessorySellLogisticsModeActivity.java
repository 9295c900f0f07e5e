/*
 * Lets the user pick how a sold accessory is delivered, using three tabs in a ViewPager: online
 * logistics, offline logistics and self-delivery. initView builds the fragments and tabs, initData
 * preselects a tab from the delivery type already stored in
 * AccessorySellLogisticsSendActivity.sendInfo, and the tab listener keeps selectedTab current. On
 * submit, the fragment for that tab validates its input. On success, the type code and name are
 * written into the shared sendInfo, RESULT_OK is set and the activity finishes.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeOfflineFragment;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccesssorySellLogisticsModeOnlineFragment;
import com.selnerio.esh.fragment.workorder.LogisticsModePickupFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class AccessorySellLogisticsModeActivity extends BaseAnnotationActivity {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * The order fixes the tab positions (0 online, 1 offline, 2 self-delivery), and both the tab
     * titles and the submit codes rely on it.
     */
    List<Fragment> fragments = new ArrayList<>();
    private AccesssorySellLogisticsModeOnlineFragment onlineFragment;
    private AccessorySellLogisticsModeOfflineFragment offlineFragment;
    private AccessorySellLogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;
    /**
     * Static, so the "INFO" extra can be read without a reference to this activity; initData
     * overwrites it each time it runs.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;
    /**
     * Comes from the "isFragmentIndexOrder" extra, false when absent, and is used only when the
     * title bar's close is tapped.
     */
    private boolean fragmentIndexOrder;
    private int selectedTab = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_logistics_mode;
    }
    /**
     * Maps a tab position to a delivery code one higher (0 to 1, 1 to 2, 2 to 3, 3 to 4) plus its
     * display name. If the fragment's check returns false, nothing is written and the screen stays
     * open. Positions outside 0 to 3 do nothing.
     */
    private void submitDeliveryType(int mDeliveryType) {
        if (mDeliveryType == 0) {
            if (onlineFragment.checkSubmitInfo()) {
                // The returned Intent carries no extras, so the choice exists only in this static
                // sendInfo.
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryType(1);
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryTypeName("线上物流");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
        if (mDeliveryType == 1) {
            if (offlineFragment.checkSubmitInfo()) {
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryType(2);
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryTypeName("线下物流");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
        if (mDeliveryType == 2) {
            if (myselfFragment.checkSubmitInfo()) {
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryType(3);
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryTypeName("自行送货");
                setResult(RESULT_OK, new Intent());
                finish();

            }
        }
        // Position 3 is validated with pickupFragment's validateAndSave instead of
        // checkSubmitInfo.
        if (mDeliveryType == 3) {
            // 上门取货
            if (pickupFragment.validateAndSave()) {
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryType(4);
                AccessorySellLogisticsSendActivity.sendInfo.setDeliveryTypeName("上门取货");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }

    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The only place the user's tab choice is recorded; unselect and reselect need
                // nothing because the next selection overwrites it.
                selectedTab = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        logisticsInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // This is the inverse of the submit mapping: stored type 2 opens tab 1 and type 3 opens
        // tab 2, while any other value, including 1 and 4, falls back to tab 0. For example,
        // stored type 3 gives selectedTab 2, so submitting unchanged writes type 3 again.
        if (AccessorySellLogisticsSendActivity.sendInfo.getDeliveryType() == 2){
            selectedTab = 1;
            mViewPager.setCurrentItem(selectedTab);
        }else if (AccessorySellLogisticsSendActivity.sendInfo.getDeliveryType() == 3){
            selectedTab = 2;
            mViewPager.setCurrentItem(selectedTab);

        }else {
            selectedTab = 0;
        }

    }

    @Override
    public void initView() {

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
            }
        });

        hideLoadingDialog();
        // All four fragments are created up front, and the adapter hands back these same
        // instances unless it restores saved ones, which then replace them.
        onlineFragment = new AccesssorySellLogisticsModeOnlineFragment();
        offlineFragment = new AccessorySellLogisticsModeOfflineFragment();
        myselfFragment = new AccessorySellLogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);


        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment f = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, f);
                if (position == 0) {
                    onlineFragment = (AccesssorySellLogisticsModeOnlineFragment) f;
                } else if (position == 1) {
                    offlineFragment = (AccessorySellLogisticsModeOfflineFragment) f;
                } else if (position == 2) {
                    myselfFragment = (AccessorySellLogisticsModeMyselfFragment) f;
                }
                return f;
            }
        });
        // Must follow setAdapter because the tabs are generated from the adapter's pages.
        // getTabAt(0) to getTabAt(2) assume exactly three fragments and return null with fewer.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");


    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitDeliveryType(selectedTab);
                break;
        }
    }
}
