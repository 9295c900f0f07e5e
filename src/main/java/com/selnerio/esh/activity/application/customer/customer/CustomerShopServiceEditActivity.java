/*
 * Lets the user change the quantity and end date of one fee item on a customer's service record
 * and send the change to the server. initData takes a serialized ResultValueBean from the
 * launching intent, and fillViews copies its fields into the text views. onViewClicked serves both
 * the submit button and the date field. A submit checks the input, rebuilds the bean's fee item
 * list around one item and posts the whole bean. The screen closes only when the response carries
 * ResultCode 0.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerShopServiceEditActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView et_num;

    Button btn;

    /**
     * This default instance is replaced in initData by the "bean" intent extra, and fillViews
     * shows whatever the field holds at that moment.
     */
    private CustomerShopServiceDetailBean.ResultValueBean resultBean = new CustomerShopServiceDetailBean.ResultValueBean();

    private void fillViews() {
        tv_customer.setText(resultBean.getCustomerName());
        tv_date.setText(resultBean.getEndTime());
        tv_service_name.setText(resultBean.getFeeItemName());
        tv_service_type.setText(resultBean.getCategoryName());
        // The count is turned into a string first, because a bare int passed to setText would be
        // read as a string resource id.
        et_num.setText(resultBean.getCount()+"");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The service space id is copied from preferences before any check runs, so it
                // stays set on the bean even when validation stops the submit.
                resultBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                String num = et_num.getText().toString();
                if (TextUtils.isEmpty(num)) {
                    showToast("\u8bf7\u8f93\u5165\u6570\u91cf");
                    return;
                }
                // Zero is rejected here: an entry of "0" shows a toast and stops, while "3" goes
                // on.
                int number = Integer.valueOf(num);
                if (number == 0) {
                    showToast("\u6570\u91cf\u5fc5\u987b\u5927\u4e8e0");
                    return;
                }
                if (TextUtils.isEmpty(tv_date.getText().toString())) {
                    showToast("\u8bf7\u9009\u62e9\u6709\u6548\u65e5\u671f");
                    return;
                }
                // The edited quantity is wrapped in a single ServiceItem that carries the bean's
                // fee item name, category and id.
                OtherServiceItem.ServiceItem serviceItem = new OtherServiceItem.ServiceItem();
                serviceItem.setCount(Integer.valueOf(et_num.getText().toString()));
                serviceItem.setName(resultBean.getFeeItemName());
                serviceItem.setType(resultBean.getCategoryName());
                serviceItem.setID(resultBean.getFeeItemID());
                // The list is created when null and emptied otherwise, so afterwards the bean
                // holds exactly the one new item and nothing left from the incoming bean or an
                // earlier submit.
                if (resultBean.getFeeItemList() == null) {
                    resultBean.setFeeItemList(new ArrayList<>());
                } else {
                    resultBean.getFeeItemList().clear();
                }
                // serviceItems is only a staging list, so it is emptied before each use.
                serviceItems.clear();
                serviceItems.add(serviceItem);
                resultBean.getFeeItemList().addAll(serviceItems);
                resultBean.setCount(Integer.valueOf(et_num.getText().toString()));
                resultBean.setEndTime(tv_date.getText().toString());
                // The button stays unclickable until onFinished, which blocks a second post while
                // a request is still running.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.post(ConstantValue.editCustomerFeeItem, resultBean, new HttpCommonCallBackListener() {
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
                            JSONObject object = new JSONObject(result);
                            int resultCode = object.getInt("ResultCode");
                            // Only ResultCode 0 closes the screen; any other code keeps it open so
                            // the user can submit again, and unparsable JSON is only logged.
                            if (resultCode == 0) {
                                showToast("\u64cd\u4f5c\u6210\u529f");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("\u64cd\u4f5c\u5931\u8d25");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
            case R.id.tv_date:
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                // The picked date is written as yyyy-MM-dd, and that text is what the submit later
                // sends as EndTime.
                dialog.setOnDateSelectedListener((Date date) -> tv_date.setText(dateFormat.format(date)));
                dialog.setCancelButton(true, getString(R.string.cancel));
                // The picker opens on the current field date; if the text does not parse, for
                // example when it is empty, the exception is caught and the picker opens without a
                // date being set.
                try {
                    dialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
        }
    }

    /**
     * Scratch list that is cleared and refilled on every submit before being copied into the bean.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_customer_service;
    }

    @Override
    public void initData() {
        // The cast fails if the "bean" extra is not a ResultValueBean.
        resultBean=(CustomerShopServiceDetailBean.ResultValueBean)getIntent().getSerializableExtra("bean");
        fillViews();
    }

    @Override
    public void initView() {
        // No views are built here; this only dismisses any loading dialog still showing.
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }
}
