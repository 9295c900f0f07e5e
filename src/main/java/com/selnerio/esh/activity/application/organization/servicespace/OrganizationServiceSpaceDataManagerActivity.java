/*
 * Lists the service space's data types fetched from the server and lets the user toggle items into
 * a checked set. That set is passed on to OrganizationSpaceSendActivity for deletion. initView
 * creates the adapter before the loadData request from initData returns, and the success callback
 * fills resultList and hands it to the adapter. Item clicks flip each bean's check flag, keep
 * checkedItems in step, and hand resultList to the adapter again. The button forwards checkedItems
 * as the "list" extra only when at least one item is checked.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.organization.servicespace.OrganizationSpaceDataTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicespace.OrganizationServiceSpaceDataTypeListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceDataManagerActivity extends BaseAnnotationActivity {

    XListView xlist_view;
    Button btn;
    TitleLayout tl;
    private OrganizationSpaceDataTypeAdapter adapter;
    /**
     * Replaced wholesale by each successful load and null until then; item clicks index straight
     * into it.
     */
    private List<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> resultList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_service_space_data_manager;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        // Closing the title bar opens MainActivity with fragment_type 3 instead of just finishing
        // this screen.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // With both pull actions disabled, the list is filled only by the single loadData call
        // from initData.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new OrganizationSpaceDataTypeAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty set can hold no match, so the clicked item is simply checked and added.
                if (checkedItems.size() == 0) {
                    // The index used is position minus one; every branch below uses the same
                    // offset into resultList.
                    resultList.get(position - 1).setCheck(true);
                    checkedItems.add(resultList.get(position - 1));
                    adapter.setData(resultList);
                } else {
                    // A checked item is recognised by a matching getServiceNetWorkDataType
                    // compared with ==. On a hit it is unchecked and removed, and the method
                    // returns so it is not added again. Example: clicking items A, B, then A again
                    // leaves only B in checkedItems.
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (resultList.get(position - 1).getServiceNetWorkDataType() ==
                                checkedItems.get(i).getServiceNetWorkDataType()) {
                            resultList.get(position - 1).setCheck(false);
                            checkedItems.remove(i);
                            adapter.setData(resultList);
                            return;
                        }
                    }
                    // No match was found, so the clicked item becomes checked and joins the set.
                    resultList.get(position - 1).setCheck(true);
                    checkedItems.add(resultList.get(position - 1));
                    adapter.setData(resultList);
                }
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked a toast is shown and no screen opens.
                if (checkedItems.size() == 0) {
                    showToast("请选择要删除数据的模块");
                    return;
                }
                Intent intent = new Intent(mContext, OrganizationSpaceSendActivity.class);
                // checkedItems travels as a Serializable ArrayList, and
                // OrganizationSpaceSendActivity reads it back under the same "list" key.
                intent.putExtra("list", checkedItems);
                startActivity(intent);
            }
        });
    }

    /**
     * Beans the user has checked, in click order; shared by the item listener and the button
     * listener.
     */
    private ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> checkedItems = new ArrayList<>();

    private void loadData() {
        // The service space id is appended directly after SPACE_DATA_TYPE_LIST_URL, followed by
        // network id, network type and user id from preferences.
        HttpRequestUtils.get(ConstantValue.getDataTypeList + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Runs whether or not the request succeeds, so the loading dialog is hidden on
                // every outcome.
                super.onFinished();
                //隐藏对话框
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("gton", "product-result:" + result);
                JSONObject json = null;
                try {
                    json = new JSONObject(result);
                    // Only ResultCode 0 refreshes the list; other codes keep the current list and
                    // show no message.
                    if (json.getInt("ResultCode") == 0) {
                        OrganizationServiceSpaceDataTypeListBean organizationServiceSpaceDataTypeListBean = new Gson().fromJson(result, OrganizationServiceSpaceDataTypeListBean.class);
                        resultList = organizationServiceSpaceDataTypeListBean.getResultValue();
                        adapter.setData(resultList);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and resultList keeps its earlier value.
                    e.printStackTrace();
                }
            }
        });
    }
}
