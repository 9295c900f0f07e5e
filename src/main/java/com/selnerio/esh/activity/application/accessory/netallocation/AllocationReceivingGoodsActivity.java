/*
 * Runs the receipt screen for an allocation order. On start it reads the allocation id, work order
 * id and title from the launching Intent, builds the three goods-status options and fetches the
 * order detail, which Gson turns into resultValue before the sender, receiver, status and remark
 * views are filled. The user picks a goods status in a list dialog, which writes its key and name
 * into resultValue. On submit the remark and the user and network ids from Preferences are copied
 * in, and the same object is posted back. resultValue is the state every step shares, so the
 * dialog's confirm and the submit both read it after the detail request has set it.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.LogisticsReceiverBean;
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

/**
 * 功能描述：调拨收货
 */

public class AllocationReceivingGoodsActivity extends BaseAnnotationActivity {


    /**
     * Assigned by the view binder from the layout, and set back to null when it unbinds.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;

    ScrollEditText edit;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;
    Button btn_submit;

    /**
     * Replaced whole on each detail response, then changed in place by the status dialog and by
     * submitReceipt before it becomes the POST body.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;

    private boolean fromFragmentIndexOrder;
    /**
     * Intent extra key under which the caller passes the allocation id; it is public and static
     * but not final.
     */
    public static String allocationIdExtra="ALLOCATION_ID";
    private String workOrderId;  // 工单编号
    private String allocationId; // 调拨单编号

    /**
     * Filled by initGoodsStatusOptions. The dialog's confirm reassigns it to the list the dialog
     * was shown with, which is this same list when the dialog is opened from onViewClicked.
     */
    private List<KeyValueBean> goodsStatusOptions = new ArrayList<>();//物品备注选项
    private Preferences preferences;

    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;

