/*
 * Shows a two-tab pager for one accessory allocation, with a send-order tab and a
 * logistics-tracking tab. initData copies the extras "allocationId", "processId" and
 * "isFragmentIndexOrder" into fields, and the two getters expose the ids. initView wires the title
 * bar's close button and builds the fragment list. It then hands that list to a
 * FragmentStatePagerAdapter and links the TabLayout to the pager before giving the tabs their
 * titles.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellAllocationLookFollowFragmentk;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellAllocationLookSendFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class AccessorySellLookLogisticsActivity extends BaseAnnotationActivity {

    TitleLayout tl;

    TabLayout tabLayout;

    ViewPager mViewPager;

    /**
     * Static, so every instance shares one value; whichever instance ran initData last decides
     * what getAllocationId returns.
     */
    public static String allocationId;//配件调拨id

    /**
     * Comes from the "isFragmentIndexOrder" extra and falls back to false when the extra is
     * absent.
     */
    private boolean fragmentIndexOrder;

    private AccessorySellAllocationLookSendFragment sendFragment;
    private AccessorySellAllocationLookFollowFragmentk followFragment;

    /**
     * The order here sets the tab order: index 0 is the send fragment and index 1 is the follow
     * fragment, matching the titles set at the end of initView.
     */
    List<Fragment> fragments = new ArrayList<>();

    private String processId;


    /**
     * Reads the static field, so the result can come from another instance's intent.
     */
    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_look_logistics;
    }

    @Override
    public void initData() {


        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // getStringExtra returns null when the extra is missing, so both ids may be null.
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Close opens MainActivity with fragment_type 3 and does not finish this activity.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent=new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                });
        sendFragment = new AccessorySellAllocationLookSendFragment();
        followFragment = new AccessorySellAllocationLookFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // getItem always returns the two instances built above rather than creating new fragments.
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
        // setupWithViewPager builds one tab per adapter page, two here, so getTabAt(0) and
        // getTabAt(1) are non-null; the titles must be set after this call because setup rebuilds
        // the tabs.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");

    }

    @Override
    public void addListneer() {

    }



}
