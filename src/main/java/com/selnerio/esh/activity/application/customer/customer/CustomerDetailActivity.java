/*
 * Shows one customer's detail screen: it reads the customer id from the launching Intent, builds
 * nine tab fragments in one container and switches tabs by hiding all and showing the tapped one.
 * Each resume fetches the customer record over HTTP, fills the header texts and colored tag chips,
 * and hands the refreshed record to the contact tab. A separate permissions request decides
 * whether the overflow button appears and which actions its popup lists. The phone and location
 * icons open a dialer or a map screen from the loaded record.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.contact.CreateCustomerContactActivity;
import com.selnerio.esh.activity.common.WorkOrderMapActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerDetail;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.workorder.AddressLocationInfo;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailContactFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailCustomerContractFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailCustomerProductFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailCustomerProjectFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailFileFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailShopOrderFragment;
import com.selnerio.esh.fragment.application.customer.customer.CustomerDetailShopServiceFragment;
import com.selnerio.esh.fragment.application.customer.customer.HistoricalOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.ScrollIndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.taglayout.BaseAdapter;
import com.selnerio.esh.view.taglayout.TagLayout;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CustomerDetailActivity
 * @Description: 客户详情
 */
public class CustomerDetailActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * Written by the generated view binder from the layout ids of the same names; package-private
     * so the binder can assign them, and set back to null on unbind.
     */
    TextView tv_contact_name;
    TagLayout tag_layout;
    ScrollIndicatorView indicator;
    private TextView nameText;
    private TextView phoneText;
    private DeleteDialog deleteDialog;
    private ListPopupWindow morePopupWindow;
    /**
     * Popup labels, filled by the permissions response in a fixed order; handleMenuItem matches
     * the tapped label's text, not its index, so a new label needs a matching branch there.
     */
    private List<String> menuItems = new ArrayList<>();
    /**
     * Full record of the loaded customer, replaced by a new object on each successful detail load;
     * it is null until the first response, which is why the click handlers and the delete
     * confirmation check it.
     */
    private CustomerInfo.CustomerMessage customerMessage;

    /**
     * Null until the permissions request succeeds; read through getPermissions.
     */
    private CustomerPermissions.ResultValueEntity permissions;
    private TextView addressText;
    private ImageView phoneImageView;

    /**
     * Display names of the map apps found installed at startup; empty when none of the three known
     * packages is present.
     */
    private ArrayList<String> mapApps = new ArrayList<>();
    //默认值国家码
    private final String areaCode = "+86";
    private TitleLayout titleLayout;
    private CustomerDetailFragment detailFragment;
    private CustomerDetailContactFragment contactFragment;
    private CustomerDetailCustomerProjectFragment projectFragment;
    private CustomerDetailCustomerProductFragment productFragment;

    private CustomerDetailCustomerContractFragment contractFragment;
    private HistoricalOrderFragment historicalOrderFragment;
    private CustomerDetailShopOrderFragment shopOrderFragment;
    private CustomerDetailShopServiceFragment shopServiceFragment;
    private CustomerDetailFileFragment fileFragment;

    private ScrollIndicatorViewUtil indicatorUtil;
    private FragmentManager fragmentManager;
    /**
     * The empty default keeps onResume from loading anything when the Intent carries no id; a null
     * from getStringExtra is also treated as empty by TextUtils.isEmpty.
     */
    private String customerId = "";
    /**
     * Nine titles whose positions match the switch cases in addListneer and the fragment order in
     * initFragments.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void launchLogin() {

    }


    /**
     * Uses deleteDialog, which initView creates, so this must run after initView or the first line
     * throws NullPointerException.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnConfirmListener(() -> {
            // Confirming before the first detail response has arrived does nothing, because
            // deletion waits for a loaded record.
            if (customerMessage != null) {
                deleteCustomer(customerId);
            }
        });


        indicator.setOnIndicatorItemClickListener((view, position) -> {
            // Positions 0 to 8 follow the tabTitles order; for example tapping position 3 (产品档案)
            // shows productFragment. Any other position changes nothing.
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(contactFragment);
                    break;
                case 2:
                    showFragment(projectFragment);
                    break;
                case 3:
                    showFragment(productFragment);
                    break;
                case 4:
                    showFragment(contractFragment);
                    break;
                case 5:
                    showFragment(historicalOrderFragment);
                    break;
                case 6:
                    showFragment(shopOrderFragment);
                    break;
                case 7:
                    showFragment(shopServiceFragment);
                    break;
                case 8:
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });
    }

    /**
     * The map scan runs synchronously here, while the permissions request answers later and only
     * then fills the menu.
     */
    @Override
    public void initData() {
        //获取安装的地图类型
        mapApps = getInstalledMapApps();

        //初始化按钮权限
        loadPermissions();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Read before initFragments below, so every tab fragment gets the same id.
        customerId = getIntent().getStringExtra("id");
        // The close button later calls closeDetailActivity on the same application object.
        MainApplication.getInstance().addDetailActivity(this);
        deleteDialog = new DeleteDialog(this);
        titleLayout = (TitleLayout) findViewById(R.id.titleLayout);
        // The overflow icon stays hidden until the permissions response shows the user may edit,
        // delete or create a contact.
        titleLayout.setCloseVisible(true)
                .hideLeft()
                .setRight3Icon(R.mipmap.button_more)
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Both preference flags are reset to false before closing; the delete
                        // success path sets the customer-file flag to true instead.
                        getPreferences().setDeleteCustomerFile(false);
                        getPreferences().setBoolean("RefreshCustomerDetail", false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // The isShowing guard stops a second tap from re-showing an open popup;
                        // the adapter is rebuilt on each tap from menuItems as currently filled.
                        if (morePopupWindow != null && !morePopupWindow.isShowing()) {
                            MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, menuItems);
                            morePopupWindow.setAdapter(moreOperationAdapter);
                            // Anchored below the overflow icon, offset downward by 10dp converted
                            // to pixels.
                            morePopupWindow.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        nameText = (TextView) findViewById(R.id.nameText);
        phoneText = (TextView) findViewById(R.id.phoneText);
        addressText = (TextView) findViewById(R.id.addressText);
        phoneImageView = (ImageView) findViewById(R.id.phoneImageView);
        // Both icons route to onClick, which switches on the view id.
        findViewById(R.id.locationImageView).setOnClickListener(this);
        phoneImageView.setOnClickListener(this);
        morePopupWindow = new ListPopupWindow(this);
        // Only the position is passed on; handleMenuItem turns it into a label through menuItems.
        morePopupWindow.setOnItemClickListener(position -> {
            handleMenuItem(position);
        });

        // Index in this list is the position the indicator reports and that addListneer maps to a
        // fragment, so reordering here reorders the mapping.
        tabTitles.add(" 详细资料 ");
        tabTitles.add(" 联系人 ");
        tabTitles.add(" 客户项目 ");
        tabTitles.add(" 产品档案 ");
        tabTitles.add(" 客户合同 ");
        tabTitles.add(" 服务记录 ");
        tabTitles.add(" 订单记录 ");
        tabTitles.add(" 客户权益 ");
        tabTitles.add(" 相关附件 ");

        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicator, tabTitles);
        indicatorUtil.setupIndicator();

        // Must follow the fragmentManager assignment and the customerId read above, since it uses
        // both.
        initFragments();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phoneImageView:  //打电话
                // A null record counts as an empty phone number, so the toast appears instead of a
                // NullPointerException below.
                if (TextUtils.isEmpty(customerMessage == null ? "" : customerMessage.getTelephone())) {
                    Toast.makeText(this, "暂无电话信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The default code +86 is dialed without a prefix; any other dial code is
                // prepended. Example: dial +852 and telephone 12345678 give tel: +85212345678.
                String uri = areaCode.equals(customerMessage.getDial()) ?
                        "tel: " + customerMessage.getTelephone() : "tel: " + customerMessage.getDial() + customerMessage.getTelephone();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
                break;
            case R.id.locationImageView:
                //定位
                if (customerMessage == null || TextUtils.isEmpty(customerMessage.getAreaAddress())) {
                    Toast.makeText(this, R.string.customer_no_address_info, Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no known map app installed, a toast is shown and the store page for the
                // Baidu Map package is opened instead.
                if (mapApps.size() == 0) {
                    Toast.makeText(this, R.string.baidu_map_not_installed, Toast.LENGTH_SHORT).show();
                    Uri uri2 = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                    return;
                }

                // Uses the first detected app; because getInstalledMapApps walks a HashMap, which
                // app comes first follows hash order, not the order the packages were put in.
                openMap(mapApps.get(0));
                break;
        }
    }

    //退出当前Activity
    @Override
    protected void onDestroy() {
        // Dismisses any open dialog or popup so their windows do not outlive the activity.
        super.onDestroy();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the edit or create screens opened by the
        // menu shows current data.
        if (!TextUtils.isEmpty(customerId))
            //加载客户详情信息
            loadCustomerDetail(customerId);
    }

    private void handleMenuItem(int position) {
        // Dispatches on label text; a label with no branch does nothing. The rights entry also
        // needs a loaded record because it passes the customer name.
        String menuName = menuItems.get(position);
        Intent intent;
        if ("编辑客户".equals(menuName)) {
            //编辑
            intent = new Intent(this, CreateDynamicCustomerActivity.class);
            // The Parcelable cast selects the Parcelable putExtra overload; customerMessage is
            // still null here if no detail load has succeeded yet.
            intent.putExtra("customerItemFalg", (Parcelable) customerMessage);
            intent.putExtra("editCustomerFLAG", true);
            startActivity(intent);
        } else if ("删除客户".equals(menuName)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户吗？");
            }
        } else if ("新建联系人".equals(menuName)) {
            //新建联系人
            intent = new Intent(this, CreateCustomerContactActivity.class);
            intent.putExtra("customerItemFalg", (Parcelable) customerMessage);
            startActivity(intent);
        } else if ("新建客户项目".equals(menuName)) {
            //新建客户项目
            intent = new Intent(this, CustomerDetailCreateCustomerProjectActivity.class);
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra(CustomerDetailCreateCustomerProjectActivity.EXTRA_EDITABLE, true);
            startActivity(intent);
        } else if ("新建产品档案".equals(menuName)) {
            //新建产品档案
            intent = new Intent(this, CustomerDetailCreateDeviceActivity.class);
            intent.putExtra("projectId", "");
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        } else if ("新建客户合同".equals(menuName)) {
            //新建客户合同
            intent = new Intent(this, CustomerCreateCustomerContractActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        } else if ("新建客户权益".equals(menuName) && customerMessage != null) {
            //新建客户权益
            intent = new Intent(this, CustomerShopServiceCreateActivity.class);
            intent.putExtra("CustomerId", customerId);
            intent.putExtra("CustomerName", customerMessage.getName());
            startActivity(intent);
        } else if ("服务报告".equals(menuName)) {
            //服务报告
            intent = new Intent(this, CustomerServiceReportActivity.class);
            intent.putExtra("CustomerId", customerId);
            startActivity(intent);
        }
    }

    /***
     * 打开地图(百度地图，高德地图)
     */
    private void openMap(String name) {
        Intent intent = new Intent(mContext, WorkOrderMapActivity.class);
        // For any other name, such as 腾讯地图, mapType stays -1 and no mapType extra is added, though
        // -1 still goes into the location info.
        int mapType = -1;
        if ("百度地图".equals(name)) {
            mapType = 1;
            intent.putExtra("mapType", 1);
        } else if ("高德地图".equals(name)) {
            mapType = 2;
            intent.putExtra("mapType", 2);
        }

        AddressLocationInfo addressLocationInfo = new AddressLocationInfo();
        // Without a record the location info keeps its default fields; onClick only reaches
        // openMap after checking a record with an address exists.
        if (customerMessage != null) {
            addressLocationInfo.setCustomerName(customerMessage.getName());
            addressLocationInfo.setDestinationName(customerMessage.getAddress());
            addressLocationInfo.setCustomerAddress(customerMessage.getAreaAddress());
            addressLocationInfo.setLatitude(customerMessage.getLatitude());
            addressLocationInfo.setLongitude(customerMessage.getLongitude());
            addressLocationInfo.setCity(customerMessage.getArea());
            addressLocationInfo.setMapType(mapType);
        }
        intent.putExtra("customerLcoationInfoFlag", addressLocationInfo);
        startActivity(intent);
    }


    //初始化每个界面
    private void initFragments() {
        // All nine tabs are created up front, so switching only hides and shows them and each
        // keeps its state while hidden.
        detailFragment = new CustomerDetailFragment();
        contactFragment = new CustomerDetailContactFragment();
        projectFragment = new CustomerDetailCustomerProjectFragment();
        productFragment = new CustomerDetailCustomerProductFragment();
        contractFragment = new CustomerDetailCustomerContractFragment();
        historicalOrderFragment = new HistoricalOrderFragment();
        shopOrderFragment = new CustomerDetailShopOrderFragment();
        shopServiceFragment = new CustomerDetailShopServiceFragment();
        fileFragment = new CustomerDetailFileFragment();

        detailFragment.setCustomerId(customerId);
        // The contact tab receives the id through setUrlSuffix; the others use setCustomerId.
        contactFragment.setUrlSuffix(customerId);
        projectFragment.setCustomerId(customerId);
        productFragment.setCustomerId(customerId);
        contractFragment.setCustomerId(customerId);
        historicalOrderFragment.setCustomerId(customerId);
        shopOrderFragment.setCustomerId(customerId);
        shopServiceFragment.setCustomerId(customerId);
        fileFragment.setCustomerId(customerId);

        // One transaction adds every fragment to frame_content, hides each and then shows only the
        // details tab, matching indicator position 0.
        fragmentManager.beginTransaction()
                .add(R.id.frame_content, detailFragment).hide(detailFragment)
                .add(R.id.frame_content, contactFragment).hide(contactFragment)
                .add(R.id.frame_content, projectFragment).hide(projectFragment)
                .add(R.id.frame_content, productFragment).hide(productFragment)
                .add(R.id.frame_content, contractFragment).hide(contractFragment)
                .add(R.id.frame_content, historicalOrderFragment).hide(historicalOrderFragment)
                .add(R.id.frame_content, shopOrderFragment).hide(shopOrderFragment)
                .add(R.id.frame_content, shopServiceFragment).hide(shopServiceFragment)
                .add(R.id.frame_content, fileFragment).hide(fileFragment)
                .show(detailFragment)
                .commit();
    }

    /**
     * 查看已安装APP
     */
    private ArrayList<String> getInstalledMapApps() {
        // Checks three known map packages and returns their display names; each isAppInstalled
        // call fetches the whole installed-package list again.
        ArrayList<String> mapApps = new ArrayList<>();
        Map<String, String> mapPackageMap = new HashMap<>();
        mapPackageMap.put("com.tencent.map", "腾讯地图");
        mapPackageMap.put("com.baidu.BaiduMap", "百度地图");
        mapPackageMap.put("com.autonavi.minimap", "高德地图");

        // HashMap iteration order, not insertion order, decides the order of the returned names.
        for (String key : mapPackageMap.keySet()) {
            if (isAppInstalled(mContext, key)) {
                LogUtils.log("TAG", "安装的地图：" + key);
                mapApps.add(mapPackageMap.get(key));
            }
        }
        return mapApps;
    }

    private void loadCustomerDetail(String ID) {
        // The raw id is appended directly to the customer endpoint path.
        HttpRequestUtils.get(ConstantValue.getCustomer + ID,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            // ResultCode 0 means success; any other code shows the server's
                            // ErrorMsg. A missing key makes getInt throw JSONException, which the
                            // catch only prints.
                            int code = jsonObject.getInt("ResultCode");
                            if (code == 0) {
                                CustomerDetail customerDetail = new Gson().fromJson(responseInfo, CustomerDetail.class);
                                // Two records are built: the temporary one holds just the fields
                                // the header shows, while customerMessage becomes a fresh object
                                // that updateCustomerMessage fills with the wider set, including
                                // id, labels and coordinates, used by the menu, dialer, map and
                                // contact tab.
                                CustomerInfo.CustomerMessage customerMessageTemp = new CustomerInfo.CustomerMessage();
                                customerMessage = new CustomerInfo.CustomerMessage();

                                customerMessageTemp.setName(customerDetail.getResultValue().getName());
                                customerMessageTemp.setContact(customerDetail.getResultValue().getContact());
                                customerMessageTemp.setTelephone(customerDetail.getResultValue().getTelephone());
                                customerMessageTemp.setAddress(customerDetail.getResultValue().getAddress());
                                customerMessageTemp.setArea(customerDetail.getResultValue().getArea());
                                customerMessageTemp.setNumber(customerDetail.getResultValue().getNumber());
                                customerMessageTemp.setAreaAddress(customerDetail.getResultValue().getAreaAddress());
                                customerMessageTemp.setDial(customerDetail.getResultValue().getDial());

                                // customerMessage was just created, so the null check inside
                                // updateCustomerMessage always passes on this path.
                                updateCustomerMessage(customerDetail);
                                showCustomerInfo(customerMessageTemp);
                                showTags(customerDetail.getResultValue());
                                contactFragment.setCustomerMessage(customerMessage);

                            } else {
                                Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
        );
    }


    private void showCustomerInfo(CustomerInfo.CustomerMessage customerMessage) {
        // The parameter shadows the field; only the header subset built in loadCustomerDetail is
        // read here.
        nameText.setText(customerMessage.getName());
        tv_contact_name.setText("联系人：" + customerMessage.getContact());
        // Same +86 rule as dialing, but the display puts two spaces between dial code and number,
        // e.g. 联系电话：+852  12345678.
        if (areaCode.equals(customerMessage.getDial())) {
            phoneText.setText("联系电话：" + customerMessage.getTelephone());
        } else {
            phoneText.setText("联系电话：" + customerMessage.getDial() + "  " + customerMessage.getTelephone());
        }
        // Caps the phone text so it leaves room for the icon: screen width minus the icon's
        // measured width and horizontal padding. Example: 1080px screen, 48px icon, 12px padding
        // each side gives a 1008px cap; before the icon is measured its width reads 0.
        int width = phoneImageView.getMeasuredWidth() + phoneImageView.getPaddingLeft() + phoneImageView.getPaddingRight();
        //手动设置phoneTextview的最大宽度
        phoneText.setMaxWidth(DensityUtil.getScreenWidth(this) - width);

        // The label is left bare only when both address and area are empty; otherwise the combined
        // areaAddress field is shown rather than the two checked ones.
        if (TextUtils.isEmpty(customerMessage.getAddress())
                && TextUtils.isEmpty(customerMessage.getArea())) {
            addressText.setText("联系地址：");
        } else {

            String address = customerMessage.getAreaAddress();
            addressText.setText("联系地址：" + address);

        }
    }

    private void loadPermissions() {
        // Asks for the current user's rights in the current service space, both read from
        // preferences into the query string.
        HttpRequestUtils.get(ConstantValue.getCustomerPermissions
                        + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();

                    }

                    @Override
                    public void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            int code = jsonObject.getInt("ResultCode");
                            // A non-zero ResultCode leaves menuItems empty and the overflow button
                            // hidden, with no message shown.
                            if (code == 0) {
                                CustomerPermissions customerPermissions = new Gson().fromJson(responseInfo, CustomerPermissions.class);
                                permissions = customerPermissions.getResultValue();
                                permissions.getCanViewContact();
                                //有编辑、删除或新建联系人权限时才显示更多菜单
                                if (permissions.getCanEditCustomer() || permissions.getCanDeleteCustomer() || permissions.getCanCreateContact()) {
                                    titleLayout.setRight3Visible(true);

                                    // Labels are appended in this fixed order, so the popup lists
                                    // them this way; rights such as creating a project appear only
                                    // when at least one of the three gating rights is also held.
                                    if (permissions.isCanViewReport()) {
                                        menuItems.add("服务报告");
                                    }

                                    if (permissions.getCanCreateContact()) {
                                        menuItems.add("新建联系人");
                                    }


                                    if (permissions.isCanCreateProject()) {
                                        menuItems.add("新建客户项目");
                                    }

                                    if (permissions.isCanCreateProduct()) {
                                        menuItems.add("新建产品档案");
                                    }

                                    if (permissions.isCanCreateContract()) {
                                        menuItems.add("新建客户合同");
                                    }

                                    if (permissions.isCanCreateFeeItem()) {
                                        menuItems.add("新建客户权益");
                                    }

                                    if (permissions.getCanEditCustomer()) {
                                        menuItems.add("编辑客户");
                                    }

                                    if (permissions.getCanDeleteCustomer()) {
                                        menuItems.add("删除客户");
                                    }
                                } else {
                                    // menuItems stays empty in this branch, so even a forced tap
                                    // would show nothing.
                                    titleLayout.setRight3Visible(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }


    private void showFragment(Fragment fragment) {
        // Hides all nine and shows the chosen one in a single commit, so only that tab is visible
        // afterwards.
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(contactFragment)
                .hide(projectFragment)
                .hide(productFragment)
                .hide(contractFragment)
                .hide(historicalOrderFragment)
                .hide(shopOrderFragment)
                .hide(shopServiceFragment)
                .hide(fileFragment)
                .show(fragment).commit();
    }

    /**
     * 判断是否安装了该软件
     */
    public boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        // A null package list leaves pName empty, so the result is false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);

    }

    /**
     * 删除客户
     */
    private void deleteCustomer(String customerID) {
        String url = ConstantValue.deleteCustomer;
        // The loading dialog shown here is hidden again in the callback's onFinished.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("CustomerID", customerID);
        HttpRequestUtils.post(
                url,
                params,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("ResultCode");
                            if (code == 0) {
                                Toast.makeText(mContext, R.string.dialog_delete_list_tips_success, Toast.LENGTH_SHORT).show();
                                // The customer-file flag is set to true before finishing; the
                                // close button resets it to false.
                                getPreferences().setDeleteCustomerFile(true);
                                finish();
                            } else {
                                Toast.makeText(mContext, R.string.dialog_delete_list_tips_fault, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }


    /**
     * 展示标签
     */
    private void showTags(CustomerDetail.ResultValueEntity resultValueEntity) {
        // An empty or null label string hides the tag area entirely.
        if (TextUtils.isEmpty(resultValueEntity.getLabelNames())) {
            tag_layout.setVisibility(View.GONE);
        } else {
            tag_layout.setVisibility(View.VISIBLE);

            // Labels are split on 、; for example four labels give four chips styled blue, orange,
            // red, blue, since position mod 3 cycles the three styles.
            final String[] labels = resultValueEntity.getLabelNames().split("、");
            // Clears chips left from a previous load, since every resume calls this again.
            tag_layout.removeAllViews();
            tag_layout.setAdapter(new BaseAdapter() {

                @Override
                public int getCount() {
                    return labels.length;
                }

                @Override
                public View getView(final int position, ViewGroup viewGroup) {
                    // Each call inflates a new view; no view is reused between positions.
                    View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer_tag, viewGroup, false);
                    TextView tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);

                    int indexMode = position % 3;
                    if (indexMode == 0) {
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.bg_blue));
                        tv_tag.setTextColor(getResources().getColor(R.color.main_base_color));
                    } else if (indexMode == 1) {
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.bg_orange));
                        tv_tag.setTextColor(getResources().getColor(R.color.product_category_orange_icon_color));
                    } else if (indexMode == 2) {
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.bg_red));
                        tv_tag.setTextColor(getResources().getColor(R.color.product_category_red_color));
                    }

                    tv_tag.setText(labels[position]);
                    return convertView;
                }
            });
        }
    }

    /**
     * Returns null until the permissions response succeeds, so callers must allow for that.
     */
    public CustomerPermissions.ResultValueEntity getPermissions() {
        return permissions;
    }

    private void updateCustomerMessage(CustomerDetail customerDetail) {
        // Copies response fields into the existing record and does nothing when it is null; unlike
        // the header subset, it also copies mail, id, labels and coordinates.
        if (customerMessage != null) {
            customerMessage.setName(customerDetail.getResultValue().getName());
            customerMessage.setContact(customerDetail.getResultValue().getContact());
            customerMessage.setTelephone(customerDetail.getResultValue().getTelephone());
            customerMessage.setMail(customerDetail.getResultValue().getMail());
            customerMessage.setArea(customerDetail.getResultValue().getArea());
            customerMessage.setAreaAddress(customerDetail.getResultValue().getAreaAddress());
            customerMessage.setAddress(customerDetail.getResultValue().getAddress());
            customerMessage.setID(customerDetail.getResultValue().getID());
            customerMessage.setLabelIDs(customerDetail.getResultValue().getLabelIDs());
            customerMessage.setLabelNames(customerDetail.getResultValue().getLabelNames());
            customerMessage.setDial(customerDetail.getResultValue().getDial());
            customerMessage.setLatitude(customerDetail.getResultValue().getLatitude());
            customerMessage.setLongitude(customerDetail.getResultValue().getLongitude());
        }
    }
}
