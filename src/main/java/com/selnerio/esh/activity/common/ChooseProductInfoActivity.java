/*
 * Shows a two-tab screen whose tabs switch between two fragments stacked in one container.
 * initData reads the intent extras, configures both fragments and adds them once, with the first
 * visible, and then asks the server for the archive count. The count reply rewrites the second
 * tab's title. The tab listener swaps which fragment is visible by hiding both and showing one, so
 * neither fragment is recreated. Fragment fields are shared by initFragments, showFragment and the
 * listener and must be set in initData before any of them run.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.fragment.common.ProdectInfoFragment;
import com.selnerio.esh.fragment.common.UserProductInfoFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ChooseProductInfoActivity extends BaseAnnotationActivity {

    @BindView(R.id.tablayout_product_info)
    TabLayout mTablayoutProductInfo;
    @BindView(R.id.container_product_info)
    FrameLayout mContainerProductInfo;

    /**
     * Created once in initData and kept for the activity's life; toggling visibility instead of
     * replacing keeps each fragment's state across tab switches.
     */
    private ProdectInfoFragment productInfoFragment;
    private UserProductInfoFragment userProductInfoFragment;
    private FragmentManager fragmentManager;
    private String productKey;
    private boolean editProductFlag;
    private String customerId;
    @BindView(R.id.tl)
    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_product_info;
    }

    @Override
    public void initView() {
        // The close button starts MainActivity but does not finish this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {

            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Tab order is load-bearing: position 0 maps to productInfoFragment and 1 to
        // userProductInfoFragment in the listener, and loadArchiveCount retitles position 1.
        mTablayoutProductInfo.addTab(mTablayoutProductInfo.newTab().setText("选择产品"));
        mTablayoutProductInfo.addTab(mTablayoutProductInfo.newTab().setText("产品档案"));
    }

    @Override
    public void initData() {
        fragmentManager = getSupportFragmentManager();
        // Missing extras leave productKey and customerId null and editProductFlag false.
        productKey = getIntent().getStringExtra("productKeyFlag");
        editProductFlag = getIntent().getBooleanExtra("editProductFlag", false);
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // Setters run before initFragments adds the fragments, so the values are in place before
        // they attach.
        productInfoFragment = new ProdectInfoFragment();
        productInfoFragment.setEditProductFlag(editProductFlag);
        productInfoFragment.setProductKey(productKey);
        userProductInfoFragment = new UserProductInfoFragment();
        userProductInfoFragment.setCustomerId(customerId);

        initFragments();
        loadArchiveCount();
    }

    // Shows the customer's product archive count in the second tab's title.
    public void loadArchiveCount() {
        // The token is appended straight after the constant, then customerId as a query parameter,
        // with no encoding; a null customerId becomes the text "null".
        String url = ConstantValue.getCustomerProductsCount + getPreferences().getServiceSpaceId() + "&customerId=" + customerId;

        HttpRequestUtils.get(url + "", new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whatever the outcome, so the dialog is dismissed on failure too.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // Gson returns null for empty input, which the null check covers; malformed JSON
                // throws instead.
                BaseResponse<String> response = new Gson().fromJson(data, new TypeToken<BaseResponse<String>>() {
                }.getType());
                if (response != null && response.isSuccess()) {
                    // For a result value of "5" the title becomes 产品档案（5）; getTabAt(1) is null
                    // unless initView has already added both tabs.
                    mTablayoutProductInfo.getTabAt(1).setText("产品档案（" + response.getResultValue() + "）");
                }
            }
        });
    }

    @Override
    public void addListneer() {
        mTablayoutProductInfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 exist; reselecting a tab does nothing because
                // onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                        showFragment(productInfoFragment);
                        break;
                    case 1:
                        showFragment(userProductInfoFragment);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initFragments() {
        // Both fragments go into the same container in one transaction, and only
        // productInfoFragment ends up shown; commit is applied asynchronously.
        fragmentManager.beginTransaction()
                .add(R.id.container_product_info, productInfoFragment)
                .hide(productInfoFragment)
                .add(R.id.container_product_info, userProductInfoFragment)
                .hide(userProductInfoFragment)
                .show(productInfoFragment)
                .commit();
    }

    private void showFragment(Fragment fragment) {
        // Hiding both before showing the chosen one means the call works from either starting
        // state.
        fragmentManager
                .beginTransaction()
                .hide(productInfoFragment)
                .hide(userProductInfoFragment)
                .show(fragment)
                .commit();
    }
}
