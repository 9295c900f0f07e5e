/*
 * Holds one response made of a result code, an error message and a single ResultValueBean whose
 * five lists each hold BaseFilter entries. The getters and setters only store and return
 * references, so the lists are shared with whoever set them and are null when never set.
 */
package com.selnerio.esh.domain.application.settlement.customersettlementform;

import java.io.Serializable;
import java.util.List;

/**
 * Here ResultValue is one object rather than a list, unlike the list-returning beans beside it. It
 * is null until set, and the outer class is not Serializable.
 */
public class CustomerSettlementFormFilterBean {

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

    /**
     * This class is Serializable, but writing it with Java serialization works only if the stored
     * lists and their BaseFilter elements are Serializable at runtime.
     */
    public static class ResultValueBean implements Serializable {

        private List<com.selnerio.esh.domain.base.BaseFilter> CategoryList;
        private List<com.selnerio.esh.domain.base.BaseFilter> GuaranteedStateList;
        /**
         * Despite its ID-style name, this field is a list of BaseFilter entries like the other
         * four, not a single value.
         */
        private List<com.selnerio.esh.domain.base.BaseFilter> ServiceStaffID;
        private List<com.selnerio.esh.domain.base.BaseFilter> StatementStateList;
        private List<com.selnerio.esh.domain.base.BaseFilter> StatementTypeList;

        public List<com.selnerio.esh.domain.base.BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<com.selnerio.esh.domain.base.BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public List<com.selnerio.esh.domain.base.BaseFilter> getServiceStaffID() {
            return ServiceStaffID;
        }

        public List<com.selnerio.esh.domain.base.BaseFilter> getStatementStateList() {
            return StatementStateList;
        }

        public List<com.selnerio.esh.domain.base.BaseFilter> getStatementTypeList() {
            return StatementTypeList;
        }

        public void setCategoryList(List<com.selnerio.esh.domain.base.BaseFilter> CategoryList) {
            this.CategoryList = CategoryList;
        }

        public void setGuaranteedStateList(List<com.selnerio.esh.domain.base.BaseFilter> GuaranteedStateList) {
            this.GuaranteedStateList = GuaranteedStateList;
        }

        public void setServiceStaffID(List<com.selnerio.esh.domain.base.BaseFilter> ServiceStaffID) {
            this.ServiceStaffID = ServiceStaffID;
        }

        public void setStatementStateList(List<com.selnerio.esh.domain.base.BaseFilter> StatementStateList) {
            this.StatementStateList = StatementStateList;
        }

        public void setStatementTypeList(List<com.selnerio.esh.domain.base.BaseFilter> StatementTypeList) {
            this.StatementTypeList = StatementTypeList;
        }


    }
}
