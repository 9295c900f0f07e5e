/*
 * Loads a sell-exchange receipt from the server, shows its sender and receiver details,
 * accessories, products, goods condition and remark, and posts the receipt back once a condition
 * is chosen. initData reads the "id" extra, builds the three condition options and starts the GET.
 * On success the response's result value becomes receiveBean, and bindViews spreads it over the
 * views. The condition dialog writes the chosen key and label into receiveBean. The submit click
 * copies the remark and the user and network ids into that same bean and posts it. receiveBean is
 * null until the load succeeds, and both the submit check and the dialog's confirm use it
 * directly.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.support.v7.app.AlertDialog;
import android.view.View;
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
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeReceviceGoodsBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.KeyValueBean;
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

public class SaledExchangeReceiveGoodsActivity extends BaseAnnotationActivity {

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
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    /**
     * The fixed condition list built by initStateOptions and shown by the status view's dialog;
     * entries get their checked flag set when confirmed.
     */
    private List<KeyValueBean> stateOptions = new ArrayList<>();

    private String orderId;
    private String workOrderId;
    private Preferences preferences;

    /**
     * Server receipt, filled only in the load's onSuccess; it is also the exact object posted by
     * submitReceive, so edits to it from the dialog and remark go straight into the request body.
     */
    private SaledExchangeReceviceGoodsBean.ResultValueBean receiveBean;
    private AlertDialog stateDialog;
    private DialogKeyValueSelectAdapter stateAdapter;
    /**
     * Position of the row last tapped in the condition dialog; -1 means nothing tapped since the
     * last successful confirm, which resets it.
     */
    private int selectedIndex = -1;


    @Override
    public void initData() {
        // Appended directly to ConstantValue.getSaledReceipt to form the start of the load URL.
        orderId = getIntent().getStringExtra("id");
        preferences = new Preferences(this);
        workOrderId = getIntent().getStringExtra("workOrderId");
        tl.setRight3Visible(false);
        // Options are built before the request starts; the load callback never touches them.
        initStateOptions();
        loadReceiveData();
    }

    @Override
    public void initView() {
        edit.requestFocus();
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.setCursorVisible(true);
        // bindAccessories and bindProducts hand their lists to these adapters, so the adapters
        // must exist before the load's success callback binds data.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);

    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_receive_goods;
    }


    /**
     * Runs only from the load's onSuccess, after receiveBean is set; each step reads receiveBean
     * and would fail if it were null.
     */
    private void bindViews() {
        bindAddress();
        bindAccessories();
        bindProducts();
        bindState();
        bindRemark();
    }

    private void bindRemark() {
        // Overwrites anything typed so far with the server's stored remark.
        edit.setText(receiveBean.getRemark());
    }

    private void bindState() {
        tvState.setText(receiveBean.getSignStateName());
    }

    private void bindProducts() {
        // Replaces the initial empty list with the bean's list, which may be null.
        products = receiveBean.getProducts();
        if (products != null && products.size() != 0) {
            productAdapter.setProducts(products);
        }
        else {
            rl_product.setVisibility(View.GONE);
        }
        rl_product.setVisibility(products != null && products.size() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty list hides the accessory section; otherwise the list goes to the adapter and
     * the section stays visible.
     */
    private void bindAccessories() {
        accessories = receiveBean.getAccessorys();
        if (accessories != null && accessories.size() != 0) {
            accessoryAdapter.setAccessories(accessories);
        }
        else {
            rl_accessory.setVisibility(View.GONE);
        }
    }

    private void bindAddress() {
        tvSendName.setText(receiveBean.getSendManName());
        tvSendPhone.setText(receiveBean.getSendManMobile());
        // Area text goes through StringUtils.removeDashes and the street is appended with no
        // separator; by Java string concatenation a null street shows as the text "null".
        tvSendLocation.setText(StringUtils.removeDashes(receiveBean.getSendManPrintArea()) + receiveBean.getSendManPrintStreet());
        tvSendeeName.setText(receiveBean.getRecManName());
        tvSendeePhone.setText(receiveBean.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.removeDashes(receiveBean.getRecManPrintArea()) + receiveBean.getRecManPrintStreet());
    }

    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    private List<AccessoryItemDetail> accessories = new ArrayList<>();

    /**
     * Reached through the view binder's debounced listeners for the status view and the submit
     * button. Submit treats a signState of 0 as "no condition chosen" and stops with a toast; the
     * option keys "1" to "3" parse to nonzero values, so any confirmed choice passes. The remark
     * is copied from the text field only here, just before posting.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.stateLayout:
                showStateDialog(stateOptions, "\u8d27\u54c1\u60c5\u51b5");
                break;
            case R.id.btn_submit:
                if (receiveBean == null) {
                    return;
                }
                if(receiveBean.getSignState()==0){
                    showToast("\u8bf7\u9009\u62e9\u7269\u54c1\u60c5\u51b5");
                    return;
                }
                receiveBean.setRemark(edit.getText().toString());
                submitReceive();
                break;
        }
    }

    private void loadReceiveData() {
        // The receipt id is concatenated straight onto ConstantValue.getSaledReceipt, then the
        // user and service ids from Preferences follow as query parameters.
        String url = ConstantValue.getSaledReceipt + orderId + "&userId=" + preferences.getUserId() + "&ServiceSpaceID=" + preferences.getServiceSpaceId() + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Hides the loading dialog on completion; no showLoadingDialog call precedes this
                // request in this method.
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole response is parsed with Gson and only its result value is kept for
                // binding and later posting.
                SaledExchangeReceviceGoodsBean bean = new Gson().fromJson(result, SaledExchangeReceviceGoodsBean.class);
                receiveBean = bean.getResultValue();
                bindViews();

            }
        });
    }

    /**
     * Clearing first keeps a repeated call from doubling the list. Keys must stay numeric strings
     * because the dialog's confirm turns them into signState with Integer.valueOf, so the third
     * option becomes signState 3.
     */
    private void initStateOptions() {
        stateOptions.clear();
        KeyValueBean goodsOk = new KeyValueBean();
        goodsOk.setKey("1");
        goodsOk.setValue("\u8d27\u54c1\u5b8c\u597d");
        goodsOk.setChecked(false);
        KeyValueBean goodsDamaged = new KeyValueBean();
        goodsDamaged.setKey("2");
        goodsDamaged.setValue("\u8d27\u54c1\u635f\u574f");
        goodsDamaged.setChecked(false);
        KeyValueBean notReceived = new KeyValueBean();
        notReceived.setKey("3");
        notReceived.setValue("\u672a\u6536\u5230\u8d27");
        notReceived.setChecked(false);

        stateOptions.add(goodsOk);
        stateOptions.add(goodsDamaged);
        stateOptions.add(notReceived);
    }


    /**
     * The button stays unclickable until onFinished, which keeps a second tap from posting the
     * same receipt twice while one request is running.
     */
    private void submitReceive() {
        btn_submit.setClickable(false);
        showLoadingDialog();
        receiveBean.setUserID(preferences.getUserId());
        receiveBean.setServiceNetworkID(preferences.getServiceNetworkId());
        receiveBean.setServiceSpaceID(preferences.getServiceSpaceId());
        HttpRequestUtils.post(ConstantValue.saledReceipt, receiveBean, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code=object.getInt("ResultCode");
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg
                    // and stays. A response that fails JSON parsing only prints a stack trace,
                    // with no message to the user.
                    if (code==0){
                        finish();
                    }else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Builds a fresh dialog on every call. show() comes before setContentView because an
     * AlertDialog installs its own content when first shown, which would replace a layout set
     * earlier. Taps only record selectedIndex and highlight the row; the choice reaches
     * receiveBean only through the confirm button.
     */
    private void showStateDialog(List<KeyValueBean> beans, String title) {
        stateDialog = new AlertDialog.Builder(mContext).create();
        stateDialog.show();
        stateDialog.setCanceledOnTouchOutside(false);

        stateAdapter = new DialogKeyValueSelectAdapter(mContext, beans);
        stateDialog.setContentView(R.layout.dialog_list_and_operitem);

        ListView lv = (ListView) stateDialog.getWindow().findViewById(
                R.id.lv_data);
        TextView tv_title = (TextView) stateDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) stateDialog.getWindow().findViewById(R.id.tv_confirm);
        //数据为空
        TextView tvEmpty = (TextView) stateDialog.getWindow().findViewById(R.id.tv_empty);
        //判断列表中数据数量
        if (beans.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);

        } else {
            // An empty list shows the empty-state text in place of the list.
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);

            tvEmpty.setText("\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u8d27\u54c1\u60c5\u51b5");
        }
        tv_title.setText(title);
        lv.setAdapter(stateAdapter);
        stateDialog.getWindow().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the check, so confirming without a tap closes it and
                // shows a prompt. With a tap on the second row, selectedIndex is 1, the key "2"
                // becomes signState 2, its label becomes signStateName, and bindState refreshes
                // the shown text.
                stateDialog.dismiss();
                if (receiveBean == null) {
                    return;
                }
                if (selectedIndex != -1) {
                    beans.get(selectedIndex).setChecked(true);
                    receiveBean.setSignState(Integer.valueOf(beans.get(selectedIndex).getKey()));
                    receiveBean.setSignStateName(beans.get(selectedIndex).getValue());
                    bindState();
                    stateOptions = beans;
                    selectedIndex = -1;
                } else {
                    showToast("\u8bf7\u9009\u62e9\u8d27\u54c1\u60c5\u51b5");
                }

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from the list before marking the tapped
                // row, so only one row appears selected at a time.
                stateAdapter.initViewMap(beans);
                stateAdapter.getSelectedMap().put(position, true);
                stateAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }


}
