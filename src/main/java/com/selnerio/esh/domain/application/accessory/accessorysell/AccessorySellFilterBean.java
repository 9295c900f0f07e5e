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
        private List<String> StateList;

        public List<String> getStateList() {
            return StateList;
        }
    }
}
