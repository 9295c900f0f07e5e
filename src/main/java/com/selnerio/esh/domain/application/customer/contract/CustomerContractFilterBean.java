/*
 * Carries the option lists for filtering contracts, wrapped in BaseResponse through the nested
 * ResultValueBean. Both getters return the field's own list object, so a caller that modifies a
 * returned list modifies the bean's list.
 */
package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getCustomerContractFilter: the status and type options of the contract filter popup.
 */
public class CustomerContractFilterBean extends BaseResponse<CustomerContractFilterBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private List<BaseFilter> StatusList;
        private List<BaseFilter> TypeList;

        public List<BaseFilter> getStatusList() {
            return StatusList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

    }
}
