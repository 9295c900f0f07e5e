/*
 * Holds a result envelope whose payload is a single object carrying a list of BaseFilter entries,
 * unlike the row list in NetSettlementFormOverBean. All accessors store and return references
 * unchanged, and unset fields stay null or 0.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

public class NetSettlementFormOverFilterBean {

    public static class ResultValueBean {
        private List<BaseFilter> NetWorkList;

        public List<BaseFilter> getNetWorkList() {
            return NetWorkList;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field without needing this.
         */
        public void setNetWorkList(List<BaseFilter> netWorkList) {
            NetWorkList = netWorkList;
        }
    }

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

}
