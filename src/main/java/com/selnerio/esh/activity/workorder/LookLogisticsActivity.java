/*
 * Shows the delivery note and the logistics tracking of one work order as two swipeable tabs.
 * initData reads the work-order id, the process id and a return flag from the launching intent.
 * initView builds both fragments, serves them to a ViewPager through a FragmentStatePagerAdapter
 * and links the TabLayout to it. The ids are exposed through getters, and the work-order id is
 * also exposed through a static field.
 */
package com.selnerio.esh.activity.workorder;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.workorder.LookLogisticsFollowFragmentk;
import com.selnerio.esh.fragment.workorder.LookLogisticsSendFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查看物流
 *
 * 发货单与物流跟踪
 *
 */
public class LookLogisticsActivity extends BaseAnnotationActivity {


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl)
    TitleLayout tl;

    private LookLogisticsSendFragment sendFragment;
    private LookLogisticsFollowFragmentk followFragment;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * Static, so it is shared by every instance. Opening another instance overwrites it, so
     * getWorkOrderId returns this instance's own value instead.
     */
    public static String workOrderId;
    private String mWorkOrderId;
    private String processId;

    public String getProcessId() {
        return processId;
    }

    public String getWorkOrderId() {
        return mWorkOrderId;
    }

    /**
     * False when the launching intent lacks the extra. It is passed to intent2Main when close is
     * tapped on the title bar.
     */
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initData() {

        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        mWorkOrderId = getIntent().getStringExtra("workOrderId");
        // Also copied to the static field, which holds the value from whichever instance ran
        // initData last.
        workOrderId = mWorkOrderId;

        processId = getIntent().getStringExtra("processId");


    }

    @Override
    public void initView() {

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });

        sendFragment = new LookLogisticsSendFragment();
        followFragment = new LookLogisticsFollowFragmentk();

        fragments.add(sendFragment);
        fragments.add(followFragment);

        // getItem returns the prebuilt instances from fragments instead of creating new ones, so
        // position 0 is the send fragment and position 1 the follow fragment.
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

        tabLayout.setupWithViewPager(mViewPager);

        // The titles are set after setupWithViewPager, because that call rebuilds the tabs from
        // the adapter, which supplies no page titles. With two fragments, tabs 0 and 1 both exist.
        tabLayout.getTabAt(0).setText("发货单");

        tabLayout.getTabAt(1).setText("物流跟踪");

    }

    @Override
    public void addListneer() {

    }
}
