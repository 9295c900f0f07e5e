package com.selnerio.esh.domain.application.customerservice.shopreturnexchange;

import java.util.List;

/**
 * CallCenterSaledFilterBean：接口返回的数据
 */
public class CallCenterSaledFilterBean {

    private String ResultValue;

    public String getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;
        private List<TypeBean> TypeList;

        public List<StateBean> getStateList() {
            return StateList;
        }

        public List<TypeBean> getTypeList() {
            return TypeList;
        }

        public static class StateBean {

        }

        public static class TypeBean {

        }
    }
}
