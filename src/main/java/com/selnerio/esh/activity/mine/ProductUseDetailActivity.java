/*
 * Shows a tabbed record of product use, reusing the accessory detail layout. Four fragments share
 * one container. initView adds all of them hidden and shows the first. A tab tap hides them all
 * and shows the one at the tapped position, so the tab labels and the fragments must stay in the
 * same order. The screen joins the application's accessory screens, and the title's close button
 * closes all of them at once.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.fragment.mine.GetProductRecordFragment;
import com.selnerio.esh.fragment.mine.RecycleProductRecordFragment;
import com.selnerio.esh.fragment.mine.ReturnProductRecordFragment;
import com.selnerio.esh.fragment.mine.UsedProductRecordFragment;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 产品领用明细: the product counterpart of AccessoryUseDetailActivity, with tabs for the products
 * taken, returned, used and recovered.
 */
public class ProductUseDetailActivity extends BaseAnnotationActivity {
    private FixedIndicatorView indicatorView;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout must contain the tl, IndicatorView and FrameLayout views used below.
        return R.layout.activity_accessory_use_detail;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("产品领用明细").setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        MainApplication.getInstance().closeAllAccessoryActivity();
                    }
                });
        MainApplication.getInstance().addAccessoryActivity(this);
        indicatorView = findViewById(R.id.IndicatorView);
        new IndicatorViewUtil(this, indicatorView, Arrays.asList("领料记录", "退料记录", "使用记录", "回收记录")).init();
        fragments.add(new GetProductRecordFragment());
        fragments.add(new ReturnProductRecordFragment());
        fragments.add(new UsedProductRecordFragment());
        fragments.add(new RecycleProductRecordFragment());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Each fragment is added once and only its visibility changes later, so switching tabs
            // keeps each tab's state instead of recreating it.
            ft.add(R.id.FrameLayout, fragment).hide(fragment);
        }
        ft.show(fragments.get(0)).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : fragments) {
                    ft.hide(fragment);
                }
                // position indexes fragments directly, matching the order of the labels given to
                // IndicatorViewUtil.
                ft.show(fragments.get(position)).commit();
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
