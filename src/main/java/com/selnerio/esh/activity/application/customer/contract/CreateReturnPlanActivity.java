/*
 * 新增回款计划 from a contract's menu: the receivables-plan form with the contract ("contractId")
 * already chosen. The contract is read from getCustomerContract and handed to the form as if the
 * user had picked its customer and then the contract, which also loads the plan's number and
 * amounts for that contract.
 */
package com.selnerio.esh.activity.application.customer.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.customer.returnmanager.ReturnMannagerCreatePlanActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractDetailBean;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

public class CreateReturnPlanActivity extends ReturnMannagerCreatePlanActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String contractId = getIntent().getStringExtra("contractId");
        HttpRequestUtils.get(ConstantValue.getCustomerContract + contractId + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerContractDetailBean bean = new Gson().fromJson(result, CustomerContractDetailBean.class);
                if (bean.getResultCode() != 0 || bean.getResultValue() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                CustomerContractDetailBean.ResultValueBean contract = bean.getResultValue();
                CustomerInfo.CustomerMessage customer = new CustomerInfo.CustomerMessage();
                customer.setID(contract.getCustomerID());
                customer.setName(contract.getCustomerName());
                onActivityResult(1001, RESULT_OK, new Intent().putExtra("Data", (Parcelable) customer));
                CustomerContractBean.ResultValueBean chosen = new CustomerContractBean.ResultValueBean();
                chosen.setID(contract.getID());
                chosen.setContractName(contract.getContractName());
                onActivityResult(1002, RESULT_OK, new Intent().putExtra("Data", chosen));
            }
        });
    }
}
