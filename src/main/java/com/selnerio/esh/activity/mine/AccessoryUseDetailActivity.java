/*
 * Shows four accessory record lists (pick-up, return, used, recycled) stacked in one FrameLayout
 * and switches between them from a fixed tab indicator. initView wires the title's close button,
 * fills the tab titles, registers the activity with the application's accessory group, and builds
 * the indicator and then the fragments. addListneer attaches the tab click handler, which reads
 * indicatorView and the four fragment fields, so it needs initView to have run first. Each switch
 * hides all four lists and shows the chosen one.
 */
package com.selnerio.esh.activity.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.fragment.mine.GetAccessoryRecordFragment;
import com.selnerio.esh.fragment.mine.RecycleAccessoryRecordFragment;
import com.selnerio.esh.fragment.mine.ReturnAccessoryRecordFragment;
import com.selnerio.esh.fragment.mine.UsedAccessoryRecordFragment;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件使用信息查询
 * 1.领料信息
 * 2.退料信息
 * 3.已使用信息
 * 4.回收信息
 */
public class AccessoryUseDetailActivity extends BaseAnnotationActivity {
    /**
     * Written directly by AccessoryUseDetailActivity$$ViewBinder, which is why it is
     * package-visible rather than private.
     */
    TitleLayout tl;
    //indicator
    private FixedIndicatorView indicatorView;
    private IndicatorViewUtil indicatorUtil;
    /**
     * Tab labels in display order; the click switch maps positions 0 to 3 onto the fragments in
     * this same order, so changing one needs the other changed.
     */
    private List<String> tabTitles = new ArrayList<>();
    private GetAccessoryRecordFragment getRecordFragment;
    private ReturnAccessoryRecordFragment returnRecordFragment;
    private UsedAccessoryRecordFragment usedRecordFragment;
    private RecycleAccessoryRecordFragment recycleRecordFragment;
    private FragmentManager fragmentManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_use_detail;
    }


    @Override
    public void addListneer() {
        setIndicatorListener();
    }


    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                MainApplication.getInstance().closeAllAccessoryActivity();
            }
        });
        hideLoadingDialog();
        tabTitles.add("领料记录");
        tabTitles.add("退料记录");
        tabTitles.add("使用记录 ");
        tabTitles.add("回收记录");
        // Registers this screen in the application's accessory group, the same group the close
        // button's closeAllAccessoryActivity call acts on.
        MainApplication.getInstance().addAccessoryActivity(this);
        indicatorView = (FixedIndicatorView) findViewById(R.id.IndicatorView);
        indicatorUtil = new IndicatorViewUtil(this, indicatorView, tabTitles);
        indicatorUtil.init();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    private void setIndicatorListener() {
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions outside 0 to 3 match no case and leave the visible list unchanged.
                switch (position) {
                    case 0:
                        showFragment(getRecordFragment);
                        break;
                    case 1:
                        showFragment(returnRecordFragment);
                        break;
                    case 2:
                        showFragment(usedRecordFragment);
                        break;
                    case 3:
                        showFragment(recycleRecordFragment);
                        break;
                }
                return false;
            }
        });
    }

    private void initFragments() {
        // Looking up by tag finds fragments the FragmentManager already holds, for example after
        // the activity is recreated, so they are reused instead of being added again.
        getRecordFragment = (GetAccessoryRecordFragment) fragmentManager.findFragmentByTag("getRecord");
        returnRecordFragment = (ReturnAccessoryRecordFragment) fragmentManager.findFragmentByTag("returnRecord");
        usedRecordFragment = (UsedAccessoryRecordFragment) fragmentManager.findFragmentByTag("usedRecord");
        recycleRecordFragment = (RecycleAccessoryRecordFragment) fragmentManager.findFragmentByTag("recycleRecord");
        // Reuse happens only when all four are found; if any one is missing, four new instances
        // are created and added.
        if (getRecordFragment != null && returnRecordFragment != null
                && usedRecordFragment != null && recycleRecordFragment != null) {
            return;
        }
        getRecordFragment = new GetAccessoryRecordFragment();
        returnRecordFragment = new ReturnAccessoryRecordFragment();
        usedRecordFragment = new UsedAccessoryRecordFragment();
        recycleRecordFragment = new RecycleAccessoryRecordFragment();
        // Each fragment is added and then hidden in a single transaction, and the final show
        // leaves only the pick-up list visible at start.
        fragmentManager.beginTransaction().add(R.id.FrameLayout, getRecordFragment, "getRecord").hide(getRecordFragment)
                .add(R.id.FrameLayout, returnRecordFragment, "returnRecord").hide(returnRecordFragment)
                .add(R.id.FrameLayout, usedRecordFragment, "usedRecord").hide(usedRecordFragment)
                .add(R.id.FrameLayout, recycleRecordFragment, "recycleRecord").hide(recycleRecordFragment)
                .show(getRecordFragment).commit();
    }

    private void showFragment(Fragment fragment) {
        // Hiding all four before showing the target keeps exactly one list visible; every fragment
        // field must be non-null, which initFragments sets up.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(getRecordFragment).hide(returnRecordFragment).hide(usedRecordFragment).hide(recycleRecordFragment)
                .show(fragment);
        ft.commit();
    }


    @Override
    public void initData() {

    }


    @Override
    protected void launchLogin() {

    }
}
