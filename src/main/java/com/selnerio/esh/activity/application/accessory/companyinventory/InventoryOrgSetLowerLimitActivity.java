/*
 * Sets a stock lower limit for items chosen earlier, within one warehouse. initData reads the
 * serialized list and warehouseid extras and collects one ID per item. The item's typeInt decides
 * whether the accessory or the product ID is used. The button checks the count and calls
 * submitLowerLimit, which POSTs WarehouseID, Ids and Count. On ResultCode 0 the screen finishes
 * and a BACK_ACTIVITY MessageEvent is handed to EventBus; otherwise the server's ErrorMsg is shown
 * as a toast.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryOrgSetLowerLimitActivity extends BaseAnnotationActivity {

    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.et_count)
    EditText et_count;
    /**
     * Replaced in initData by the list passed in the intent extra list.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedStock = new ArrayList<>();
    /**
     * Holds IDs in the same order as selectedStock, one per item.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();
    private String warehouseId = "";
    /**
     * Kept as the text that was typed and sent as is in Count, for example "5".
     */
    private String stockCount = "";

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stockCount = et_count.getText().toString();
                // An empty entry shows a toast. "0" parses to 0, which is below 1 and is also
                // rejected. "5" passes and is submitted.
                if (TextUtils.isEmpty(stockCount)) {
                    showToast("请输入库存数量");
                } else if (parseCount(stockCount) < 1) {
                    showToast("库存数量必须大于0");
                } else {
                    submitLowerLimit();
                }
            }
        });
    }

    @Override
    public void initData() {
        selectedStock = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("list");
        warehouseId = getIntent().getStringExtra("warehouseid");
        // type 1 is an accessory, anything else a product
        for (int i = 0; i < selectedStock.size(); i++) {
            if (selectedStock.get(i).getTypeInt() == 1) {
                selectedIds.add(selectedStock.get(i).getAccessory().getID());
            } else {
                selectedIds.add(selectedStock.get(i).getProduct().getID());
            }
        }

    }


    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Unlike the search screen, closing opens MainActivity without a fragment_type
                // extra.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_org_set_lower_limit;
    }

    private int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    private void submitLowerLimit() {
        // The button stays disabled until onFinished, so a second tap cannot send a duplicate
        // request.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("WarehouseID", warehouseId);
        params.put("Ids", selectedIds);
        params.put("Count", stockCount);
        HttpRequestUtils.post(ConstantValue.setLowerLimit, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // A ResultCode of 0 counts as success. Any other value shows the response's
                    // ErrorMsg.
                    if (resultCode == 0) {
                        showToast("成功");
                        // finish only schedules the close, so the BACK_ACTIVITY event on the next
                        // line is still sent.
                        finish();
                        EventBus.getDefault().post(new MessageEvent("BACK_ACTIVITY"));
                    } else {
                        String message = object.getString("ErrorMsg");
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }


            @Override
            public void onFinished() {
                // Runs after both success and error, so the button is re-enabled and the dialog is
                // hidden either way.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }
}
