/*
 * Builds the form for creating or editing one customer service entitlement and posts it to the
 * server. initData reads the intent extras and picks create or edit mode. In edit mode it seeds
 * serviceItems and the bean's fee list with one item built from the passed bean, then refreshView
 * fills the screen. onActivityResult replaces serviceItems with the chooser's reply, the date
 * dialog writes tv_date, and the submit branch of onViewClicked copies serviceItems and that date
 * into bean before posting it to the create or edit endpoint.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ServiceItemActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerShopServiceCreateAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.selnerio.esh.domain.common.OtherServiceItem.ServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺客户服务-新建/编辑
 */
public class CustomerShopServiceCreateActivity extends BaseAnnotationActivity {

    /**
     * These view fields are assigned by id in the companion ViewBinder, which is why they are not
     * private; unbind sets them back to null.
     */
    TitleLayout tl;
    ExpendListView elist_view;
    TextView tv_customer;
    TextView tv_date;
    ImageView img_add;
    Button btn;

    private CustomerShopServiceCreateAdapter adapter;
    private String customerId = "";
    private String customerName = "";
    private boolean isEdit;//false:新建  true:编辑
    /**
     * Request body for the post; initData replaces it with the intent extra and onActivityResult
     * with a fresh instance, so only fields set after the last replacement reach the server.
     */
    private CustomerShopServiceDetailBean.ResultValueBean bean = new CustomerShopServiceDetailBean.ResultValueBean();
    private static final int REQUEST_CHOOSE_SERVICE_ITEM = 1005;
    /**
     * Items the user has chosen; the submit branch refuses to post while this is empty and copies
     * it into the bean's fee list.
     */
    private ArrayList<ServiceItem> serviceItems = new ArrayList<>();
    /**
     * Used by the date dialog both to parse the current tv_date text and to format the picked
     * date, so the date on screen is always a four-digit year, two-digit month and two-digit day
     * joined by dashes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initData() {
        // getStringExtra returns null for an absent key, so a missing extra leaves these null
        // rather than the empty defaults.
        customerId = getIntent().getStringExtra("CustomerId");
        customerName = getIntent().getStringExtra("CustomerName");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        bean = (CustomerShopServiceDetailBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        // Create mode accepts an optional prefilled bean and falls back to an empty one; edit mode
        // expects the bean extra and derives a single fee item from its count, fee item name and
        // category name.
        if (!isEdit) {
            tl.setTitle("新建客户权益");
            if (bean == null) {
                bean = new CustomerShopServiceDetailBean.ResultValueBean();
            }
        } else {
            tl.setTitle("编辑客户权益");
            // Edit mode makes the rows read-only and hides the add icon, and the chooser click
            // returns early, so the one existing item cannot be changed or replaced.
            adapter.setItemsEditable(false);
            ServiceItem item = new ServiceItem();
            item.setCount(bean.getCount());
            item.setName(bean.getFeeItemName());
            item.setType(bean.getCategoryName());
            if (bean.getFeeItemList() == null) {
                bean.setFeeItemList(new ArrayList<ServiceItem>());
            }
            img_add.setVisibility(View.GONE);
            // The same item goes into serviceItems, which the submit check and post use, and into
            // the bean's list, which refreshView hands to the adapter.
            serviceItems.add(item);
            bean.getFeeItemList().addAll(serviceItems);
        }
        refreshView();
    }

    private void refreshView() {
        // Create mode shows only the customer name from the intent, and the date and list stay
        // empty until the user picks them. Edit mode shows the bean's customer, end date and fee
        // items.
        if (!isEdit) {
            tv_customer.setText(customerName);
        } else {
            tv_customer.setText(bean.getCustomerName());
            tv_date.setText(bean.getEndTime());
            adapter.setData(bean.getFeeItemList());
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        // initData calls setItemsEditable and refreshView calls setData on this adapter, so it has
        // to exist before either runs.
        adapter = new CustomerShopServiceCreateAdapter(this);
        elist_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the chooser request is handled; a cancelled choice leaves the
        // previous selection in place.
        if (requestCode == REQUEST_CHOOSE_SERVICE_ITEM && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The returned list replaces the selection outright instead of merging. The new
                // bean it goes into has no customer or service space IDs yet, and the submit
                // branch sets those again before posting.
                serviceItems = data.getParcelableArrayListExtra("Data");
                bean = new CustomerShopServiceDetailBean.ResultValueBean();
                if (bean.getFeeItemList() == null){
                    bean.setFeeItemList(new ArrayList<ServiceItem>());
                }
                bean.setFeeItemList(serviceItems);
                adapter.setData(serviceItems);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_accessory:// 选择服务项目
                if (isEdit) {
                    return;
                }
                // The current selection is passed under serviceItemsFlag so the chooser receives
                // what was already picked.
                Intent intent = new Intent();
                intent.setClass(CustomerShopServiceCreateActivity.this, ServiceItemActivity.class);
                intent.putExtra("productCategoryIdFlag", "");
                intent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(intent, REQUEST_CHOOSE_SERVICE_ITEM);
                break;
            case R.id.ll_date_get:// 时间选择器
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                // The listener writes the picked date back into tv_date, which is the only place
                // the end date is held until submit reads it.
                dialog.setOnDateSelectedListener(selectDate -> tv_date.setText(dateFormat.format(selectDate)));
                dialog.setCancelButton(true, getString(R.string.delete_date_hint));
                // When tv_date is empty or in another form, parse throws, the stack trace is
                // printed, setDate is skipped, and the dialog is still shown.
                try {
                    dialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
            case R.id.btn:
                // Validation runs after the service space ID is set but before anything else is
                // copied into bean. An empty selection or an empty date shows a toast and returns
                // without sending a request.
                bean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                if (serviceItems.size() == 0) {
                    showToast("请选择服务项目");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择有效日期");
                    return;
                }
                String url = "";
                // Only create mode sets the customer ID; in edit mode the bean keeps whatever IDs
                // arrived with the intent extra.
                if (!isEdit) {
                    url = ConstantValue.createCustomerFeeItem;
                    bean.setCustomerID(customerId);

                } else {
                    url = ConstantValue.editCustomerFeeItem;
                }
                bean.setFeeItemList(serviceItems);
                bean.setEndTime(tv_date.getText().toString());
                // The button stays disabled while the request is in flight, so repeated taps
                // cannot post twice; onFinished re-enables it whatever the outcome.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.post(url, bean, new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        btn.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // ResultCode 0 closes the screen. Any other code keeps the form open
                            // for another try, and a body that is not JSON or lacks ResultCode is
                            // only logged.
                            if (resultCode == 0) {
                                showToast("操作成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_shop_create;
    }

    @Override
    public void addListneer() {

    }


}
