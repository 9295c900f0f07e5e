/*
 * Lets the user create a customer equity record or edit an existing one, then submits it to the
 * server. initData reads the isEdit flag and a serialized bean from the launching Intent; in edit
 * mode it turns the bean's single fee item into a one-entry service list and fills the views. The
 * customer and the service items are picked in other screens started for a result, and
 * onActivityResult stores what they return in customerId and serviceItems. On commit,
 * onViewClicked checks those fields and the date text, copies them into resultBean and posts it,
 * choosing the endpoint by isEdit.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.common.ServiceItemActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerShopServiceCreateAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.OtherServiceItem;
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
 * 新建和编辑客户权益
 */

public class CustomerEquityCreateActivity extends BaseAnnotationActivity {

    /**
     * Bound by the ViewBinder in this package; hidden in edit mode so no further service items can
     * be added.
     */
    ImageView img_add;
    TitleLayout tl;
    ExpendListView elist_view;
    TextView tv_customer;
    TextView tv_date;
    Button btn;
    /**
     * Created in initView, so initView must run before initData, which already calls into it in
     * edit mode and again through fillViews.
     */
    private CustomerShopServiceCreateAdapter adapter; //其他服务Adapter
    /**
     * Filled only from the customer picker result (request 1113); commit refuses to go on while it
     * is empty.
     */
    private String customerId = ""; //客户id
    private String customerName = ""; //客户姓名
    private boolean isEdit; //是否是编辑
    /**
     * Request body for commit; replaced by the Intent's bean in initData and by a fresh instance
     * whenever new service items come back, so fields set on it earlier do not survive a new pick.
     */
    private CustomerShopServiceDetailBean.ResultValueBean resultBean = new CustomerShopServiceDetailBean.ResultValueBean(); //新建客户权益的bean类
    /**
     * Current service selection: sent to the picker as its starting selection, replaced by the
     * picker's result and copied into resultBean at commit; it must be non-empty to commit.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();

    /**
     * One pattern serves both directions: it formats the picked date into tv_date and parses
     * tv_date back to preset the picker, so the two always agree.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initData() {
        // Defaults to create mode when the extra is absent.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        resultBean = (CustomerShopServiceDetailBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        if (!isEdit) {
            tl.setTitle("新建客户权益");
            // In create mode the bean extra is optional, so an empty bean is made when it is
            // missing and later setters have an object to work on.
            if (resultBean == null) {
                resultBean = new CustomerShopServiceDetailBean.ResultValueBean();
            }
        } else {
            tl.setTitle("编辑客户权益");
            adapter.setItemsEditable(false);
            // In edit mode the record holds a single fee item, so it is rebuilt as one ServiceItem
            // from count, fee item name and category name; this also makes serviceItems non-empty
            // for the commit check.
            OtherServiceItem.ServiceItem bean = new OtherServiceItem.ServiceItem();
            bean.setCount(resultBean.getCount());
            bean.setName(resultBean.getFeeItemName());
            bean.setType(resultBean.getCategoryName());
            // Ensures addAll below has a list to append to.
            if (resultBean.getFeeItemList() == null) {
                resultBean.setFeeItemList(new ArrayList<>());
            }
            img_add.setVisibility(View.GONE);
            serviceItems.add(bean);
            // The fee list gets the same one item that serviceItems holds; at commit the fee list
            // is set from serviceItems again.
            resultBean.getFeeItemList().addAll(serviceItems);
        }
        // Runs after the bean and the list are settled so that edit mode shows the loaded data.
        fillViews();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        adapter = new CustomerShopServiceCreateAdapter(this);
        elist_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 matches the service-item picker started in onViewClicked; the result and null
        // checks skip cancelled returns.
        if (requestCode == 1005 && resultCode == RESULT_OK && data != null) {
            //服务项目列表
            serviceItems = data.getParcelableArrayListExtra("Data");
            //为传递的数据填充类
            resultBean = new CustomerShopServiceDetailBean.ResultValueBean();
            if (resultBean.getFeeItemList() == null) {
                resultBean.setFeeItemList(new ArrayList<>());
            }
            // The picked items become both the new bean's fee list and the adapter's data.
            resultBean.setFeeItemList(serviceItems);
            adapter.setData(serviceItems);
        } else if (requestCode == 1113 && resultCode == RESULT_OK && data != null) {
            //客户列表
            CustomerInfo.CustomerMessage customerBean = data.getParcelableExtra("Data");
            // 1113 matches the customer picker; only the id and the name are kept, and the id is
            // sent as CustomerID when creating.
            customerId = customerBean.getID();
            customerName = customerBean.getName();
            tv_customer.setText(customerName);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCustomerServiceCreateAddServiceItem:
                // Service items cannot be changed when editing, so the tap is ignored without a
                // message.
                if (isEdit) {
                    return;
                }
                Intent itemIntent = new Intent();
                itemIntent.setClass(this, ServiceItemActivity.class);
                itemIntent.putExtra("productCategoryIdFlag", "");// 传递服务类型id
                // Passes the current selection so the picker can start from it.
                itemIntent.putExtra("serviceItemsFlag", serviceItems);
                startActivityForResult(itemIntent, 1005);
                break;
            case R.id.layout_customer:
                if (isEdit) {
                    //编辑的时候，客户不能修改
                    showToast("所属客户不能编辑");
                    return;
                }
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1113);
                break;
            case R.id.layout_date_validate_to:
                // The chosen date is written back into tv_date in yyyy-MM-dd form.
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                dialog.setOnDateSelectedListener(date -> tv_date.setText(dateFormat.format(date)));
                dialog.setTitle(true, getString(R.string.date_picker_dialog_title));
                // Presets the picker from the current text; when tv_date is empty or not in
                // yyyy-MM-dd form, parse throws and only the preset step is skipped, so the dialog
                // still opens.
                try {
                    dialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
            case R.id.btnCommit:
                // The checks run in this order, so the first missing field (customer, then service
                // items, then date) is the one reported.
                if (!isEdit && TextUtils.isEmpty(customerId)) {
                    showToast("请选择客户");
                    return;
                }
                resultBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                if (serviceItems.size() == 0) {
                    showToast("请选择服务项目");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("请选择有效日期");
                    return;
                }
                String url;
                // Create and edit post the same bean to different endpoints; only create attaches
                // the chosen customer id, while edit keeps whatever ids the bean already carried.
                if (!isEdit) {
                    //添新建
                    url = ConstantValue.createCustomerFeeItem;
                    resultBean.setCustomerID(customerId);
                } else {
                    //编辑
                    url = ConstantValue.editCustomerFeeItem;
                }
                // The fee items and the end time always come from the screen state at commit,
                // overriding what the bean held.
                resultBean.setFeeItemList(serviceItems);
                resultBean.setEndTime(tv_date.getText().toString());
                // Stays unclickable until onFinished, so repeated taps cannot send the request
                // twice.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.postJson(url, resultBean, new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // ResultCode 0 means the server accepted the request and the screen
                            // closes; any other code keeps the screen open for another try.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("操作成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            // A response that is not JSON counts as a failure and gives the user
                            // no message.
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void addListneer() {
    }

    //绑定数据
    private void fillViews() {
        // In create mode only the customer name is shown, and it is still empty when initData
        // calls this; edit mode shows the bean's customer, end time and fee items.
        if (!isEdit) {
            tv_customer.setText(customerName);
        } else {
            tv_customer.setText(resultBean.getCustomerName());
            tv_date.setText(resultBean.getEndTime());
            adapter.setData(resultBean.getFeeItemList());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity_create;
    }
}
