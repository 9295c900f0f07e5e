/*
 * Holds the filter options offered for customer orders: lists of order states, invoice states,
 * order types and order sources. The four entry types add nothing to BaseFilter, so they differ
 * only in name and share its fields and behaviour.
 */
package com.selnerio.esh.domain.application.customerservice.shoporder;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 客户订单筛选项：接口返回的数据
 */
public class CallCenterOrderFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;                  //订单状态
        private List<InvoiceStateBean> InvoiceStateList;    //开票状态
        private List<TypeBean> TypeList;                    //订单类型
        private List<ChannlBean> ChannlList;                //订单来源

        public List<StateBean> getStateList() {
            return StateList;
        }

        public List<InvoiceStateBean> getInvoiceStateList() {
            return InvoiceStateList;
        }

        public List<TypeBean> getTypeList() {
            return TypeList;
        }

        public List<ChannlBean> getChannlList() {
            return ChannlList;
        }

        /**
         * Each list gets its own empty subclass of BaseFilter, so the lists are typed distinctly.
         * A field added to one subclass affects only that list.
         */
        public static class StateBean extends BaseFilter {
        }

        public static class InvoiceStateBean extends BaseFilter {
        }

        public static class TypeBean extends BaseFilter {
        }

        public static class ChannlBean extends BaseFilter {
        }
    }
}
