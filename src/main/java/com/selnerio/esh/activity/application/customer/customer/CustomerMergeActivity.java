/*
 * Lets the user choose which of several previously checked customers survives a merge, then
 * submits that choice. The list arrives in the "checked_list" extra and is shown with every item
 * unchecked. A row tap marks one customer as the merge target and collects every other customer's
 * ID. The button posts both to the server and closes the screen when ResultCode is 0.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerMergeChooseCustomerAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerMergeActivity extends BaseAnnotationActivity {
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Replaced in initData by the list from the intent; the checked flags on its items mark the
     * single chosen customer.
     */
    private ArrayList<CustomerInfo.CustomerMessage> checkedCustomers = new ArrayList<>();
    private CustomerMergeChooseCustomerAdapter adapter;

    /**
     * IDs of every customer not chosen, rebuilt from scratch on each row tap.
     */
    private ArrayList<String> unmergedIds = new ArrayList<>();
    /**
     * Empty until a row is tapped; the button refuses to submit while it is empty.
     */
    private String mergedId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_merge;
    }

    @Override
    public void initData() {
        // Needs initView to have created adapter first, since adapter is used right below; the
        // adapter was built with the earlier empty list, so setData hands it the real one.
        checkedCustomers = (ArrayList<CustomerInfo.CustomerMessage>) getIntent().getSerializableExtra("checked_list");
        // All flags are reset so that no customer starts out as the merge target.
        for (int i = 0; i < checkedCustomers.size(); i++) {
            checkedCustomers.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
        adapter.setData(checkedCustomers);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setBackVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Back reopens MainActivity with fragment_type 3 instead of finishing.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        adapter = new CustomerMergeChooseCustomerAdapter(this, checkedCustomers);
        xlist_view.setAdapter(adapter);
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                unmergedIds.clear();
                for (int j = 0; j < checkedCustomers.size(); j++) {
                    checkedCustomers.get(j).setChecked(false);
                }
                // List positions are offset by one from checkedCustomers: tapping position 2
                // selects index 1, which becomes mergedId, while indexes 0 and 2 go into
                // unmergedIds.
                checkedCustomers.get(i - 1).setChecked(true);
                adapter.setData(checkedCustomers);
                mergedId = checkedCustomers.get(i - 1).getID();
                for (int k = 0; k < checkedCustomers.size(); k++) {
                    if (!checkedCustomers.get(k).isChecked()) {
                        unmergedIds.add(checkedCustomers.get(k).getID());
                    }
                }
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(mergedId)){
                    showToast("请选择一个客户，作为合并后的客户");
                    return;
                }
                submitMerge();
            }
        });

    }

    /**
     * 提交合并客户
     */
    private void submitMerge() {
        // The button stays unclickable until onFinished, which prevents a second submit while the
        // request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.mergeCustomers;
        Map<String, Object> map = new HashMap<>();
        map.put("MergedId", mergedId);
        // UnMergeIds holds the list itself, as it was collected on the last tap.
        map.put("UnMergeIds", unmergedIds);
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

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
                    if (resultCode == 0) {
                        // On success the screen closes, and the toast is shown from the finishing
                        // activity.
                        finish();
                        showToast("成功");
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
