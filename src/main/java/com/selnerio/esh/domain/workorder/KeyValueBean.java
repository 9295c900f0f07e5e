/*
 * Reply whose value is the list of express companies, each a key and a name.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * Carries a result code, an error message and a list of express-company entries, with plain
 * accessors and no checks.
 */
public class KeyValueBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * Its elements are LogisticsBean's nested ExpressCompanyListBean, so a change to that class
     * changes what this list holds; the list is null until set.
     */
    private List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<LogisticsBean.ResultValueBean.ExpressCompanyListBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
