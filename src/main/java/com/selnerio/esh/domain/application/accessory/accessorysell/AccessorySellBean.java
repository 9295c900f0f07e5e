package com.selnerio.esh.domain.application.accessory.accessorysell;

import java.util.List;

/**
 * AccessorySellBean：接口返回的数据
 */
public class AccessorySellBean {

    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private String ID;

        public String getID() {
            return ID;
        }
    }
}
