package com.selnerio.esh.domain.application.accessory.accessorysell;

import java.util.List;

/**
 * AccessorySellFilterBean：接口返回的数据
 */
public class AccessorySellFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<StateBean> StateList;

        public List<StateBean> getStateList() {
            return StateList;
        }

        public static class StateBean {

        }
    }
}
