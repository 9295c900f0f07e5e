/*
 * Shows a two-tab picker where the user chooses several accessories and returns them to the
 * caller. initData reads the work order id, a flag, and any already-checked accessories from the
 * launching Intent. It marks those accessories checked and seeds the static selectedAccessories
 * list. initView wires the title bar and builds a ViewPager with the catalogue fragment on page 0
 * and the BOM fragment on page 1. The right title action sends selectedAccessories back as the
 * "Data" extra with RESULT_OK; close calls intent2Main with the stored flag.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.fragment.common.ChooseAccessoryBomMultipleFragment;
import com.selnerio.esh.fragment.common.ChooseAccessoryMultipleFragment;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配件父活动，包括外层的TL和FL部分，以及后面ViewPager里的ChooseAccessoryMultipleFragment和ChooseAccessoryBomMultipleFragment
 */
public class ChooseAccessoryMultipleActivity extends BaseAnnotationActivity {

    /**
     * View fields without modifiers are assigned by the generated view binder from the layout ids,
     * and set to null again on unbind.
     */
    TabLayout tabLayout;

    FrameLayout fl;

    //工单Id
    public static String workOrderId;

    /**
     * Page list the adapter indexes into: index 0 is the accessory catalogue and index 1 the
     * product BOM, matching the tab titles set in initView.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    ViewPager mViewPager;

    TitleLayout tl;
    private boolean fragmentIndexOrder;

    private ChooseAccessoryMultipleFragment accessoryFragment;

    private ChooseAccessoryBomMultipleFragment bomFragment;

    /**
     * Static, so one list is shared by every instance and reachable from other classes; initData
     * clears it each time the screen starts, so an earlier selection does not carry over.
     */
    public static ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<AccessoryItemDetail>();
    private List<AccessoryItemDetail> checkedAccessories =  new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_accessory;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void addListneer() {
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });
    }

    @Override
    public void initData() {
        // Clearing before seeding means the list holds exactly the accessories passed in this
        // launch, with no duplicates from a previous open.
        selectedAccessories.clear();
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        workOrderId  = getIntent().getStringExtra("workOrderIdFlag");

        //得到已选配件列表
        checkedAccessories = getIntent().getParcelableArrayListExtra("checkedAccessoryFlag");

        //设置好选中的item
        if(checkedAccessories!=null){
            // Runs only when the extra was present; without it the selection starts empty.
            for (AccessoryItemDetail i : checkedAccessories) {
                i.setChecked(true);
            }
            selectedAccessories.addAll(checkedAccessories);
        }
    }

    @Override
    public void initView() {
        //TitleLayout响应
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

                Intent intent = new Intent();
                // With nothing selected the screen stays open and only shows a toast; no result is
                // set.
                if(selectedAccessories.size()==0){
                    CommonUtil.showToast(mContext, "请选择配件");
                    return;
                }
                // The shared static list itself is put into the result, so it reflects every
                // change made while the screen was open.
                intent.putParcelableArrayListExtra("Data", selectedAccessories);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        hideLoadingDialog();

        //初始化Fragment
        accessoryFragment = new ChooseAccessoryMultipleFragment();
        bomFragment = new ChooseAccessoryBomMultipleFragment();

        fragments.add(accessoryFragment);
        fragments.add(bomFragment);

        //ViewPager适配器
        FragmentStatePagerAdapter fragmentAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(fragmentAdapter);
        // Setting the adapter first matters: setupWithViewPager creates one tab per adapter page,
        // so tabs 0 and 1 exist for the getTabAt calls only because the list holds two fragments.
        tabLayout.setupWithViewPager(mViewPager);
        //设置Tab标题
        tabLayout.getTabAt(0).setText("配件目录");
        tabLayout.getTabAt(1).setText("产品BOM");
    }


}
