/*
 * Shows a customer's attributes in a list that can be refreshed but not paged. The attributes are
 * fetched from the customer-detail endpoint every time the fragment becomes visible and on each
 * pull-to-refresh. A response with a non-empty list replaces the shared attributes list and
 * notifies the adapter. An empty or missing list shows the empty view but keeps the old rows.
 * customerId starts null, so setCustomerId must be called first, or the URL gets the text null.
 */
package com.selnerio.esh.fragment.application.customer.customer;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    private CustomerDetailAttributeAdapter attributeAdapter;
    private ArrayList<CustomerAttribute> attributes = new ArrayList<>();
    private String customerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail;
    }

    @Override
    public void initData() {
        // The adapter wraps the same attributes list that loadAttributes refills in place, so
        // notifyDataSetChanged is enough to show new data.
        attributeAdapter = new CustomerDetailAttributeAdapter(attributes, getActivity());
        mListCustomerAttribute.setAdapter(attributeAdapter);
    }

    @Override
    public void addListneer() {
    }

    XListView mListCustomerAttribute;

    @Override
    public void initView() {
        mListCustomerAttribute.setPullLoadEnable(false);
        mListCustomerAttribute.setXListViewListener(this);
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        if (isVisible) {
            // There is no permission check here, so every time this tab becomes visible it
            // reloads.
            loadAttributes(customerId);
        }
    }

    @Override
    public void onRefresh() {
        loadAttributes(customerId);
    }

    @Override
    public void onLoadMore() {
    }

    private String buildUrl(String id) {
        // The id is appended directly after ConstantValue.getCustomerDetail, followed by the
        // service network id and type from preferences.
        return ConstantValue.getCustomerDetail + id + "&serviceNetworkID=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

    }

    private void loadAttributes(String id) {
        HttpRequestUtils.get(buildUrl(id), new HttpCommonCallBackListener
                ()

        {
            @Override
            public void onFinished() {
                super.onFinished();
                mListCustomerAttribute.stopRefresh();
                // The refresh-time label is set to a fixed string resource, not to a computed
                // time.
                mListCustomerAttribute.setRefreshTime(getResources().getString(R.string.time));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The TypeToken keeps the generic type, so Gson builds a BaseResponse that holds a
                // List of CustomerAttribute rather than untyped maps.
                Type type = new TypeToken<BaseResponse<List<CustomerAttribute>>>() {}.getType();
                BaseResponse<List<CustomerAttribute>> baseResponse = new
                        Gson().fromJson(s, type);
                // Gson returns null for empty input, and then the whole update is skipped,
                // including the adapter notify.
                if (baseResponse != null) {
                    List<CustomerAttribute> attrs = baseResponse.getResultValue();
                    if (attrs != null && attrs.size() > 0) {
                        attributes.clear();
                        attributes.addAll(attrs);
                        hideEmptyView();
                    } else {
                        showEmptyView();
                    }
                    attributeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
