/*
 * Shows the receiving details of one logistics work order, lets the user record the goods
 * condition and a remark, and posts the record back. initData reads the intent extras, builds the
 * three fixed status options and starts the detail request. The request's callback stores the
 * parsed resultValue, and fillViews copies it into the sender and receiver texts, the accessory or
 * product list, the status label and the remark box. fillViews uses the adapters created in
 * initView, so they must exist when the response arrives. The status dialog edits
 * goodsStatusOptions and selectedStatusIndex, and fillGoodsStatus keeps both in step with
 * resultValue's goods status; submit sends resultValue to the add or the edit endpoint.
 */
package com.selnerio.esh.activity.workorder;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.LogisticsReceiverBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsReceivingGoodsActivity extends BaseAnnotationActivity {

    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSendLocation)
    TextView tvSendLocation;
    @BindView(R.id.tvSendeeName)
    TextView tvSendeeName;
    @BindView(R.id.tvSendeePhone)
    TextView tvSendeePhone;
    @BindView(R.id.tvSendeeLocation)
    TextView tvSendeeLocation;
    @BindView(R.id.lvAccessory)
    ExpendListView lvAccessory;
    @BindView(R.id.lvProduct)
    ExpendListView lvProduct;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.edit)
    ScrollEditText edit;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_accessory)
    RelativeLayout rl_accessory;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Read from the isFragmentIndexOrder extra (false when absent) and handed to intent2Main when
     * the title bar's close button is pressed.
     */
    private boolean fromFragmentIndex;
    private Preferences preferences;
    private String workOrderId;
    /**
     * Null until the detail response is parsed, and after it failed. Every fill method reads it;
     * the submit and status taps do nothing while it is null.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;
    /**
     * Chooses editReceiveGoods over receiveGoods in submitReceipt.
     */
    private boolean isEdited;

    /**
     * Always holds three entries in the fixed order of keys 1, 2, 3, so list index equals status
     * code minus 1. The same list object is handed to the dialog adapter.
     */
    private List<KeyValueBean> goodsStatusOptions = new ArrayList<>();
    /**
     * -1 means no row chosen. It is set from the loaded status by fillGoodsStatus and by a row tap
     * in the dialog, and reset to -1 after a choice is applied.
     */
    private int selectedStatusIndex = -1;

    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private LogisticsReceiveGoodsProductAdapter productAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_receiving_goods;
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);

        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        // The options are built before the request starts so that fillGoodsStatus can index them
        // when the response comes back.
        initStatusOptions();
        loadOrderDetail();

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndex);
            }
        });
        edit.requestFocus();
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);

        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);


    }

    @Override
    public void addListneer() {

    }

    private void fillRemark() {
        edit.setText(resultValue.getRemark());
    }

    private void fillViews() {
        fillSenderReceiver();
        fillAccessories();
        fillProducts();
        fillGoodsStatus();
        fillRemark();
    }


    private void loadOrderDetail() {
        // The query string is appended directly to receiveGoodsDetail, which must therefore end
        // where the work order id value belongs. onFinished hides the loading dialog whether the
        // request succeeds or not.
        HttpRequestUtils.get(ConstantValue.getReceiveGoods + workOrderId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String content) {
                        super.onSuccess(content);
                        final Gson gson = new Gson();
                        LogisticsReceiverBean receiverBean = gson.fromJson(content, LogisticsReceiverBean.class);
                        resultValue = receiverBean.getResultValue();
                        fillViews();
                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }
                }
        );
    }

    /**
     * Maps status code 1, 2, 3 to index 0, 1, 2 and checks only that option. For example, code 2
     * gives selectedStatusIndex 1, with option 1 checked and options 0 and 2 unchecked. Any other
     * code, such as 0 for not yet chosen, still sets the label but leaves the index and flags
     * unchanged.
     */
    private void fillGoodsStatus() {
        tvState.setText(resultValue.getGoodsStatusName());

        if (resultValue.getGoodsStatus() == 1) {
            selectedStatusIndex = 0;

            goodsStatusOptions.get(0).setChecked(true);
            goodsStatusOptions.get(1).setChecked(false);
            goodsStatusOptions.get(2).setChecked(false);
        }
        else if (resultValue.getGoodsStatus() == 2) {
            selectedStatusIndex = 1;

            goodsStatusOptions.get(1).setChecked(true);
            goodsStatusOptions.get(0).setChecked(false);
            goodsStatusOptions.get(2).setChecked(false);
        }
        else if (resultValue.getGoodsStatus() == 3) {
            selectedStatusIndex = 2;

            goodsStatusOptions.get(2).setChecked(true);
            goodsStatusOptions.get(0).setChecked(false);
            goodsStatusOptions.get(1).setChecked(false);
        }
    }

    /**
     * Keys are stored as strings and parsed back with Integer.valueOf when a choice is applied.
     * Option 1 starts checked, but the status actually sent is whatever resultValue holds.
     */
    private void initStatusOptions() {
        goodsStatusOptions.clear();

        KeyValueBean statusOption1 = new KeyValueBean();
        statusOption1.setKey("1");
        statusOption1.setValue("货品完好");
        statusOption1.setChecked(true);

        KeyValueBean statusOption2 = new KeyValueBean();
        statusOption2.setKey("2");
        statusOption2.setValue("货品损坏");
        statusOption2.setChecked(false);

        KeyValueBean statusOption3 = new KeyValueBean();
        statusOption3.setKey("3");
        statusOption3.setValue("未收到货");
        statusOption3.setChecked(false);

        goodsStatusOptions.add(statusOption1);
        goodsStatusOptions.add(statusOption2);
        goodsStatusOptions.add(statusOption3);
    }


    /**
     * 提交 / 选择货品情况
     */
    @OnClick({R.id.btn_submit, R.id.stateLayout})
    public void onViewClicked(View view) {
        if (resultValue == null) {
            return;
        }

        // Both bound views route their clicks here, and the view id decides between submitting and
        // opening the status dialog.
        if (view.getId() == R.id.btn_submit) {
            // A status of 0 counts as no choice and blocks submission. The remark is copied from
            // the edit box only at this point, right before posting.
            if (resultValue.getGoodsStatus() == 0) {
                showToast("请选择物品情况");
            }
            else {
                resultValue.setRemark(edit.getText().toString());
                submitReceipt();
            }
        }
        else if (view.getId() == R.id.stateLayout) {
            showStatusDialog("货品情况");
        }
    }

    private void submitReceipt() {

        // The button stays disabled until onFinished re-enables it, so a second tap cannot post
        // again while the request is running.
        btn_submit.setClickable(false);
        showLoadingDialog();

        // The identity fields come from Preferences at submit time and overwrite whatever the
        // detail response held.
        resultValue.setUserID(preferences.getUserId());
        resultValue.setWorkOrderID(workOrderId);
        resultValue.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValue.setServiceNetworkType(preferences.getServiceNetworkType());
        resultValue.setServiceSpaceID(preferences.getServiceSpaceId());

        HttpRequestUtils.post(isEdited ? ConstantValue.editReceiveGoods : ConstantValue.receiveGoods, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(content);

                    // ResultCode 0 closes the screen. Any other code shows the server's ErrorMsg
                    // and keeps the form open. A missing key throws JSONException, which is only
                    // printed.
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        finish();
                    }
                    else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        showToast(errorMsg);
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable error, boolean isNetWorkErr) {
                super.onError(error, isNetWorkErr);

                showErrToast();
            }
        });
    }


    private void fillAccessories() {
        // Accessories are shown only for goods type 1, and a null or empty list hides their
        // section. For any other type, the section keeps the visibility set by the layout.
        if (resultValue.getGoodsType() == 1) {
            accessoryList = resultValue.getAccessorys();

            if (accessoryList == null || accessoryList.size() == 0) {
                rl_accessory.setVisibility(View.GONE);
            }
            else {
                rl_accessory.setVisibility(View.VISIBLE);
                accessoryAdapter.setData(accessoryList);
            }
        }

    }

    private void fillSenderReceiver() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The area text has its dashes removed and the street is appended with no separator
        // between them.
        tvSendLocation.setText(StringUtils.removeDashes(resultValue.getSendManPrintArea()) + resultValue.getSendManPrintStreet());
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.removeDashes(resultValue.getRecManPrintArea()) + resultValue.getRecManPrintStreet());
    }


    private void fillProducts() {
        // Products are shown only for goods type 2. An empty or null list leaves the section's
        // visibility unchanged rather than hiding it.
        if (resultValue.getGoodsType() == 2) {
            productList = resultValue.getProducts();

            if (productList != null && productList.size() != 0) {
                rl_product.setVisibility(View.VISIBLE);
                productAdapter.setData(productList);
            }
        }
    }

    /**
     * Recreated on every dialog opening; the listeners read this field to dismiss the current
     * dialog.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter statusDialogAdapter;

    /**
     * 货品情况选择弹窗
     */
    private void showStatusDialog(String content) {
        // Captures the selection as it was when the dialog opened, so the cancel handler can
        // restore the checked flags to that state.
        final int index= selectedStatusIndex;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView is called, so the alert's own layout,
        // installed on creation, does not replace the custom layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        statusDialogAdapter = new DialogKeyValueSelectAdapter(mContext, goodsStatusOptions);

        dialog.setContentView(R.layout.height_list_dialog_view);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_customer);
        TextView title = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.cancel);
        TextView tvNoData = (TextView) dialog.getWindow().findViewById(R.id.tvNoData);
        // After initData the options list always has three entries, so the no-data branch applies
        // only if that list is emptied.
        if (goodsStatusOptions.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        else {
            tvNoData.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tvNoData.setText("您还没有选择货品情况");
        }

        title.setText(content);
        listView.setAdapter(statusDialogAdapter);
        // 关闭弹窗并恢复打开前的选中项
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                for (int i = 0; i<goodsStatusOptions.size(); i++) {
                    goodsStatusOptions.get(i).setChecked(false);
                }
                if (index >= 0) {
                    goodsStatusOptions.get(index).setChecked(true);
                }
            }
        });
        // 关闭弹窗并应用选中的货品情况
        dialog.getWindow().findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (selectedStatusIndex < 0) {
                    return;
                }
                goodsStatusOptions.get(selectedStatusIndex).setChecked(true);

                resultValue.setGoodsStatus(Integer.valueOf(goodsStatusOptions.get(selectedStatusIndex).getKey()));
                resultValue.setGoodsStatusName(goodsStatusOptions.get(selectedStatusIndex).getValue());

                fillGoodsStatus();
                selectedStatusIndex = -1;
            }
        });
        // 记录列表中的选中项
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The options are passed to initViewMap before the tapped position is put into the
                // adapter's selected map and the list is redrawn. The options' own checked flags
                // are not touched here.
                statusDialogAdapter.initViewMap(goodsStatusOptions);
                statusDialogAdapter.getSelectedMap().put(position, true);
                statusDialogAdapter.notifyDataSetChanged();

                selectedStatusIndex = position;
            }
        });
    }
}
