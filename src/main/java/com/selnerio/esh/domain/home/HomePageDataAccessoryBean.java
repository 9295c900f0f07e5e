/*
 * Holds a result envelope whose ResultValue is a list of HomePageDataAccessoryItemBean rows, the
 * same item type that AccessorysDataBean in HomePageDataBean lists, so rows from either result can
 * go through the same reading code.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

public class HomePageDataAccessoryBean {

    private String ErrorMsg;
    private int ResultCode;
    private List<HomePageDataAccessoryItemBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<HomePageDataAccessoryItemBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<HomePageDataAccessoryItemBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
