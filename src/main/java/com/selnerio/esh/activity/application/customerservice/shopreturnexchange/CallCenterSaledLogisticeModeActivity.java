/*
 * Lets the user choose how a sale is delivered: online logistics, offline logistics or self
 * delivery, shown as three fragment tabs in a pager. The starting tab comes from the delivery type
 * in the static CallCenterShopSaledLogisticeSendActivity.logisticsInfo, and a tab listener keeps
 * currentTab up to date. On submit, the fragment for the current tab validates its own input. If
 * it passes, the delivery type number and name are written back into that static object, and the
 * screen finishes with RESULT_OK and an empty Intent. The caller therefore reads the outcome from
 * the shared static state, not from the result Intent.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeMyselfFragment;
import com.selnerio.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeOfflineFragment;
import com.selnerio.esh.fragment.application.customerservice.shopreturnexchange.CallCenterSaledLogisticsModeOnlineFragment;
import com.selnerio.esh.fragment.workorder.LogisticsModePickupFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class CallCenterSaledLogisticeModeActivity extends BaseAnnotationActivity {
    TabLayout tabLayout;
    FrameLayout fl;
    Button btnSubmit;
    ViewPager mViewPager;
    TitleLayout tl;

    List<Fragment> fragments = new ArrayList<>();
    private CallCenterSaledLogisticsModeOnlineFragment onlineFragment;
    private CallCenterSaledLogisticsModeOfflineFragment offlineFragment;
    private CallCenterSaledLogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;
    /**
     * Read from the "isFragmentIndexOrder" extra, default false, and passed to intent2Main when
     * the title bar's close is pressed.
     */
    private boolean fragmentIndexOrder;
    /**
     * Static, so other classes can read the "INFO" extra without holding this activity.
     */
    public static LogisticsBean.ResultValueBean deliveryInfo;

    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        deliveryInfo = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // Maps the stored delivery type to a tab: 2 goes to tab 1, 3 goes to tab 2, and anything
        // else goes to tab 0. currentTab is set along with the pager, so submit targets the right
        // tab even if no selection event arrives.
        if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 2) {
            currentTab = 1;
            mViewPager.setCurrentItem(1);
        } else if (CallCenterShopSaledLogisticeSendActivity.logisticsInfo.getDeliveryType() == 3) {
            currentTab = 2;
            mViewPager.setCurrentItem(2);
        } else {
            currentTab = 0;
        }
    }

    /**
     * Index of the visible tab, always in the range 0 to 2 with the three pages added here;
     * confirmDelivery branches on it.
     */
    private int currentTab = 0;

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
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
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
            }
        });

        hideLoadingDialog();
        onlineFragment = new CallCenterSaledLogisticsModeOnlineFragment();
        offlineFragment = new CallCenterSaledLogisticsModeOfflineFragment();
        myselfFragment = new CallCenterSaledLogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();
        // The order of this list sets the tab index (0 online, 1 offline, 2 self delivery), and
        // both the tab titles and the mapping in confirmDelivery depend on it.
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
        });
        // setupWithViewPager makes one tab per adapter page, so the three getTabAt calls rely on
        // the adapter above already holding three fragments.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_sale_logistice_mode;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                confirmDelivery(currentTab);
                break;
        }
    }

    /**
     * Only the branch matching the tab runs. Tabs 0, 1, 2 and 3 write delivery types 1, 2, 3 and
     * 4; for example, tab 2 writes type 3, "自行送货". If the fragment's check fails, nothing is
     * written and the screen stays open.
     */
    private void confirmDelivery(int currentTab) {
        if (currentTab == 0) {
            if (onlineFragment.validateInput()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(1);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("线上物流");
                // The result Intent carries no extras; the chosen mode is only in the static
                // logisticsInfo.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
        if (currentTab == 1) {
            if (offlineFragment.checkOfflineDelivery()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(2);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("线下物流");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
        if (currentTab == 2) {
            if (myselfFragment.checkSelfDelivery()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(3);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("自行送货");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
        if (currentTab == 3) {
            if (pickupFragment.validateAndSave()) {
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryType(4);
                CallCenterShopSaledLogisticeSendActivity.logisticsInfo.setDeliveryTypeName("上门取货");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }
}