    private DialogKeyValueSelectAdapter dialogAdapter;
    private AlertDialog dialog;
    /**
     * Row position last tapped in the status dialog. -1 means no row has been picked, and it is
     * set back to -1 after a confirm is applied.
     */
    private int selectedGoodsIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_receive_goods;
    }


    @Override
    public void initData() {
        // Appended to the detail URL in requestAllocationDetail, so it must be set before that
        // request is built.
        allocationId = getIntent().getStringExtra(allocationIdExtra);
        preferences = new Preferences(AllocationReceivingGoodsActivity.this);
        Intent intent = getIntent();
        fromFragmentIndexOrder = intent.getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = intent.getStringExtra("workOrderId");
        String titleName = intent.getStringExtra("TITLE_NAME");
        // The back control is hidden and the title comes from the TITLE_NAME extra.
        tl.setBackVisible(false).setTitle(titleName);
        // The options are built before the request starts, so they exist before the asynchronous
        // response arrives.
        initGoodsStatusOptions();
        requestAllocationDetail();
    }

    @Override
    public void initView() {
        // Gives the remark field focus and a visible cursor when the screen opens.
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

    /**
     * The binder sends clicks from both the submit button and the status layout here, and the view
     * id decides the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // A goods status of 0 counts as not chosen. Submit is blocked until the dialog
                // sets a non-zero key or the server returned one.
                if (resultValue == null) {
                    showErrToast();
                    return;
                }
                if(resultValue.getGoodsStatus()==0){
                    showToast("请选择物品情况");
                    return;
                }
                // Typed text reaches resultValue only at this point. Edits made before submit live
                // only in the field.
                resultValue.setRemark(edit.getText().toString());  // 记录备注
                submitReceipt();
                break;
            case R.id.stateLayout:
                showSelectDialog(goodsStatusOptions, "货品情况");
                break;
        }
    }

    private void submitReceipt() {
        // Stays disabled until onFinished turns it back on, so taps while the request is pending
        // do nothing.
        btn_submit.setClickable(false);// 防止重复点击
        showLoadingDialog();

        /**
         * 设置基本信息
         */
        resultValue.setUserID(preferences.getUserId());
        resultValue.setWorkOrderID(workOrderId);
        resultValue.setServiceNetworkID(preferences.getServiceNetworkId());
        resultValue.setServiceNetworkType(preferences.getServiceNetworkType());
        resultValue.setServiceSpaceID(preferences.getServiceSpaceId());

        // The whole resultValue object, including the status and remark set on this screen, is the
        // body of the POST.
        HttpRequestUtils.post(ConstantValue.allocationRecept    , resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int resultcode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 closes the screen. Any other code shows the server's
                    // ErrorMsg, and the screen stays open so the user can retry.
                    if (resultcode == 0) {
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only logged. The button is still
                    // re-enabled by onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Pairs with the setClickable(false) call made before the request.
                super.onFinished();
                hideLoadingDialog();
                btn_submit.setClickable(true);// 启用
            }
        });
    }

    /**
     * 请求调拨单详情
     */
    private void requestAllocationDetail() {
        // Query values are joined by plain string concatenation with no encoding. The allocation
        // id is appended directly after getAllocationRecept, followed by userId, serviceNetworkId
        // and serviceNetworkType.
        HttpRequestUtils.get(ConstantValue.getAllocationRecept + this.allocationId + "&userId=" + preferences.getUserId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                Gson gson = new Gson();
                // The whole body maps onto LogisticsReceiverBean. Its result value replaces
                // resultValue, discarding any status chosen earlier.
                LogisticsReceiverBean logisticsReceiverBean  = gson.fromJson(t, LogisticsReceiverBean.class);
                if (logisticsReceiverBean.getResultValue() == null) {
                    showErrToast();
                    return;
                }
                resultValue = logisticsReceiverBean.getResultValue();
                refreshViews();// 更新UI
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 刷新视图
     */
    private void refreshViews() {
        // The accessory and product sections are always hidden here, whatever the response
        // contains.
        bindAddressInfo();  // 收送件人
        hideAccessoryLayout();//配件
        hideProductLayout();  // 产品
        showGoodsStatus();  // 物品情况
        showRemark();  // 备注
    }

    /**
     * 显示备注
     */
    private void showRemark() {
        // Prefills the field with the server's remark, so submitting without edits sends it back
        // unchanged.
        edit.setText(resultValue.getRemark());
    }

    /**
     * 隐藏整机布局
     */
    private void hideProductLayout() {
        rl_product.setVisibility(View.GONE);
    }

    /**
     * 显示物品情况
     */
    private void showGoodsStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    /**
     * 隐藏配件布局
     */
    private void hideAccessoryLayout() {
        rl_accessory.setVisibility(View.GONE);
    }

    /**
     * 绑定地址信息
     */
    private void bindAddressInfo() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The area text goes through StringUtils.removeDashes, and the street is appended with no
        // separator. The receiver line at 243 is built the same way.
        tvSendLocation.setText(StringUtils.removeDashes(resultValue.getSendManPrintArea()) + resultValue.getSendManPrintStreet());
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.removeDashes(resultValue.getRecManPrintArea()) + resultValue.getRecManPrintStreet());
    }

    /**
     * 初始化物品备注选项
     */
    private void initGoodsStatusOptions() {
        // Clearing first means calling this again rebuilds the list instead of adding three more
        // entries.
        goodsStatusOptions.clear();
        KeyValueBean value1 = new KeyValueBean();
        // On confirm the key is parsed with Integer.valueOf into the goods status, so keys must
        // stay numeric strings.
        value1.setKey("1");
        value1.setValue("货品完好");
        // Only the option's display flag is set. resultValue's goods status changes only when the
        // dialog confirms a choice.
        value1.setChecked(true);

        KeyValueBean value2 = new KeyValueBean();
        value2.setKey("2");
        value2.setValue("货品损坏");
        value2.setChecked(false);

        KeyValueBean value3 = new KeyValueBean();
        value3.setKey("3");
        value3.setValue("未收到货");
        value3.setChecked(false);

        goodsStatusOptions.add(value1);
        goodsStatusOptions.add(value2);
        goodsStatusOptions.add(value3);
    }

    /**
     * Calls show() before setContentView so the custom layout replaces the content AlertDialog
     * installs when it is first shown. Taps on the list only record a position, and the commit
     * button applies it.
     */
    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        dialog = new AlertDialog.Builder(mContext)
                .create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        dialog.setContentView(R.layout.dialog_service_category_select);
        Window window = dialog.getWindow();
        ListView lv = (ListView) window.findViewById(R.id.service_category_lv);
        TextView commit = (TextView) window.findViewById(R.id.commit);
        TextView tv_no_data = (TextView) window.findViewById(R.id.tv_no_data);
        // An empty options list hides the list and shows the no-data text instead.
        if (options.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_no_data.setText("您还没有选择货品情况");
        }
        TextView titleTV = (TextView) window.findViewById(R.id.tv_title);
        titleTV.setText(title);
        lv.setAdapter(dialogAdapter);
        View title_tv = window.findViewById(R.id.title_name_tv);
        // Tapping the title closes the dialog without writing anything to resultValue.
        title_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (resultValue == null) {
                    selectedGoodsIndex = -1;
                    showErrToast();
                    return;
                }
                // Example: tapping the second row gives position 1 and key "2", so goods status
                // becomes 2 and tvState shows "货品损坏".
                if (selectedGoodsIndex != -1) {
                    options.get(selectedGoodsIndex).setChecked(true);
                    resultValue.setGoodsStatus(Integer.valueOf(options.get(selectedGoodsIndex).getKey()));
                    resultValue.setGoodsStatusName(options.get(selectedGoodsIndex).getValue());
                    showGoodsStatus();
                    goodsStatusOptions = options;
                    selectedGoodsIndex = -1;// 恢复默认状态
                } else {
                    showToast("请选择货品情况");
                }
            }
        });
        /**
         * 点击checkbox时 在之前点击的位置显示true 。
         */
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from options before the tapped position
                // is marked true, then the list redraws.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedGoodsIndex = position;
            }
        });
    }
}
