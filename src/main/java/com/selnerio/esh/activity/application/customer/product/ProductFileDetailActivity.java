/*
 * Shows one product record and the actions the current user may take on it. The ProductInfo in the
 * intent extra "productItemFlag" fills the header and five fragments, which share one container;
 * tab clicks switch between them by hiding all five and showing one. Every onResume clears the
 * more-operations list, refetches permissions to rebuild that list and the title's third right
 * button, and refetches the product by ID to refresh the header and the detail and history
 * fragments. initData and addListneer rely on initView having run first, since they use the
 * fragment manager, dialog and popup it creates.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.application.customer.product.ProductPermissions;
import com.selnerio.esh.fragment.application.customer.product.CustomerProductDetailBomFragment;
import com.selnerio.esh.fragment.application.customer.product.CustomerProductDetailPlanFragment;
import com.selnerio.esh.fragment.application.customer.product.CustomerProductFileFragment;
import com.selnerio.esh.fragment.application.customer.product.ProductDetailFragment;
import com.selnerio.esh.fragment.application.customer.product.ProductHistoricalOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.ScrollIndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品档案详情页面
 */
public class ProductFileDetailActivity extends BaseAnnotationActivity {
    private DeleteDialog deleteDialog;//删除确认框
    /**
     * Package-private, not private, because ProductFileDetailActivity$$ViewBinder assigns this
     * field and the two below directly.
     */
    ScrollIndicatorView indicator;
    TextView tv_state;
    TextView tv_type;

    private ListPopupWindow moreOperationPopup;//更多操作对话框
    private TitleLayout titleLayout;//标题布局
    private TextView numberView;//设备编号
    private TextView customerNameView;//客户名称
    private TextView productNameView;//产品名称
    private TextView serialNumberView;//出厂编号
    /**
     * Builds the tab strip on indicator from tabTitles, so tab positions follow that list's order.
     */
    private ScrollIndicatorViewUtil indicatorUtil;

    private FragmentManager fragmentManager;
    private ProductInfo productInfo;//获取传递过来的产品数据
    private ProductDetailFragment detailFragment;//详细资料碎片
    private CustomerProductDetailBomFragment bomFragment;//bom碎片
    private CustomerProductDetailPlanFragment planFragment;//服务计划碎片
    private ProductHistoricalOrderFragment historicalOrderFragment;//历史工单碎片
    private CustomerProductFileFragment fileFragment;//相关附件碎片
    /**
     * Null until the first successful permission request; the same object is returned by
     * getPermissions.
     */
    private ProductPermissions.ResultValueEntity permissions;


