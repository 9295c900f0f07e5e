/*
 * Holds the filter options for return and exchange orders: a state list and a type list. Each
 * list's entries add nothing to BaseFilter.
 */
package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 退换货单筛选项：接口返回的数据
 */
public class CallCenterSaledFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;  //状态
        private List<TypeBean> TypeList;    //退货、换货

        public List<StateBean> getStateList() {
            return StateList;
        }

        public List<TypeBean> getTypeList() {
            return TypeList;
        }

        /**
         * Empty subclasses keep the two lists typed distinctly while sharing BaseFilter's fields.
         */
        public static class StateBean extends BaseFilter {
        }

        public static class TypeBean extends BaseFilter {
        }
    }
}
