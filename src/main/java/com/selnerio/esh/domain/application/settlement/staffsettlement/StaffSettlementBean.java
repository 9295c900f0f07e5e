/*
 * Holds a result envelope whose payload is a list of staff settlement rows, each a set of String
 * fields for IDs, names, dates and remarks. The accessors store and return values unchanged, so
 * the envelope's list is shared by reference with whoever set it. Only the nested row class is
 * Serializable, so rows can go through Java serialization on their own while the envelope cannot.
 */
package com.selnerio.esh.domain.application.settlement.staffsettlement;

import java.io.Serializable;
import java.util.List;

public class StaffSettlementBean {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, so an envelope with no rows assigned yields null here rather than an empty
     * list, and callers iterating it must check first.
     */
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
     * As a static nested class, a row carries no hidden reference to an enclosing envelope, which
     * lets it serialize without the non-Serializable outer class. With no serialVersionUID
     * declared, Java derives one from the class's members, so adding, removing or renaming a
     * member changes it and rows serialized before the change no longer read back.
     */
    public static class ResultValueBean implements Serializable{

        /**
         * Every field is a String, which is itself Serializable, so default serialization covers
         * all fields without extra code.
         */
        private String Caption;
        private String CreateTime;
        /**
         * StartDate and EndDate are separate text fields; nothing here orders them or parses them
         * as dates.
         */
        private String EndDate;
        private String ID;
        private String OperatorID;
        private String OperatorName;
        private String Remark;
        private String ServiceNetworkID;
        private String ServiceNetworkName;
        private String ServiceSpaceID;
        /**
         * StaffIDs is one String, not a list, and this class does no splitting of it into separate
         * IDs.
         */
        private String StaffIDs;
        private String StartDate;
        private String StatementRuleID;
        private String StatementRuleName;

        public String getCaption() {
            return Caption;
        }

        public String getCreateTime() {
            return CreateTime;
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

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getStaffIDs() {
            return StaffIDs;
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

        public void setCaption(String Caption) {
            this.Caption = Caption;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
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

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkName(String ServiceNetworkName) {
            this.ServiceNetworkName = ServiceNetworkName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setStaffIDs(String StaffIDs) {
            this.StaffIDs = StaffIDs;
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
    }
}
