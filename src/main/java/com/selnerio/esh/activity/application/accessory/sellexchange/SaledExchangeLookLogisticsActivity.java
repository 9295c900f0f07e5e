/*
 * Shows two tabs for one sale exchange, a send page and a follow page, hosted as fragments in a
 * ViewPager. initData stores the allocationId and processId extras, which are exposed through
 * getters. allocationId is static, so every instance and every other reader sees the value from
 * the most recent launch. initView builds both fragments, wires them into the pager and the tab
 * strip, and then labels the tabs.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.application.accessory.sellexchange.SellExchangeLookFollowFragmentk;
import com.selnerio.esh.fragment.application.accessory.sellexchange.SellExchangeLookSendFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class SaledExchangeLookLogisticsActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    TabLayout tabLayout;
    ViewPager mViewPager;

    /**
     * Static, so it outlives this activity and is overwritten by each new launch. getAllocationId
     * returns this shared value.
     */
    public static String allocationId;
    private String processId;
    private SellExchangeLookSendFragment sendFragment;
    private SellExchangeLookFollowFragmentk followFragment;
    private boolean fragmentIndexOrder;
    /**
     * List order sets tab order: index 0 is the send fragment and index 1 is the follow fragment.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    public String getAllocationId() {
        return allocationId;
    }

    public String getProcessId() {
        return processId;

    }


    @Override
    public void initData() {
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        sendFragment = new SellExchangeLookSendFragment();
        followFragment = new SellExchangeLookFollowFragmentk();
        fragments.add(sendFragment);
        fragments.add(followFragment);
        // The adapter returns the prebuilt instances rather than creating a fragment for each
        // position.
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
        // setupWithViewPager creates tabs from the adapter, and this adapter gives no page titles,
        // so the texts are set afterward. getTabAt(1) relies on the list holding two fragments.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("发货单");
        tabLayout.getTabAt(1).setText("物流跟踪");
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_look_logistics;
    }
}
