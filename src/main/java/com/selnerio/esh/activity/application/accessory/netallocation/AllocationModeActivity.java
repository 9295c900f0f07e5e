/*
 * Lets the user choose how an allocation is shipped: online logistics, offline logistics or self
 * delivery. Each choice is a fragment in a three-page ViewPager with a linked TabLayout. The
 * starting tab comes from the delivery type already stored in
 * AllocationSendActivity.info, and currentTab tracks the selected tab. The submit button
 * asks that tab's fragment to validate and fill the order. On success, the delivery type and its
 * name are written back into the same static logisticsInfo, and the activity finishes with
 * RESULT_OK and an empty Intent. The caller therefore reads the choice from that shared object,
 * not from the result.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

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
import com.selnerio.esh.fragment.application.accessory.netallocation.AllocationModeMyselfFragment;
import com.selnerio.esh.fragment.application.accessory.netallocation.AllocationModeOfflineFragment;
import com.selnerio.esh.fragment.application.accessory.netallocation.AllocationModeOnlineFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 物流
 **/
public class AllocationModeActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;
    FrameLayout fl;
    Button btnSubmit;
    ViewPager mViewPager;
    TitleLayout tl;
    /**
     * Holds the three fragment instances in tab order: position 0 is online, 1 is offline and 2 is
     * self delivery.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so it is shared by all instances and outlives this activity. It is reset from the
     * INFO extra on every initData, and the cast throws ClassCastException if that extra is of
     * another type.
     */
    public static LogisticsBean.ResultValueBean info;
    private boolean isFragmentIndexOrder;
    private AllocationModeOnlineFragment onlineFragment;
    private AllocationModeOfflineFragment offlineFragment;
    private AllocationModeMyselfFragment myselfFragment;
    /**
     * Index of the selected tab, 0 to 2, which submit uses to pick the fragment that validates.
     */
    private int currentTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_mode;
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        info = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // Delivery type and tab index differ by one: type 2 opens tab 1 and type 3 opens tab 2.
        // Type 1 or any other value falls back to tab 0.
        if (AllocationSendActivity.info.getDeliveryType() == 2) {
            currentTab = 1;
            mViewPager.setCurrentItem(1);
        } else if (AllocationSendActivity.info.getDeliveryType() == 3) {
            currentTab = 2;
            mViewPager.setCurrentItem(2);
        } else {
            currentTab = 0;
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        onlineFragment = new AllocationModeOnlineFragment();
        offlineFragment = new AllocationModeOfflineFragment();
        myselfFragment = new AllocationModeMyselfFragment();
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);
        // getItem returns the prebuilt instances rather than new ones, so submit calls
        // checkAndFillOrder on the same fragments the pager shows.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // setupWithViewPager creates the tabs from the adapter, so the titles can only be set
        // afterwards. The three getTabAt calls rely on the adapter reporting three pages.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swiping the pager also selects a tab because the two are linked, so currentTab
                // follows swipes as well as taps.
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

    /**
     * Called from the binder's click listener on the submit button.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            finishWithDeliveryMode(currentTab);
        }
    }

    //提交
    private void finishWithDeliveryMode(int tab) {
        //线上物流
        if (tab == 0 && onlineFragment.checkAndFillOrder()) {
            // Reached only when tab is 0 and the online fragment's check passes, because && skips
            // the check for other tabs. Tab 0 stores type 1, the reverse of the mapping in
            // initData.
            AllocationSendActivity.info.setDeliveryType(1);
            AllocationSendActivity.info.setDeliveryTypeName("线上物流");
            // The returned Intent carries no data; the choice travels through the static
            // logisticsInfo.
            setResult(RESULT_OK, new Intent());
            finish();
        }
        //线下物流
        if (tab == 1 && offlineFragment.checkAndFillOrder()) {
            // Tab 1 stores type 2. If the fragment's check fails, nothing is written and the
            // screen stays open for correction.
            AllocationSendActivity.info.setDeliveryType(2);
            AllocationSendActivity.info.setDeliveryTypeName("线下物流");
            setResult(RESULT_OK, new Intent());
            finish();
        }
        //自行送货
        if (tab == 2 && myselfFragment.checkAndFillOrder()) {
            // Tab 2 stores type 3. Since tab holds a single value, at most one of the three
            // branches can run.
            AllocationSendActivity.info.setDeliveryType(3);
            AllocationSendActivity.info.setDeliveryTypeName("自行送货");
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

}
