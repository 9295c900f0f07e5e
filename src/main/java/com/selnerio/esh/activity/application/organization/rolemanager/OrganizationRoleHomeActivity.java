/*
 * Hosts the role management home screen: an indicator over two fragments that share one container.
 * The headquarters tab is always present, and a service-point tab is added only when the
 * EditionName preference equals 企业版. initView must run before initData, because addFragments uses
 * the fragment manager that initView obtains. Tab clicks record selectedIndex and show the
 * matching fragment. The create button opens OrganizationRoleCreateActivity with a title chosen
 * from selectedIndex.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.application.organization.rolemanager.OrganizationRoleHeadFragment;
import com.selnerio.esh.fragment.application.organization.rolemanager.OrganizationRoleNetFragment;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色管理首页
 */
public class OrganizationRoleHomeActivity extends BaseAnnotationActivity {
    FixedIndicatorView accessoryIndicator;
    TitleLayout tl;
    ImageView img_create;

    private FragmentManager fragmentManager;
    private OrganizationRoleHeadFragment headFragment;
    private OrganizationRoleNetFragment netFragment;
    private IndicatorViewUtil indicatorUtil;
    private List<String> titles = new ArrayList<>();

    /**
     * 0 for the headquarters tab and 1 for the service-point tab; it starts at 0 to match the
     * fragment shown first.
     */
    private int selectedIndex = 0;//当前indicator的指示值

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_home;
    }


    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrganizationRoleCreateActivity.class);
                // Any index other than 0 yields the service-point creation title.
                if (selectedIndex == 0) {
                    intent.putExtra("title", "创建总部角色");
                } else {
                    intent.putExtra("title", "创建网点角色");
                }
                startActivity(intent);
            }
        });
        accessoryIndicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position) {
                    case 0:
                        selectedIndex = 0;
                        switchFragment(headFragment);
                        break;
                    case 1:
                        selectedIndex = 1;
                        switchFragment(netFragment);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        titles.add("总部角色");
        // Without the 企业版 edition only the headquarters tab exists, so position 1 is never
        // offered, though the net fragment is still added below.
        if ("企业版".equals(getPreferences().getStringByKey("EditionName"))) {
            titles.add("网点角色");
        }
        indicatorUtil = new IndicatorViewUtil(mContext, accessoryIndicator, titles);
        indicatorUtil.init();
        addFragments();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(false);
        fragmentManager = getSupportFragmentManager();
    }

    private void addFragments() {
        headFragment = new OrganizationRoleHeadFragment();
        netFragment = new OrganizationRoleNetFragment();
        // Both fragments are added once and kept alive, and switching only toggles their
        // visibility, so each keeps its state across tab changes.
        fragmentManager.beginTransaction()
                .add(R.id.fl_home_container, headFragment).hide(headFragment)
                .add(R.id.fl_home_container, netFragment).hide(netFragment)
                .show(headFragment)
                .commit();
    }

    private void switchFragment(Fragment to) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding both fragments before showing the target means no record of the current fragment
        // is needed.
        transaction.hide(headFragment).hide(netFragment).show(to);
        transaction.commit();
    }

}
