/*
 * Shows a paged, searchable and filterable list of product records, and in choose mode hands the
 * tapped record back to the caller instead of opening its detail screen. Typed searches, QR scan
 * results, filter-popup submissions, pull-to-refresh, load-more, reset and onResume all end in
 * loadProductList. That method builds a GET URL from searchKey, condition and pageIndex, then
 * replaces or appends rows in productList, the list the adapter also reads. loadFilterData stores
 * the filter options in filterValue and then chains loadCityList, which adds provinces and only
 * then reveals the filter button. addListneer uses the adapter and filterPop created in initView,
 * so initView has to run before it.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.application.customer.product.ProductFileAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductFileFilterBean;
import com.selnerio.esh.domain.application.customer.product.ProductFileFilterPostBean;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.application.customer.product.ProductPermissions;
import com.selnerio.esh.domain.application.customer.product.ProductResult;
import com.selnerio.esh.domain.common.CityFilterBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.popanddialog.application.customer.product.ProductFileFilterPop;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the scan button's clicks itself and receives XListView's pull-to-refresh and load-more
 * callbacks.
 */
public class ProductFileActivity extends BaseAnnotationActivity implements
        View.OnClickListener, XListView.IXListViewListener {


    /**
     * These fields, along with tl, are package-visible rather than private because the binder
     * class in this package assigns them directly.
     */
    TextView tv_show;
    ImageView img_create;
    LinearLayout ll_show;

    private LinearLayout emptyLayout;
    private SimpleSearchView searchView;
    private XListView listView;
    /**
     * Set by onLoadMore; when it is true, a non-zero ResultCode in loadProductList shows a toast
     * instead of switching to the empty layout.
     */
    private boolean loadingMore;

    private ListPopupWindow moreMenu;
    /**
     * Entries for the "more" drop-down menu. openMapForItem compares the tapped entry's text, so
     * the string added in initData must match the one checked there exactly.
     */
    private List<String> menuItems = new ArrayList<>();

    private ImageView scanButton;
    private RxPermissions permissions;
    private boolean chooseMode; //是否是选择产品档案模式
    private String customerId; //所选择的客户ID

    private ProductFileAdapter adapter;
    private ProductFileFilterPop filterPop;
    TitleLayout tl;

    /**
     * JSON of the last submitted filter bean, sent as the condition query parameter. An empty
     * string means no filter, and the reset button puts it back to empty.
     */
    private String condition = "";
    private ProductFileFilterPostBean filterPostBean;
    /**
     * Filter options from loadFilterData; it stays null until that request succeeds. It is handed
     * to the popup each time the popup opens and when the filter is reset.
     */
    private ProductFileFilterBean.ResultValueBean filterValue;

    /**
     * Page number counted from 1; when a response arrives with the value 1, the existing rows are
     * replaced rather than appended.
     */
    private int pageIndex = 1;
    /**
     * The same instance is passed to the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private List<ProductInfo> productList = new ArrayList<>();
    private String searchKey = "";

    /**
     * Labels summarising the active filter, rebuilt from scratch on every submit and joined into
     * tv_show.
     */
    private List<String> selectedTags = new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_file;
    }

    /**
     * Wires the search box, its delete icon, row taps and the filter popup's submit button to the
     * loading logic.
     */
    @Override
    public void addListneer() {
        // 搜索内容监听
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The field is set before search is called so that later refresh and load-more
                // requests keep sending the same key.
                searchKey = query;
                search(searchKey);
                return false;
            }
        });

        // 输入框文本监听
        searchView.setOnTextChangedListener(
                new SimpleSearchView.OnTextChangedListener() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the box is emptied, for example by backspacing, the first page
                        // reloads with no search key. The list is cleared first so old results
                        // don't stay visible while the new page loads.
                        if (s != null && s.length() == 0) {
                            searchKey = "";
                            pageIndex = 1;
                            productList.clear();
                            loadProductList();
                        }
                    }
                });

        //点击文本框内的点清空内容
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // The delete icon does the same reset as emptying the box.
                searchKey = "";
                pageIndex = 1;
                productList.clear();
                loadProductList();
            }
        });

        //item点击事件
        adapter.setOnProductFileClickListener(new ProductFileAdapter.OnProductFileClickListener() {
            @Override
            public void onItemClick(int position) {
                // In choose mode the tapped ProductInfo goes back under the "Data" extra with
                // RESULT_OK and the screen closes. Otherwise the row opens the detail screen under
                // "productItemFlag". Both casts need ProductInfo to be Parcelable.
                if (chooseMode) {
                    Intent data = new Intent();
                    data.putExtra("Data", (Parcelable) productList.get(position));
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(ProductFileActivity.this, ProductFileDetailActivity.class);
                    intent.putExtra("productItemFlag", (Parcelable) productList.get(position));
                    startActivity(intent);
                }
            }
        });

        // filterPop的确认按钮
        filterPop.setOnSubmitClickListener(new ProductFileFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProductFileFilterPostBean filterPostBean, ProductFileFilterPostBean postBeanSuccess) {
                // The first bean is the request filter and becomes condition. The second bean is
                // only read to build the summary labels below.
                ProductFileActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The list reloads from page 1 only when a filter bean was supplied. The loading
                // dialog is shown here, and the request's onFinished hides it.
                if (ProductFileActivity.this.filterPostBean != null) {
                    productList.clear();
                    condition = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProductList();
                }
                // For the customer and project lists only the first entry becomes a label. For the
                // product, warranty-type, guarantee-state and warranty-period lists, every entry
                // does.
                selectedTags.clear();
                if(postBeanSuccess.getCustomerlist()!=null&&postBeanSuccess.getCustomerlist().size()!=0){
                    selectedTags.add(postBeanSuccess.getCustomerlist().get(0));
                }
                if(postBeanSuccess.getprojectlist()!=null&&postBeanSuccess.getprojectlist().size()!=0){
                    selectedTags.add(postBeanSuccess.getprojectlist().get(0));
                }

                if(!TextUtils.isEmpty(postBeanSuccess.getProcategoryid())){
                    selectedTags.add(postBeanSuccess.getProcategoryid());
                }
                if(postBeanSuccess.getProductlist()!=null&&postBeanSuccess.getProductlist().size()!=0){
                    for(int i=0;i<postBeanSuccess.getProductlist().size();i++){
                        selectedTags.add(postBeanSuccess.getProductlist().get(i));
                    }
                }

                if(postBeanSuccess.getWarrantytypelist()!=null&&postBeanSuccess.getWarrantytypelist().size()!=0){
                    for(int i=0;i<postBeanSuccess.getWarrantytypelist().size();i++){
                        selectedTags.add(postBeanSuccess.getWarrantytypelist().get(i));
                    }
                }

                if(postBeanSuccess.getGuaranteedstatelist()!=null&&postBeanSuccess.getGuaranteedstatelist().size()!=0){
                    for(int i=0;i<postBeanSuccess.getGuaranteedstatelist().size();i++){
                        selectedTags.add(postBeanSuccess.getGuaranteedstatelist().get(i));
                    }
                }

                if(postBeanSuccess.getWarrantyperiodlist()!=null&&postBeanSuccess.getWarrantyperiodlist().size()!=0){
                    for(int i=0;i<postBeanSuccess.getWarrantyperiodlist().size();i++){
                        selectedTags.add(postBeanSuccess.getWarrantyperiodlist().get(i));
                    }
                }
                if(!TextUtils.isEmpty(postBeanSuccess.getArea())){
                    selectedTags.add(postBeanSuccess.getArea());
                }

                // Each date pair gives at most one label. With both ends set it reads "label：A至B";
                // with one end set it shows just that value, e.g. only the first "A" gives
                // "生产日期：A"; with neither set, no label is added. The same pattern repeats for the
                // four pairs below.
                if(!TextUtils.isEmpty(postBeanSuccess.getmanufacturedate1())&&!TextUtils.isEmpty(postBeanSuccess.getmanufacturedate2())){
                    selectedTags.add("生产日期："+postBeanSuccess.getmanufacturedate1()+"至"+postBeanSuccess.getmanufacturedate2());
                }else if(!TextUtils.isEmpty(postBeanSuccess.getmanufacturedate1())&&TextUtils.isEmpty(postBeanSuccess.getmanufacturedate2())){
                    selectedTags.add("生产日期："+postBeanSuccess.getmanufacturedate1());
                }
                else if(TextUtils.isEmpty(postBeanSuccess.getmanufacturedate1())&&!TextUtils.isEmpty(postBeanSuccess.getmanufacturedate2())){
                    selectedTags.add("生产日期："+postBeanSuccess.getmanufacturedate2());
                }

                if(!TextUtils.isEmpty(postBeanSuccess.getexfactorydate1())&&!TextUtils.isEmpty(postBeanSuccess.getexfactorydate2())){
                    selectedTags.add("出厂日期："+postBeanSuccess.getexfactorydate1()+"至"+postBeanSuccess.getexfactorydate2());
                }else if(!TextUtils.isEmpty(postBeanSuccess.getexfactorydate1())&&TextUtils.isEmpty(postBeanSuccess.getexfactorydate2())){
                    selectedTags.add("出厂日期："+postBeanSuccess.getexfactorydate1());
                }
                else if(TextUtils.isEmpty(postBeanSuccess.getexfactorydate1())&&!TextUtils.isEmpty(postBeanSuccess.getexfactorydate2())){
                    selectedTags.add("出厂日期："+postBeanSuccess.getexfactorydate2());
                }

                if(!TextUtils.isEmpty(postBeanSuccess.getpurchasedate1())&&!TextUtils.isEmpty(postBeanSuccess.getpurchasedate2())){
                    selectedTags.add("销售日期："+postBeanSuccess.getpurchasedate1()+"至"+postBeanSuccess.getpurchasedate2());
                }else if(!TextUtils.isEmpty(postBeanSuccess.getpurchasedate1())&&TextUtils.isEmpty(postBeanSuccess.getpurchasedate2())){
                    selectedTags.add("销售日期："+postBeanSuccess.getpurchasedate1());
                }
                else if(TextUtils.isEmpty(postBeanSuccess.getpurchasedate1())&&!TextUtils.isEmpty(postBeanSuccess.getpurchasedate2())){
                    selectedTags.add("销售日期："+postBeanSuccess.getpurchasedate2());
                }

                if(!TextUtils.isEmpty(postBeanSuccess.getInstallationdate1())&&!TextUtils.isEmpty(postBeanSuccess.getInstallationdate2())){
                    selectedTags.add("安装日期："+postBeanSuccess.getInstallationdate1()+"至"+postBeanSuccess.getInstallationdate2());
                }else if(!TextUtils.isEmpty(postBeanSuccess.getInstallationdate1())&&TextUtils.isEmpty(postBeanSuccess.getInstallationdate2())){
                    selectedTags.add("安装日期："+postBeanSuccess.getInstallationdate1());
                }
                else if(TextUtils.isEmpty(postBeanSuccess.getInstallationdate1())&&!TextUtils.isEmpty(postBeanSuccess.getInstallationdate2())){
                    selectedTags.add("安装日期："+postBeanSuccess.getInstallationdate2());
                }

                if(!TextUtils.isEmpty(postBeanSuccess.getWarrantyend1())&&!TextUtils.isEmpty(postBeanSuccess.getWarrantyend2())){
                    selectedTags.add("保修截止："+postBeanSuccess.getWarrantyend1()+"至"+postBeanSuccess.getWarrantyend2());
                }else if(!TextUtils.isEmpty(postBeanSuccess.getWarrantyend1())&&TextUtils.isEmpty(postBeanSuccess.getWarrantyend2())){
                    selectedTags.add("保修截止："+postBeanSuccess.getWarrantyend1());
                }
                else if(TextUtils.isEmpty(postBeanSuccess.getWarrantyend1())&&!TextUtils.isEmpty(postBeanSuccess.getWarrantyend2())){
                    selectedTags.add("保修截止："+postBeanSuccess.getWarrantyend2());
                }

                // Tags are joined with commas and the trailing comma is cut off, e.g. [X, Y]
                // builds "X,Y," and shows "X,Y". With no tags the summary bar is hidden.
                if (selectedTags.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String s="";
                    for (int i = 0; i < selectedTags.size(); i++) {
                        s+=selectedTags.get(i)+",";
                    }
                    s=s.endsWith(",")? s.substring(0, s.length()-1):s;
                    tv_show.setText(s);
                } else {
                    ll_show.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Reads the launch extras. Choose mode turns off load-more because the choose-mode URL sends
     * no page parameters.
     */
    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        chooseMode = getIntent().getBooleanExtra("isChooseProductFile", false);
        if (chooseMode) {
            tl.setTitle("选择产品档案");
            listView.setPullLoadEnable(false);
        } else {
            tl.setTitle("产品档案");
            listView.setPullLoadEnable(true);
        }
        // Starts the filter-options request, which on success chains the province request.
        loadFilterData();

        menuItems.add("设备地图");
    }

    /**
     * Sets up the title bar, finds the views, creates the adapter and popups, and connects the
     * list callbacks.
     */
    @Override
    public void initView() {
        // The filter button (right 2) starts hidden, and only loadCityList makes it visible. Right
        // 3 opens the "more" menu.
        tl.setRight1Visible(false).setRight2Icon(R.mipmap.filter).setRight3Icon(R.mipmap.mord_list).setRight2Visible(false).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        //筛选
                        filterPop.setFilterData(filterValue);
                        filterPop.show(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        //更多
                        if (moreMenu != null && !moreMenu.isShowing()) {
                            MoreOperationAdapter menuAdapter = new MoreOperationAdapter(mContext, menuItems);
                            moreMenu.setAdapter(menuAdapter);
                            moreMenu.showAsDropDown(tl.getRight3View(),
                                    0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        MainApplication.getInstance().addDetailActivity(this);
        permissions = new RxPermissions(this);
        searchView = (SimpleSearchView) findViewById(R.id.searchView);
        emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        scanButton = (ImageView) findViewById(R.id.scanButton);
        listView = (XListView) findViewById(R.id.xListView);
        // Load-more is turned on here, and initData then sets it for the launch mode, so these two
        // methods must run in this order.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        scanButton.setOnClickListener(this);
        adapter = new ProductFileAdapter(this, productList);
        listView.setAdapter(adapter);
        filterPop = new ProductFileFilterPop(this);

        moreMenu = new ListPopupWindow(this);
        // Menu rows are dispatched by position to openMapForItem.
        moreMenu.setOnItemClickListener(position -> openMapForItem(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanButton:
                if (permissions != null) {
                    // Each Permission result reaches the consumer. Any denied permission shows a
                    // toast, and only a granted camera result starts the scanner, so a granted
                    // storage result on its own does nothing.
                    permissions.requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (!permission.granted) {
                                        Toast.makeText(ProductFileActivity.this, getString(R.string.res_reqeust_camera),
                                                Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals("android.permission.CAMERA")) {
                                        startQrScan();
                                    }
                                }
                            });
                }
                break;
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadMore() {
        loadingMore = true;
        pageIndex++;
        loadProductList();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProductList();
    }

    // 跳转到登录页
    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean loginFlag = getPreferences().isCreateNewProduct();
        boolean productZoneFlag = getPreferences().isDeleteProductFile();
        getPreferences().setCreateNewProduct(false);
        getPreferences().setDeleteProductFile(false);
        if (productZoneFlag || loginFlag) {
            onRefresh();
        } else {
            pageIndex = 1;
            loadProductList();
            loadPermissions();
        }
    }

    /**
     * Bound by the binder to the create icon and the reset text. Reset clears the filter, reloads
     * the first page and the filter options, and hides the summary bar.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, CreateDynamicDeviceFileActivity.class));
                break;
            case R.id.tv_reset:
                showLoadingDialog();
                productList.clear();
                condition = "";
                pageIndex = 1;
                loadProductList();
                loadFilterData();
                // The popup is reset with the options already held in filterValue; the options
                // requested just above arrive later and are not part of this reset.
                filterPop.resetFilterData(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    // 请求产品档案列表
    private void loadProductList() {
        String url;
        if (!chooseMode) {
            url = ConstantValue.getCustomerProductsBySearchKey + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                    + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                    + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey)
                    + "&condition=" + Uri.encode(condition)
                    + "&pageSize=" + 20 + "&pageIndex=" + pageIndex;
        } else {
            url = ConstantValue.getCustomerProductsByCustomerId + customerId;
        }
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Stops the refresh and load-more indicators, refreshes the adapter, and shows
                // either the list or the empty layout depending on whether productList has rows.
                super.onFinished();
                loadingMore = false;
                hideLoadingDialog();
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.setRefreshTime(getResources().getString(R.string.just_now));
                adapter.notifyDataSetChanged();
                if (productList.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing on page 1 is what gives refresh, onResume and reset their replace
                // behaviour.
                if (pageIndex == 1) {
                    productList.clear();
                }

                try {
                    JSONObject object = new JSONObject(result);
                    // On ResultCode 0 the whole response is parsed with Gson into ProductResult,
                    // and its records are appended.
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();

                        ProductResult productResult = gson.fromJson(result, ProductResult.class);
                        List<ProductInfo> productInfoList = productResult.getProductInfos();
                        productList.addAll(productInfoList);
                    } else {
                        // After a load-more, a failed result code only shows a toast so the rows
                        // already loaded stay visible. Otherwise the empty layout replaces the
                        // list.
                        if (object.getInt("ResultCode") != 0 && loadingMore) {
                            Toast.makeText(ProductFileActivity.this,
                                    R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    }

                    // Load-more is allowed only while the list has rows and not in choose mode.
                    if (productList.size() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        listView.setPullLoadEnable(false);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        listView.setPullLoadEnable(!chooseMode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 请求过滤条件列表
    private void loadFilterData() {
        String url = ConstantValue.getCustomerProductFilter + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            ProductFileFilterBean bean = gson.fromJson(result, ProductFileFilterBean.class);
                            filterValue = bean.getResultValue();
                            loadCityList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 请求权限
    private void loadPermissions() {
        String url = ConstantValue.getProductPermissions + "?serviceSpaceId=" +
                getPreferences().getStringByKey("ServiceSpaceID") + "&userId=" + getPreferences().getUserId();
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProductPermissions productPermissions = gson.fromJson(result, ProductPermissions.class);
                        if (productPermissions.getResultValue().getCanCreateProduct()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the search input's window token.
     */
    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(searchView.getEdit_searchInput().getWindowToken(), 0);
    }

    private void startQrScan() {
        Intent intent = new Intent(this, QrActivity.class);
        // 61680 is the request code onActivityResult checks to recognise the scanner's reply.
        startActivityForResult(intent, 61680);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty scan result is written into the search box with the cursor at its end, then
        // searched exactly like a typed query. An empty result is ignored.
        if (requestCode == 61680 && resultCode == RESULT_OK) {
            String serialNumber = data.getStringExtra("result");
            LogUtils.log("TAG", "serialNumber:" + serialNumber);
            if (!TextUtils.isEmpty(serialNumber)) {
                searchView.setSearchViewText(serialNumber);
                searchView.setSelection(serialNumber.length()); //设置光标位置

                searchKey = serialNumber;
                search(searchKey);
            }
        }
    }

    // 获取省级城市列表
    private void loadCityList() {
        HttpRequestUtils.get(ConstantValue.getCity, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            CityFilterBean cityFilterBean = gson.fromJson(result, CityFilterBean.class);
                            filterValue.setProvinceList(cityFilterBean.getResultValue());
                            tl.setRight2Visible(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // 搜索
    private void search(String searchKey) {
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            hideKeyboard();
            productList.clear();
            pageIndex = 1;
            loadProductList();
        }
    }

    // 查看地图
    private void openMapForItem(int position) {
        String menu = menuItems.get(position);
        if ("设备地图".equals(menu)) {
            startActivity(new Intent(this, CustomerProductMapActivity.class));
        }
    }
}
