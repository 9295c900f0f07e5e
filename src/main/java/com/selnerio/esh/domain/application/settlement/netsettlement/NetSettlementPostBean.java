/*
 * Gathers values naming a statement rule, service networks, staff, a date range and prices,
 * keeping every number, date and ID list as a String. No method parses, checks or combines them,
 * so any formatting is up to the caller before a setter runs. Every field stays null until its own
 * setter is called.
 */
package com.selnerio.esh.domain.application.settlement.netsettlement;

public class NetSettlementPostBean {

    private String Caption;
    /**
     * Coefficient, DeductionPrice and SubsidyPrice are Strings here, while
     * NetSettlementBean.ResultValueBean holds the same names as Object, so values moved between
     * the two need explicit conversion.
     */
    private String Coefficient;
    private String DeductionPrice;
    private String EndDate;
    private String OperatorID;
    private String OperatorName;
    private String Remark;
    /**
     * ServiceNetworkID and ServiceNetworkIDs both exist and are set independently, and nothing
     * keeps one consistent with the other.
     */
    private String ServiceNetworkID;
    private String ServiceNetworkIDs;
    private String ServiceSpaceID;
    /**
     * StaffIDs, like ServiceNetworkIDs, is a single String, and this class never splits or joins
     * it.
     */
    private String StaffIDs;
    private String StartDate;
    private String StatementRuleID;
    private String SubsidyPrice;

    /**
     * serviceNetworkType is declared below its accessors and, unlike the other fields, starts with
     * a lower-case letter. Java allows the later declaration, and a name-matching mapper sees the
     * lower-case spelling.
     */
    public String getServiceNetworkType() {
        return serviceNetworkType;
    }

    public void setServiceNetworkType(String serviceNetworkType) {
        this.serviceNetworkType = serviceNetworkType;
    }

    private String serviceNetworkType;

    public String getServiceNetworkIDs() {
        return ServiceNetworkIDs;
    }

    public void setServiceNetworkIDs(String serviceNetworkIDs) {
        ServiceNetworkIDs = serviceNetworkIDs;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    /**
     * UserID is likewise declared after its accessors, and like every other field it stays null
     * until its setter runs.
     */
    private String UserID;

    public String getCaption() {
        return Caption;
    }

    public String getCoefficient() {
        return Coefficient;
    }

    public String getDeductionPrice() {
        return DeductionPrice;
    }

    public String getEndDate() {
        return EndDate;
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

    public String getSubsidyPrice() {
        return SubsidyPrice;
    }

    public void setCaption(String caption) {
        Caption = caption;
    }

    public void setCoefficient(String coefficient) {
        Coefficient = coefficient;
    }

    public void setDeductionPrice(String deductionPrice) {
        DeductionPrice = deductionPrice;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setOperatorID(String operatorID) {
        OperatorID = operatorID;
    }

    public void setOperatorName(String operatorName) {
        OperatorName = operatorName;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setServiceNetworkID(String serviceNetworkID) {
        ServiceNetworkID = serviceNetworkID;
    }

    public void setServiceSpaceID(String serviceSpaceID) {
        ServiceSpaceID = serviceSpaceID;
    }

    public void setStaffIDs(String staffIDs) {
        StaffIDs = staffIDs;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStatementRuleID(String statementRuleID) {
        StatementRuleID = statementRuleID;
    }

    public void setSubsidyPrice(String subsidyPrice) {
        SubsidyPrice = subsidyPrice;
    }
}
