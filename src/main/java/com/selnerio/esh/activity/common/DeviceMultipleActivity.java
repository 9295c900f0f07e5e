/*
 * Shows the devices registered to one customer and lets the user tick several, returning them as a
 * Parcelable list. The checked list is seeded from the intent in initData before the customer's
 * device list is fetched. Rows read their tick state from checked by ID each time they are drawn,
 * and row taps add or remove entries and redraw. Only the title's confirm ends the screen with a
 * result.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备: the products the customer ("mCustomerIdFlag") has on file, ticked several at a time;
 * the title's confirm returns the ticked ones under "Data". The caller's choice comes in as
 * "checked_device_flag".
 */
public class DeviceMultipleActivity extends BaseAnnotationActivity {

    private ListView lv;
    /**
     * Backing list shared with the adapter, so it is refilled in place rather than replaced.
     */
    private List<ProductInfo> devices = new ArrayList<>();
    /**
     * Ticked devices, matched by ID because the seeded entries are parcel copies, not the objects
     * held in devices.
     */
    private ArrayList<ProductInfo> checked = new ArrayList<>();
    private BaseCommonAdapter<ProductInfo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_multiple;
    }

    @Override
    public void initView() {
        lv = (ListView) findViewById(R.id.lv);
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择设备").setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // An empty choice is refused, so a result always holds at least one
                        // device.
                        if (checked.isEmpty()) {
                            showToast("请选择设备");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("Data", checked);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        adapter = new BaseCommonAdapter<ProductInfo>(mContext, devices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_multiple_select, position);
                ProductInfo device = list.get(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(device.getProductName() + "-" + device.getProductType()
                        + (TextUtils.isEmpty(device.getSerialNumber1()) ? "" : "  " + device.getSerialNumber1()));
                ((CheckBox) holder.getView(R.id.cb_name)).setChecked(indexOfChecked(device.getID()) >= 0);
                return holder.getConvertView();
            }
        };
        lv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Seeded before the request so existing ticks show on the first draw.
        ArrayList<ProductInfo> given = getIntent().getParcelableArrayListExtra("checked_device_flag");
        if (given != null) {
            checked.addAll(given);
        }
        HttpRequestUtils.get(ConstantValue.getCustomerProductsByCustomerId + getIntent().getStringExtra("mCustomerIdFlag"),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        BaseResponse<List<ProductInfo>> response = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<List<ProductInfo>>>() {
                                }.getType());
                        // Cleared even when the reply fails, so a failed load shows an empty list.
                        devices.clear();
                        if (response != null && response.isSuccess() && response.getResultValue() != null) {
                            devices.addAll(response.getResultValue());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void addListneer() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggle by ID: a found index is removed, otherwise the tapped device is added;
                // the redraw then flips its checkbox.
                int index = indexOfChecked(devices.get(position).getID());
                if (index >= 0) {
                    checked.remove(index);
                } else {
                    checked.add(devices.get(position));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the index in checked of the first entry with this ID, or -1; entries with a null ID
     * never match.
     */
    private int indexOfChecked(String id) {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i).getID() != null && checked.get(i).getID().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
