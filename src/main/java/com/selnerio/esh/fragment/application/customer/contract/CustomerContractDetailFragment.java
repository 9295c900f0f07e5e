/*
 * 详细资料 tab of the contract detail: the contract's fields (name, number, type, customer,
 * amount, term, signing date and person, status, remark), loaded each time the tab is shown.
 */
package com.selnerio.esh.fragment.application.customer.contract;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

/**
 * Contract detail-fields tab. Each time the tab becomes visible with its view present, the
 * contract is fetched and its fields are written into the layout's text views. There is no list or
 * paging.
 */
public class CustomerContractDetailFragment extends BaseAnnotationFragment {
    /**
     * Set by the host before the tab is shown. It is appended directly onto the endpoint constant.
     */
    private String contractId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_contract_detail;
    }

    @Override
    public void initView() {
    }

    /**
     * Nothing is loaded here; loading waits for onJustDoIt.
     */
    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        // Requires the view so the labels exist. Each showing fetches again, so the fields reflect
        // the latest server data.
        if (isVisible && getView() != null) {
            loadContract();
        }
    }

    private void loadContract() {
        HttpRequestUtils.get(ConstantValue.getCustomerContract + contractId + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerContractDetailBean bean = new Gson().fromJson(result, CustomerContractDetailBean.class);
                // On a non-zero result code or a missing value, the server's error message is
                // toasted and no label is changed.
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                CustomerContractDetailBean.ResultValueBean contract = bean.getResultValue();
                setText(R.id.tv_contract_detail_name, contract.getContractName());
                setText(R.id.tv_contract_detail_number, contract.getContractNumber());
                setText(R.id.tv_contract_detail_type, contract.getContractTypeName());
                setText(R.id.tv_contract_detail_customer, contract.getCustomerName());
                // The amount is shown exactly as String.valueOf renders its number, with no
                // formatting.
                setText(R.id.tv_contract_detail_amount, String.valueOf(contract.getContractAmount()));
                // Example: a start of A and an end of B display as "A 至 B".
                setText(R.id.tv_contract_detail_term, contract.getContractStart() + " 至 " + contract.getContractEnd());
                // The signing date and signing person share one label, separated by two spaces.
                setText(R.id.tv_contract_detail_signing, contract.getSigningDate() + "  " + contract.getSigningPerson());
                setText(R.id.tv_contract_detail_status, contract.getContractStatusStr());
                setText(R.id.tv_contract_detail_remark, contract.getRemark());
            }
        });
    }

    /**
     * The response can arrive after the view is destroyed, so each write checks getView() and is
     * skipped when it is null.
     */
    private void setText(int id, String text) {
        View root = getView();
        if (root != null) {
            ((TextView) root.findViewById(id)).setText(text);
        }
    }
}