    /**
     * Rebuilt in a fixed order by loadPermissions; the popup's item positions index this list
     * directly in handleMoreOperation.
     */
    private List<String> permissionOptions = new ArrayList<>();//根据权限赋值，更多操作数据源
    private List<String> tabTitles = new ArrayList<>();//tab页面内容


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_file_detail;
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void addListneer() {
        //设置事件
        moreOperationPopup.setOnItemClickListener((position) -> {
            handleMoreOperation(position);

        });
        //点击tab页面切换fragment
        indicator.setOnIndicatorItemClickListener((selectItemView, select) -> {
            // select is the tab index in tabTitles order, so index 3, titled "服务记录", shows
            // historicalOrderFragment; any index outside 0–4 changes nothing.
            switch (select) {
                case 0:
                    //详细资料
                    showFragment(detailFragment);
                    break;
                case 1:
                    //设备BOM
                    showFragment(bomFragment);
                    break;
                case 2:
                    //服务计划
                    showFragment(planFragment);
                    break;
                case 3:
                    //历史工单
                    showFragment(historicalOrderFragment);
                    break;
                case 4:
                    //相关附件
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });
        //设置事件
        deleteDialog.setOnConfirmListener(() -> {
            // Uses the current productInfo, which loadProductInfo may already have replaced with
            // the server's copy.
            if (productInfo != null) {
                deleteProduct(productInfo.getID());
            }
        });
    }

    @Override
    public void initData() {
        //1.获取参数
        productInfo = getIntent().getParcelableExtra("productItemFlag");
        //2.初始化fragment并显示
        initFragments();
        //3.显示基本信息（首先显示，看数据有没有更新完成。刷新）
        showProductInfo(productInfo);

    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        //详细资料碎片
        detailFragment = new ProductDetailFragment();
        detailFragment.setProductInfo(productInfo);

        //bom碎片
        bomFragment = new CustomerProductDetailBomFragment();
        bomFragment.setCustomerProductId(productInfo.getID());

        //服务计划
        planFragment = new CustomerProductDetailPlanFragment();
        planFragment.setCustomerProductId(productInfo.getID());

        //历史工单
        historicalOrderFragment = new ProductHistoricalOrderFragment();
        historicalOrderFragment.setProductInfo(productInfo);

        //相关附件
        fileFragment = new CustomerProductFileFragment();
        fileFragment.setProductId(productInfo.getID());

        // All five fragments are added to the same container and hidden in one transaction, then
        // detail is shown. Later switches only toggle visibility, so each fragment keeps its
        // state, and showFragment depends on all five having been added here.
        fragmentManager.beginTransaction()
                .add(R.id.fl_product_view, detailFragment)
                .hide(detailFragment)
                .add(R.id.fl_product_view, bomFragment)
                .hide(bomFragment)
                .add(R.id.fl_product_view, planFragment)
                .hide(planFragment)
                .add(R.id.fl_product_view, historicalOrderFragment)
                .hide(historicalOrderFragment)
                .add(R.id.fl_product_view, fileFragment)
                .hide(fileFragment)
                .show(detailFragment)
                .commit();

    }

    @Override
    public void initView() {
        // Registered so that the close button's closeDetailActivity call can reach this activity.
        MainApplication.getInstance().addDetailActivity(this);

        deleteDialog = new DeleteDialog(this);
        customerNameView = (TextView) findViewById(R.id.tv_customer_name);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        serialNumberView = (TextView) findViewById(R.id.tv_serial_number);

        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        // The more button starts hidden; loadPermissions reveals it only when editing or deleting
        // the product is allowed.
        titleLayout.setCloseVisible(true).hideLeft().setRight3Icon(R.mipmap.mord_list)
                //默认隐藏更多操作按钮
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing resets both flags to false, whereas a successful delete sets the
                        // delete flag to true before finishing.
                        getPreferences().setDeleteProductFile(false);//进行删除操作标识
                        getPreferences().setCreateNewProduct(false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A new adapter over the current permissionOptions is set on each open, so
                        // the menu reflects the latest permission load; nothing happens while the
                        // popup is already showing. It drops 10dp below the button.
                        if (null != moreOperationPopup && !moreOperationPopup.isShowing()) {
                            MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(getApplicationContext(), permissionOptions);
                            moreOperationPopup.setAdapter(moreOperationAdapter);
                            moreOperationPopup.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(getApplicationContext(), 10.0F));
                        }
                    }
                });


        numberView = (TextView) findViewById(R.id.tv_number);

        // The order must match the switch in addListneer: position 0 is detail, 1 BOM, 2 plan, 3
        // history, 4 files.
        tabTitles.add("详细资料");
        tabTitles.add("设备BOM");
        tabTitles.add("服务计划");
        tabTitles.add("服务记录");
        tabTitles.add("相关附件");


        // Assigned here because initFragments, which runs from initData, uses it.
        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new ScrollIndicatorViewUtil(this, indicator, tabTitles);
        indicatorUtil.setupIndicator();

        //创建更多操作对话框
        moreOperationPopup = new ListPopupWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空资源
        if (null != deleteDialog && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        if (null != moreOperationPopup && moreOperationPopup.isShowing()) {
            moreOperationPopup.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Cleared first, and again by each successful permission response before it rebuilds the
        // list. This lets permission changes made on the edit or create screens show up on return.
        permissionOptions.clear();
        //加载权限，更多操作绑定权限，刷新下。如果产品详细资料在新建了bom。服务计划返回更新。权限按钮才会刷新
        loadPermissions();
        // On the first resume this refetches the product that initData just displayed.
        if (productInfo != null) {
            //更新数据
            loadProductInfo(productInfo.getID());
        }
    }

    /**
     * 处理更多操作
     *
     * @param position
     */
    private void handleMoreOperation(int position) {
        // Options are matched by their display text, so these strings must equal the ones
        // loadPermissions adds.
        String moreOperationStr = permissionOptions.get(position);
        if ("删除产品档案".equals(moreOperationStr)) {
            //删除操作
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该产品档案吗？");
            }
        } else if ("编辑产品档案".equals(moreOperationStr)) {
            //编辑
            Intent intent = new Intent(ProductFileDetailActivity.this, CreateDynamicDeviceFileActivity.class);
            //传递产品数据
            intent.putExtra("productItemFlag", productInfo);
            //标记为编辑
            intent.putExtra(CreateDynamicDeviceFileActivity.EXTRA_IS_EDIT, true);
            startActivity(intent);
        } else if ("编辑设备BOM".equals(moreOperationStr)) {
            //编辑设备BOM
            Intent intent = new Intent(ProductFileDetailActivity.this,
                    CustomerProductDetailBomEditActivity.class);
            // The BOM editor and the plan creator receive only the ID and a few fields, under
            // plain keys such as "id" and "name".
            intent.putExtra("id", productInfo.getID());
            startActivity(intent);

        } else if ("新建服务计划".equals(moreOperationStr)) {
            //新建服务计划
            Intent intent = new Intent(this, CustomerProductDetailCreatePlanActivity.class);
            intent.putExtra("id", productInfo.getID());
            intent.putExtra("name", productInfo.getProductName());
            intent.putExtra("type", productInfo.getProductType());
            intent.putExtra("customerId", productInfo.getCustomerID());
            startActivity(intent);
        }
    }

    /**
     * 加载产品档案权限
     */
    private void loadPermissions() {
        // Permissions are scoped to the service space stored in preferences and to the current
        // user.
        String serviceSpaceId = getPreferences().getStringByKey("ServiceSpaceID");
        String userId = getPreferences().getUserId();
        String requestUrl = ConstantValue.getProductPermissions;
        String requestParams = "?serviceSpaceId=" + serviceSpaceId + "&userId=" + userId;

        HttpRequestUtils.get(requestUrl + requestParams, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errorCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 is parsed. Any other code leaves the options empty after
                    // the clear in onResume and leaves the button visibility unchanged; a
                    // JSONException is only printed.
                    if (errorCode == 0) {
                        //请求成功
                        ProductPermissions permission = new Gson().fromJson(response, ProductPermissions.class);
                        permissions = permission.getResultValue();
                        permissionOptions.clear();
                        // Example: edit false, delete true, BOM true, plan false gives a visible
                        // button with options [编辑设备BOM, 删除产品档案]. If edit and delete are both
                        // false, the BOM and plan flags are ignored and the button is hidden.
                        if (permissions.getCanEditProduct() || permissions.getCanDeleteProduct()) {
                            titleLayout.setRight3Visible(true);
                            if (permissions.getCanEditProduct()) {
                                permissionOptions.add("编辑产品档案");
                            }

                            if (permissions.isCanEditProductBom()) {
                                permissionOptions.add("编辑设备BOM");
                            }

                            if (permissions.isCanCreateServicePlan()) {
                                permissionOptions.add("新建服务计划");
                            }
                            if (permissions.getCanDeleteProduct()) {
                                permissionOptions.add("删除产品档案");
                            }
                        } else {
                            //都没有权限则隐藏操作按钮
                            titleLayout.setRight3Visible(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载产品详细信息
     */
    private void loadProductInfo(String productId) {
        // The product ID is appended directly to the detail URL.
        String requestUrl = ConstantValue.getCustomerProduct + productId;
        HttpRequestUtils.get(requestUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden on both success and failure.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                // The TypeToken makes Gson deserialize resultValue as a ProductInfo, which is what
                // makes the cast below valid.
                BaseResponse baseResponse = gson.fromJson(response, new TypeToken<BaseResponse<ProductInfo>>() {
                }.getType());
                // A null parse result, such as from an empty body, leaves the screen unchanged.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        ProductInfo result = (ProductInfo) baseResponse.getResultValue();
                        // Replacing the field means later edit, delete and plan actions use the
                        // server's latest data.
                        productInfo = result;
                        //显示数据
                        showProductInfo(productInfo);
                    } else {
                        // On failure the server's error message is shown and the old data stays on
                        // screen.
                        Toast.makeText(ProductFileDetailActivity.this, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 显示产品信息
     *
     * @param productInfo
     */
    private void showProductInfo(ProductInfo productInfo) {
        // A null product leaves every view unchanged.
        if (productInfo != null) {
            // Only these two fragments hold a ProductInfo and are refreshed; the BOM, plan and
            // file fragments received just the ID in initFragments.
            detailFragment.setProductInfo(productInfo);
            historicalOrderFragment.setProductInfo(productInfo);

            numberView.setText("设备编号：" + productInfo.getNumber());
            customerNameView.setText(productInfo.getCustomerName());
            productNameView.setText("产品名称：" + productInfo.getProductName());
            tv_type.setText("产品型号：" + productInfo.getProductType());
            // When the serial number is empty, the view keeps whatever text it already had.
            if (!TextUtils.isEmpty(productInfo.getSerialNumber1())) {
                serialNumberView.setText(getString(R.string.res_product_serial_number, productInfo.getSerialNumber1()));
            }
            tv_state.setText(productInfo.getWarrantyStatus());
            // tv_state's background must be a GradientDrawable for this cast to work. The warranty
            // class string is parsed as a color, so it must be a form Color.parseColor accepts,
            // for example "#RRGGBB".
            GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
            try {
                tv_state.setTextColor(Color.parseColor(productInfo.getWarrantyStatusClass()));
                // Sets the text color and draws a 2-pixel border in the status color; any
                // exception here is swallowed so the header stays filled.
                drawable.setStroke(2, Color.parseColor(productInfo.getWarrantyStatusClass()));
            } catch (Exception e) {

            }

        }
    }

    /**
     * Hiding all five and showing one in a single transaction keeps exactly one visible. fragment
     * must be one of the five added in initFragments.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(bomFragment)
                .hide(planFragment)
                .hide(historicalOrderFragment)
                .hide(fileFragment)
                .show(fragment)
                .commit();
    }


    /**
     * 请求删除操作
     */
    private void deleteProduct(String productId) {
        String requestUrl = ConstantValue.deleteCustomerProduct;
        // The loading dialog shown here is hidden in onFinished, whether the request succeeds or
        // fails.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();

        params.put("ProductID", productId);

        HttpRequestUtils.post(requestUrl, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errorCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows a success toast, sets the delete flag in preferences so
                    // it outlives this screen, and finishes. Any other code shows a failure toast
                    // and keeps the screen open; a JSONException is only printed.
                    if (errorCode == 0) {
                        //删除成功了
                        showToast(R.string.res_delete_success);
                        getPreferences().setDeleteProductFile(true);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null until loadPermissions has completed successfully at least once.
     */
    public ProductPermissions.ResultValueEntity getPermissions() {
        return permissions;
    }
}
