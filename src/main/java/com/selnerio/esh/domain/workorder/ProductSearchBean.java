/*
 * Reply of a product search: a list of products.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * Its rows are ProductNewBean's Bean type, so search results use the same type as the product
 * choice lists.
 */
public class ProductSearchBean {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * A flat list with no category split, unlike ProductNewBean's separate Category and Product
     * lists.
     */
    private List<ProductNewBean.ResultValueBean.Bean> ResultValue;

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

    public List<ProductNewBean.ResultValueBean.Bean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ProductNewBean.ResultValueBean.Bean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
