/*
 * Shows a work order's statement: three item lists (accessories, services, other fees), their
 * subtotals, and the summary amounts, type name and remark. onCreate reads the work order id from
 * the arguments, onCreateView inflates the layout and gives each list its adapter, and onResume
 * fetches the statement over HTTP. The JSON reply is parsed into a WorkOrderStatementOrderBean,
 * whose lists go to the adapters and whose amounts and texts go to the text views. A ResultCode of
 * 0 shows the content; a request error, a parse failure or any other code hides it and shows the
 * empty image instead.
 */
package com.selnerio.esh.fragment.workorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.LookServicePriceOtherAdapter;
import com.selnerio.esh.adapter.common.LookServicePriceServiceAdapter;
import com.selnerio.esh.adapter.workorder.LookServicePriceAccessoryAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.domain.workorder.WorkOrderStatementOrderBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and adapters are set in onCreateView, so loadStatementOrder relies on onCreateView having
 * run, which onResume guarantees in the fragment lifecycle.
 */
public class WorkOrderDetailStatementOrderFragment extends Fragment {

    /**
     * 配件
     */
    private ExpendListView accessoryListView;
    /**
     * 服务
     */
    private ExpendListView serviceListView;
    /**
     * 费用
     */
    private ExpendListView otherListView;
    /**
     * 合计金额
     */
    private TextView totalAmountView;
    /**
     * 扣款金额
     */
    private TextView deductionAmountView;
    /**
     * 收款金额
     */
    private TextView chargeAmountView;
    /**
     * 说明
     */
    private TextView remarkView;
    /**
     * 类型名称
     */
    private TextView typeNameView;
    /**
     * 客户金额
     */
    private TextView customerAmountView;
    /**
     * 配件费用总
     */
    private TextView accessoryAmountView;
    /**
     * 服务费用总
     */
    private TextView feeItemAmountView;
    /**
     * 其他费用总
     */
    private TextView otherFeeItemAmountView;
    /**
     * 滚动视图
     */
    private ScrollView contentScrollView;
    /**
     * 配件
     */
    private LookServicePriceAccessoryAdapter accessoryAdapter;
    /**
     * 服务
     */
    private LookServicePriceServiceAdapter serviceAdapter;
    /**
     * 费用
     */
    private LookServicePriceOtherAdapter otherAdapter;
    /**
     * 进度
     */
    private ProgressBar progressBar;
    /**
     * 空
     */
    private ImageView emptyImageView;
    /**
     * Holds the last successfully parsed reply; stays null until the first ResultCode of 0.
     */
    private WorkOrderStatementOrderBean statementOrderBean;
    /**
     * Starts empty so the lists have a non-null value before any reply arrives.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> feeItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherFeeItems = new ArrayList<>();
    private String workOrderId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle holding "workOrderId", because the
        // id is appended to the request URL.
        workOrderId = getArguments().getString("workOrderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come first: it assigns the list view fields that the setAdapter calls below use.
        View view = inflateView(inflater, container);

        accessoryAdapter = new LookServicePriceAccessoryAdapter(getContext());
        serviceAdapter = new LookServicePriceServiceAdapter(getContext());
        otherAdapter = new LookServicePriceOtherAdapter(getContext());

        accessoryListView.setAdapter(accessoryAdapter);
        serviceListView.setAdapter(serviceAdapter);
        otherListView.setAdapter(otherAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView means the statement is fetched again each time
        // the fragment returns to the foreground.
        loadStatementOrder();
    }

    private void loadStatementOrder() {
        // The URL is the statement endpoint with the id appended directly, so an id of 42 requests
        // getStatementOrder followed by "42".
        HttpRequestUtils.get(ConstantValue.getStatementOrder + workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // A failed request shows the same empty state as a non-zero ResultCode.
                super.onError(throwable, isOnCallback);
                emptyImageView.setVisibility(View.VISIBLE);
                contentScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The xUtils onFinished callback runs after success, error or cancel, so the
                // spinner is hidden whatever the outcome.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // A null body changes nothing but the spinner, which onFinished still hides.
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // getInt throws JSONException when ResultCode is missing or not a number,
                        // which lands in the catch below.
                        int code = object.getInt("ResultCode");
                        if (code == 0) {
                            // The whole reply is parsed a second time with Gson into the bean; the
                            // JSONObject above is only used to read the code.
                            statementOrderBean = new Gson().fromJson(s, WorkOrderStatementOrderBean.class);

                            // The fields are replaced by the server's lists, and any of them may
                            // be null. setData shows a null list as an empty one.
                            accessories = statementOrderBean.getResultValue().getAccessorys();

                            feeItems = statementOrderBean.getResultValue().getFeeItems();

                            otherFeeItems = statementOrderBean.getResultValue().getOtherFeeItems();

                            accessoryAdapter.setData(accessories);
                            serviceAdapter.setData(feeItems);
                            otherAdapter.setData(otherFeeItems);

                            // The three section subtotals get a yen sign prefixed, so an accessory
                            // amount of 120 is shown as ¥120.
                            accessoryAmountView.setText("¥" + statementOrderBean.getResultValue().getAccessoryAmount());
                            feeItemAmountView.setText("¥" + statementOrderBean.getResultValue().getFeeItemAmount());
                            otherFeeItemAmountView.setText("¥" + statementOrderBean.getResultValue().getOtherFeeItemAmount());

                            // Unlike the subtotals, the summary amounts are shown as the server
                            // returns them, with no prefix added.
                            totalAmountView.setText(statementOrderBean.getResultValue().getTotalAmount());
                            deductionAmountView.setText(statementOrderBean.getResultValue().getDeductionAmount());
                            chargeAmountView.setText(statementOrderBean.getResultValue().getChargeAmount());
                            typeNameView.setText(statementOrderBean.getResultValue().getTypeName());
                            customerAmountView.setText(statementOrderBean.getResultValue().getCustomerAmount());
                            remarkView.setText(statementOrderBean.getResultValue().getRemark());

                            // Setting both views on success clears an empty state left by an
                            // earlier failed load.
                            emptyImageView.setVisibility(View.GONE);
                            contentScrollView.setVisibility(View.VISIBLE);

                        } else {
                            emptyImageView.setVisibility(View.VISIBLE);
                            contentScrollView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is treated like a failed request.
                        e.printStackTrace();
                        emptyImageView.setVisibility(View.VISIBLE);
                        contentScrollView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @NonNull
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.esh_fragment_look_service_price, container, false);
        progressBar = view.findViewById(R.id.progressbar);
        emptyImageView = view.findViewById(R.id.iv_empty);
        accessoryListView = view.findViewById(R.id.listview_accessory);
        serviceListView = view.findViewById(R.id.listview_service);
        otherListView = view.findViewById(R.id.listview_other);
        totalAmountView = view.findViewById(R.id.total_amount);
        deductionAmountView = view.findViewById(R.id.deduction_amount);
        chargeAmountView = view.findViewById(R.id.charge_amount);
        remarkView = view.findViewById(R.id.remark);
        typeNameView = view.findViewById(R.id.type_name);
        customerAmountView = view.findViewById(R.id.customer_amount);
        accessoryAmountView = view.findViewById(R.id.accessory_amount);
        feeItemAmountView = view.findViewById(R.id.fee_item_amount);
        otherFeeItemAmountView = view.findViewById(R.id.other_fee_item_amount);
        contentScrollView = view.findViewById(R.id.scrollview_content);
        return view;
    }
}
