package com.selnerio.esh.domain.application.customerservice.shoporder;

import java.util.List;

/**
 * CallCenterOrderFilterBean：接口返回的数据
 */
public class CallCenterOrderFilterBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;
        private List<InvoiceStateBean> InvoiceStateList;
        private List<TypeBean> TypeList;
        private List<ChannlBean> ChannlList;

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

        public static class StateBean {

        }

        public static class InvoiceStateBean {

        }

        public static class TypeBean {

        }

        public static class ChannlBean {

        }
    }
}
