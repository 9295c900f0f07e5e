/*
 * Reply of the fault category search: key/value rows.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.KeyValueBean;
import java.util.List;

/**
 * Pairs a result code and error message with a list of key/value rows, all set and read through
 * plain accessors; the list is null until set.
 */
public class FaultCategoryResult {
    private int ResultCode;
    private String ErrorMsg;
    /**
     * KeyValueBean here is the common-package type named in the import, which shadows the
     * same-named class in this package.
     */
    private List<KeyValueBean> ResultValue;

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

    public List<KeyValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<KeyValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }
}
