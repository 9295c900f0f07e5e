/*
 * Shows two return-visit fragments as tabs in a ViewPager backed by a fixed list: the success
 * fragment first, the failure fragment second. initData must run before initView, because the
 * close handler reads the isFragmentIndexOrder flag that initData stores. The work order id and
 * edit flag are kept in static fields, so any code can read them without a reference to the
 * activity, and each launch overwrites them.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.workorder.ReturnVisitErrFragment;
import com.selnerio.esh.fragment.workorder.ReturnVisitSucFragment;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ReturnVisitActivity extends BaseAnnotationActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * The list order sets the tab order, and the tab titles below assume exactly two entries.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tl)
    TitleLayout tl;
    private ReturnVisitSucFragment successFragment;
    private ReturnVisitErrFragment failFragment;
    private boolean isFragmentIndexOrder;
    /**
     * Static, so the value is shared by all instances and replaced by each new launch.
     */
    public static String workOrderId;
    public static boolean isEdited;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_returnvisit;
    }

    @Override
    public void addListneer() {
    }


    @Override
    public void initData() {
        // Both flags default to false when the intent lacks them.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // The key is "workOrderID", with different casing from the one RefundActivity reads.
        workOrderId = getIntent().getStringExtra("workOrderID");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        successFragment = new ReturnVisitSucFragment();
        failFragment = new ReturnVisitErrFragment();
        fragments.add(successFragment);
        fragments.add(failFragment);
        // getItem returns the instances held in the list rather than new ones.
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
        // setupWithViewPager builds the tabs from the adapter, so titles can only be set after
        // this call. Tabs 0 and 1 exist because the list holds two fragments.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.getTabAt(0).setText("\u56de\u8bbf\u6210\u529f");
        tabLayout.getTabAt(1).setText("\u56de\u8bbf\u5931\u8d25");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
