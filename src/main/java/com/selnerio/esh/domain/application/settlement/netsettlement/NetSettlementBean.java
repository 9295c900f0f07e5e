/*
 * Holds one response made of a result code, an error message and a list of ResultValueBean rows of
 * plain fields. The accessors only store and return values, and no method converts the dates,
 * prices or ID strings. A single row is Serializable and can be handed on alone; the wrapper is
 * not. NetSettlementPostBean shares many of these field names, but there the price and coefficient
 * fields are Strings rather than Object.
 */
package com.selnerio.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

public class NetSettlementBean {

    private String ErrorMsg;
    /**
     * Reads 0 when never set, while ResultValue stays null rather than becoming an empty list.
     */
    private int ResultCode;
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the fields, and changing them
     * makes rows serialized earlier fail to read back.
     */
    public static class ResultValueBean implements Serializable{

        private String Caption;
        /**
         * Coefficient, DeductionPrice and SubsidyPrice are untyped Objects whose runtime type
         * depends on whatever set them. Check that type before doing arithmetic; Java
         * serialization of the row fails if one of them holds a non-Serializable value.
         */
        private Object Coefficient;
        private String CreateTime;
        private Object DeductionPrice;
        /**
         * EndDate, StartDate and CreateTime are unparsed text, and no ordering between StartDate
         * and EndDate is enforced.
         */
        private String EndDate;
        private String ID;
        private String OperatorID;
        private String OperatorName;
        private String Remark;
        /**
         * ServiceNetworkIDs is one String despite the plural, and this class never splits it into
         * separate IDs.
         */
        private String ServiceNetworkIDs;
        private String ServiceSpaceID;
        private String StartDate;
        /**
         * StatementRuleID and StatementRuleName are set independently, and nothing keeps the name
         * in step with the ID.
         */
        private String StatementRuleID;
        private String StatementRuleName;
        private Object SubsidyPrice;

        public String getCaption() {
            return Caption;
        }

        public Object getCoefficient() {
            return Coefficient;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public Object getDeductionPrice() {
            return DeductionPrice;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getID() {
            return ID;
        }

        public String getOperatorID() {
            return OperatorID;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceNetworkIDs() {
            return ServiceNetworkIDs;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getStatementRuleID() {
            return StatementRuleID;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public Object getSubsidyPrice() {
            return SubsidyPrice;
        }

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCoefficient(Object Coefficient) {
            this.Coefficient = Coefficient;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setDeductionPrice(Object DeductionPrice) {
            this.DeductionPrice = DeductionPrice;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setOperatorID(String OperatorID) {
            this.OperatorID = OperatorID;
        }

        public void setOperatorName(String OperatorName) {
            this.OperatorName = OperatorName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceNetworkIDs(String ServiceNetworkIDs) {
            this.ServiceNetworkIDs = ServiceNetworkIDs;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public void setStatementRuleID(String StatementRuleID) {
            this.StatementRuleID = StatementRuleID;
        }

        public void setStatementRuleName(String StatementRuleName) {
            this.StatementRuleName = StatementRuleName;
        }

        public void setSubsidyPrice(Object SubsidyPrice) {
            this.SubsidyPrice = SubsidyPrice;
        }
    }
}
