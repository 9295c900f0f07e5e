package com.selnerio.esh.domain.application.accessory.sellexchange;

import java.util.List;

/**
 * SellExchangeBean：接口返回的数据
 */
public class SellExchangeBean {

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
