/*
 * Holds the status choices for the receivables-plan filter; they are read-only after parsing.
 */
package com.selnerio.esh.domain.application.customer.returnmanager;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.base.BaseFilter;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of getReceivablesPlanFilter: the status options of the plan filter popup.
 */
public class ReturnManagerFilterBean extends BaseResponse<ReturnManagerFilterBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * Nothing initialises this list, so it is null when the reply omits the key.
         */
        private List<BaseFilter> StatusList;

        public List<BaseFilter> getStatusList() {
            return StatusList;
        }

    }
}
