/*
 * Hosts two tabbed fragment pages for one allocation, a shipment page and a tracking page, inside
 * a ViewPager. initData copies allocationId and processId from the launching intent, and the
 * fragments can read them back through the getters. Closing from the title bar starts MainActivity
 * with the extra fragment_type set to 3.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.application.accessory.netallocation.AllocationLookFollowFragmentk;
import com.selnerio.esh.fragment.application.accessory.netallocation.AllocationLookSendFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class AllocationLookLogisticsActivity
        extends BaseAnnotationActivity {
    TabLayout tabLayout;
    ViewPager mViewPager;
    TitleLayout tl;
    private AllocationLookFollowFragmentk followFragment;
    private AllocationLookSendFragment sendFragment;
    /**
     * Static, so every instance shares it and the most recently initialized instance overwrites
     * it; getAllocationId reads this shared value.
     */
    public static String allocationId;
    private String processId;
    List<Fragment> fragments = new ArrayList();

    protected int getLayoutId() {
        return R.layout.activity_look_allocation_logistics;
    }

    public void addListneer() {}

    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;
    }

    public void initData() {
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
    }

    public void initView() {
        hideLoadingDialog();
        this.tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            public void onClose() {
                Intent localIntent = new Intent(mContext, MainActivity.class);
                localIntent.putExtra("fragment_type", 3);
                startActivity(localIntent);
            }
        });
        this.sendFragment = new AllocationLookSendFragment();
        this.followFragment = new AllocationLookFollowFragmentk();
        // The order of this list fixes the tab order: index 0 is the send page and index 1 is the
        // follow page.
        this.fragments.add(this.sendFragment);
        this.fragments.add(this.followFragment);
        // getItem hands back pages from the prebuilt list instead of creating new fragments on
        // each call.
        this.mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            public int getCount() {
                return fragments.size();
            }

            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // The tabs are created from the adapter by this call, so their titles are set afterwards,
        // by index matching the fragment list.
        this.tabLayout.setupWithViewPager(this.mViewPager);
        this.tabLayout.getTabAt(0).setText("发货单");
        this.tabLayout.getTabAt(1).setText("物流跟踪");
    }
}
