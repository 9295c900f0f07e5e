/*
 * 详细资料 tab of the project detail: the project's attributes (name and value rows) from
 * getCustomerProjectDetail, refreshed each time the tab is shown or pulled.
 */
package com.selnerio.esh.fragment.application.customer.project;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailAttributeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.CustomerAttribute;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a project's attribute rows in one unpaged list. attributes is shared with the adapter, so
 * each reply refills it in place and a notify redraws.
 */
public class CustomerProjectDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    private XListView listView;
    private CustomerDetailAttributeAdapter attributeAdapter;
    private List<CustomerAttribute> attributes = new ArrayList<>();
    /**
     * Given by setProjectId; onJustDoIt loads nothing while it is null.
     */
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_record_list;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = (XListView) getView().findViewById(R.id.lv_records);
        listView.setPullRefreshEnable(true);
        // All attributes come in one reply, so pull-up loading stays off and onLoadMore is left
        // empty.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        attributeAdapter = new CustomerDetailAttributeAdapter(attributes, getActivity());
        listView.setAdapter(attributeAdapter);
    }

    @Override
    public void addListneer() {
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Requires the list created in initData and a project ID. Each time the tab becomes
        // visible the full set is fetched again, with no loading dialog.
        if (isVisible && listView != null && projectId != null) {
            loadAttributes();
        }
    }

    @Override
    public void onRefresh() {
        loadAttributes();
    }

    @Override
    public void onLoadMore() {
    }

    private void loadAttributes() {
        // The project ID is appended directly after the endpoint constant, and service space and
        // network values from preferences follow as extra parameters.
        HttpRequestUtils.get(ConstantValue.getCustomerProjectDetail + projectId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Load-more is never enabled, so only the refresh indicator has to be stopped.
                listView.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass keeps the full generic type for Gson, which
                // otherwise could not know the list holds CustomerAttribute.
                BaseResponse<List<CustomerAttribute>> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<CustomerAttribute>>>() {}.getType());
                // Clearing on every reply means a refresh replaces rather than duplicates the
                // rows. resultCode is not checked, only whether resultValue is null.
                attributes.clear();
                if (response.getResultValue() != null) {
                    attributes.addAll(response.getResultValue());
                }
                if (attributes.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                attributeAdapter.notifyDataSetChanged();
            }
        });
    }
}
