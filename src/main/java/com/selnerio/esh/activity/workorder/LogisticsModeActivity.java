/*
 * Lets the user choose a delivery mode for the shared record
 * LogisticsSendActivity.currentLogisticsInfo through three tabs, each backed by a fragment in a
 * ViewPager. initView builds the fragments and pager and links the tabs to the pager. initData
 * reads the launch extras and preselects the page from the record's current delivery type. The tab
 * listener keeps tabPosition in step with the selected tab. On submit, the fragment for
 * tabPosition validates its input, and only if it passes is the record's type code and name
 * written and the activity finished with RESULT_OK.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Activity;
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
import com.selnerio.esh.fragment.workorder.LogisticsModeMyselfFragment;
import com.selnerio.esh.fragment.workorder.LogisticsModeOfflineFragment;
import com.selnerio.esh.fragment.workorder.LogisticsModeOnlineFragment;
import com.selnerio.esh.fragment.workorder.LogisticsModePickupFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class LogisticsModeActivity extends BaseAnnotationActivity {

    TabLayout tabLayout;

    FrameLayout fl;

    Button btnSubmit;

    ViewPager mViewPager;

    private LogisticsModeOnlineFragment onlineFragment;
    private LogisticsModeOfflineFragment offlineFragment;
    private LogisticsModeMyselfFragment myselfFragment;
    private LogisticsModePickupFragment pickupFragment;
    List<Fragment> fragments = new ArrayList<>();
    TitleLayout tl;

    /**
     * Read from the "isFragmentIndexOrder" extra in initData, and false when that extra is absent.
     */
    private boolean fragmentIndexOrder;                     // 关闭时传给intent2Main

    /**
     * Static, so the value read in initData stays reachable from other classes without this
     * instance, and each launch overwrites it, with null when the "INFO" extra is missing.
     */
    public static LogisticsBean.ResultValueBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_mode;
    }

    @Override
    public void addListneer() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are created from the pager, so this position equals the page index; submit
                // reads it, and without this update it would keep the page chosen in initData.
                tabPosition = tab.getPosition();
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
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        info = (LogisticsBean.ResultValueBean) getIntent().getSerializableExtra("INFO");
        // Maps the stored type code to a page: 2 goes to page 1, 3 to page 2, and anything else,
        // including 1, to page 0. For example, a record saved with type 3 reopens on the third
        // tab, and submitting that page writes 3 back, because the codes are the page index plus
        // one.
        if (LogisticsSendActivity.currentLogisticsInfo.getDeliveryType() == 2) {
            tabPosition = 1;
            mViewPager.setCurrentItem(1);
        } else if (LogisticsSendActivity.currentLogisticsInfo.getDeliveryType() == 3) {
            tabPosition = 2;
            mViewPager.setCurrentItem(2);
        } else {
            // No setCurrentItem call here, because a ViewPager starts on page 0.
            tabPosition = 0;
        }
    }
    @Override
    public void initView() {
        // Closing goes through intent2Main with the flag from initData, not through the result
        // path used by submit.
        tl.setCloseVisible(true).setOnCloseListener(() -> {
            intent2Main(fragmentIndexOrder);
        });
        hideLoadingDialog();
        onlineFragment = new LogisticsModeOnlineFragment();
        offlineFragment = new LogisticsModeOfflineFragment();
        myselfFragment = new LogisticsModeMyselfFragment();
        pickupFragment = new LogisticsModePickupFragment();
        // The order of this list fixes the page index. Tab titles, the preselection in initData
        // and the codes in submitDeliveryType all depend on that order, so reordering it means
        // changing all of them together.
        fragments.add(onlineFragment);
        fragments.add(offlineFragment);
        fragments.add(myselfFragment);
        //为其加上适配器
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        });
        //设置tabLayout与viewpager联动
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("线上物流");
        tabLayout.getTabAt(1).setText("线下物流");
        tabLayout.getTabAt(2).setText("自行送货");

    }

    // 切换模式
    private int tabPosition = 0;

    /**
     * The binder routes only btnSubmit here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:                                 // 保存模式
                submitDeliveryType(tabPosition);
                break;
        }

    }

    /**
     * Only the fragment for the chosen page is validated. When validation fails nothing is written
     * and the activity stays open for correction. The code and name are written before finish so
     * the caller sees them when it gets RESULT_OK.
     */
    private void submitDeliveryType(int tabPosition) {
        if (tabPosition == 0) {

            if (onlineFragment.validateSubmitData()) {
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryType(1);
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryTypeName("线上物流");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
        if (tabPosition == 1) {

            if (offlineFragment.validateSubmitData()) {
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryType(2);
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryTypeName("线下物流");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
        if (tabPosition == 2) {
            if (myselfFragment.validateSubmitData()) {
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryType(3);
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryTypeName("自行送货");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
        if (tabPosition == 3) {
            if (pickupFragment.validateAndSave()) {
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryType(4);
                LogisticsSendActivity.currentLogisticsInfo.setDeliveryTypeName("上门取货");
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }

    }

}
