/*
 * Shows the user's products, accessories and applications as three tabs over one fragment
 * container. It adds title-bar actions for a "more" popup and buttons to take or return
 * accessories. initView finds the views, builds the popup and dialog and gets the fragment
 * manager. initData then builds the tab indicator, creates the fragments and binds listeners, so
 * it depends on everything initView created. Tab taps swap the visible fragment, while menu items,
 * dialog choices and the two buttons each open another activity.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.CreateReturnAccessoryActivity;
import com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse.CreateGetAccessoryActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.fragment.mine.MyAccessoryApplicationFragment;
import com.selnerio.esh.fragment.mine.MyAccessoryFragment;
import com.selnerio.esh.fragment.mine.MyProductFragment;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.popanddialog.mine.MyAccessoryDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的配件页面
 */

public class MyAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn_return)
    Button btn_return; //退货
    @BindView(R.id.btn_take)
    Button btn_take; //领用

    private FragmentManager fragmentManager;
    private MyAccessoryFragment accessoryFragment;
    private MyProductFragment productFragment;
    private MyAccessoryApplicationFragment applicationFragment;

    private TextView productTabText;
    private TextView accessoryTabText;
    private View productTabLine;
    private View accessoryTabLine;
    private FixedIndicatorView indicatorView;//标题栏

    /**
     * Tab labels in tab order; positions 0, 1 and 2 in the indicator listener must match this
     * order.
     */
    private List<String> tabTitles = new ArrayList<String>();
    private IndicatorViewUtil indicatorUtil;

    /*领用/退货弹出框*/
    private MyAccessoryDialog accessoryDialog;
    /*右三 ，更多*/
    private ListPopupWindow moreMenu;
    /**
     * Labels for the more popup; their order must match the positions handled in bindListeners.
     */
    private List<String> menuItems = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_accessory;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        tabTitles.add("我的产品");
        tabTitles.add("我的配件");
        tabTitles.add("我的申请");

        //为“更多”的弹出框添加条目
        menuItems.add("配件领用明细");
        menuItems.add("产品领用明细");

        // indicatorView must already be set by initView, otherwise the helper receives null.
        indicatorUtil = new IndicatorViewUtil(mContext, indicatorView, tabTitles);
        indicatorUtil.init();

        initFragments();
        bindListeners();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The right2 icon is hidden, so only the right3 more button is visible; both icons are
        // given as raw resource IDs.
        tl.setCloseVisible(false)
                .setRight2Icon(R.mipmap.add_bg)
                .setRight3Icon(R.mipmap.mord_list)
                .setRight2Visible(false)
                .setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The null and isShowing checks stop a repeat tap from showing the open
                        // dialog again, and cover taps before the dialog is created further down.
                        if (accessoryDialog != null && !accessoryDialog.isShowing()) {
                            accessoryDialog.show();
                        }
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        if (moreMenu != null && !moreMenu.isShowing()) {
                            // A new adapter is built from menuItems each time the popup opens, so
                            // list changes show on the next opening; the popup is placed below the
                            // right3 icon, offset by the value DensityUtil.dip2px returns for 10.
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                            moreMenu.setAdapter(adapter);
                            moreMenu.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        MainApplication.getInstance().addAccessoryActivity(this);

        // Created here, after the title listeners but before initData, because bindListeners
        // attaches item listeners to both.
        moreMenu = new ListPopupWindow(this);
        accessoryDialog = new MyAccessoryDialog(this);


        productTabText = (TextView) findViewById(R.id.tv_product);
        accessoryTabText = (TextView) findViewById(R.id.tv_accessory);
        productTabLine = findViewById(R.id.view_line_left);
        accessoryTabLine = findViewById(R.id.view_line_right);
        indicatorView = (FixedIndicatorView) findViewById(R.id.fixedIndicatorView);

        // Only the two tab texts are wired here; the two buttons get this listener in
        // bindListeners.
        productTabText.setOnClickListener(this);
        accessoryTabText.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    //按钮点击的事件
    @Override
    public void onClick(View view) {
        // One handler serves both buttons and both tab texts; the button cases open the same
        // screens as the dialog's take and return choices.
        switch (view.getId()) {
            case R.id.btn_return:
                //退货
                startActivity(new Intent(mContext, CreateReturnAccessoryActivity.class));
                break;
            case R.id.btn_take:
                //领用
                startActivity(new Intent(mContext, CreateGetAccessoryActivity.class));
                break;
            case R.id.tv_product:
                // The chosen tab's line takes the bg_title color and the other goes back to
                // list_divider, so exactly one line is highlighted; no fragment is switched here.
                productTabLine.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_title));
                accessoryTabLine.setBackgroundColor(ContextCompat.getColor(this, R.color.list_divider));
                break;
            case R.id.tv_accessory:
                accessoryTabLine.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_title));
                productTabLine.setBackgroundColor(ContextCompat.getColor(this, R.color.list_divider));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup or dialog that is still showing is dismissed so it does not outlive the activity
        // window.
        if (moreMenu != null && moreMenu.isShowing()) {
            moreMenu.dismiss();
        }
        if (accessoryDialog != null && accessoryDialog.isShowing()) {
            accessoryDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void bindListeners() {
        //更多条目点击事件
        moreMenu.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions follow menuItems: 0 opens accessory use details and 1 opens product
                // use details.
                switch (position) {
                    case 0:
                        //配件领用详情
                        Intent intent1 = new Intent(mContext, AccessoryUseDetailActivity.class);
                        startActivity(intent1);
                        break;
                    case 1:
                        //产品领用详情
                        Intent intent2 = new Intent(mContext, ProductUseDetailActivity.class);
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }

            }
        });

        //标题栏点击事件
        indicatorView.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(android.view.View clickItemView, int position) {
                // Positions follow tabTitles: 0 is product, 1 is accessory and 2 is application;
                // other positions are ignored.
                switch (position) {
                    case 0:
                        showFragment(productFragment);
                        break;
                    case 1:
                        showFragment(accessoryFragment);
                        break;
                    case 2:
                        showFragment(applicationFragment);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        accessoryDialog.setOnMyAccessoryItemClickListener(new MyAccessoryDialog.OnMyAccessoryItemClickListener() {
            //领用配件
            @Override
            public void onTakeClick() {
                Intent intent = new Intent(mContext, CreateGetAccessoryActivity.class);
                startActivity(intent);
            }

            //退货
            @Override
            public void onReturnClick() {
                Intent intent = new Intent(mContext, CreateReturnAccessoryActivity.class);
                startActivity(intent);
            }
        });
        // Button clicks go to onClick, which opens the same create screens as the dialog.
        btn_take.setOnClickListener(this);
        btn_return.setOnClickListener(this);
    }


    private void initFragments() {
        productFragment = (MyProductFragment) fragmentManager.findFragmentByTag("product");
        if (productFragment != null) {
            accessoryFragment = (MyAccessoryFragment) fragmentManager.findFragmentByTag("accessory");
            applicationFragment = (MyAccessoryApplicationFragment) fragmentManager.findFragmentByTag("application");
            showFragment(productFragment);
            return;
        }
        accessoryFragment = new MyAccessoryFragment();
        productFragment = new MyProductFragment();
        applicationFragment = new MyAccessoryApplicationFragment();

        // The fragments are added in tab order and hidden, then the product fragment is shown to
        // match the first tab. They stay attached, so switching tabs keeps their state.
        fragmentManager.beginTransaction().add(R.id.fl_container, productFragment, "product").hide(productFragment)
                .add(R.id.fl_container, accessoryFragment, "accessory").hide(accessoryFragment)
                .add(R.id.fl_container, applicationFragment, "application").hide(applicationFragment)
                .show(productFragment)
                .commit();
    }

    /**
     * Hides all three and shows the target in one commit, so exactly one fragment is visible
     * afterward.
     */
    private void showFragment(Fragment showFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(productFragment).
                hide(accessoryFragment).
                hide(applicationFragment).
                show(showFragment);
        fragmentTransaction.commit();
    }
}
