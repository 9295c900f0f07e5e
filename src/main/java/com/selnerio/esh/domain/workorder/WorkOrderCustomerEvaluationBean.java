/*
 * Holds a response carrying one evaluation record for a work order, wrapped with an error message
 * and an integer result code. The record keeps four int scores, an int OverallLevel and its
 * separate text OverallName, the free-text Evaluation, customer, founder and editor ids, and
 * flags. Every accessor only stores or returns a field; nothing computes, checks or converts
 * values.
 */
package com.selnerio.esh.domain.workorder;

/**
 * 查看客户评价
 */
public class WorkOrderCustomerEvaluationBean {

    private String ErrorMsg;
    /**
     * An int that reads 0 when never set, so an absent code and a returned 0 look the same.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called; check getResultValue() before reading any score.
     */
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

    public static class ResultValueBean {

        private String WorkOrderID;
        /**
         * Typed Object, so its runtime type must be checked before it is treated as text or a
         * number.
         */
        private Object WorkOrderNum;
        /**
         * The getter is isIsCharged so that it and setIsCharged resolve to one JavaBeans property,
         * isCharged; the flag defaults to false.
         */
        private boolean IsCharged;
        private String ServiceSpaceID;
        /**
         * The four scores are ints that default to 0 and have no range check;
         * setServiceEfficiency(-3) stores -3 exactly as given.
         */
        private int ServiceEfficiency;
        private int ServiceAttitude;
        private int PersonnelDress;
        private int ServiceEffect;
        private String Evaluation;
        /**
         * OverallLevel and OverallName are independent; setOverallLevel(5) leaves OverallName
         * unchanged, or null if it was never set.
         */
        private int OverallLevel;
        /**
         * Typed Object, so callers must check what was stored before casting it.
         */
        private Object Lables;
        private String CustomerID;
        private String CustomerName;
        /**
         * Defaults to false when never set, the same value as an explicit false.
         */
        private boolean IsCustomerEvaluate;
        private String FounderID;
        /**
         * Kept as a String; nothing here parses or validates it as a time.
         */
        private String CreateTime;
        private String EditorID;
        private String OverallName;

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getWorkOrderNum() {
            return WorkOrderNum;
        }

        public boolean isIsCharged() {
            return IsCharged;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getServiceEfficiency() {
            return ServiceEfficiency;
        }

        public int getServiceAttitude() {
            return ServiceAttitude;
        }

        public int getPersonnelDress() {
            return PersonnelDress;
        }

        public int getServiceEffect() {
            return ServiceEffect;
        }

        public String getEvaluation() {
            return Evaluation;
        }

        public int getOverallLevel() {
            return OverallLevel;
        }

        public Object getLables() {
            return Lables;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public boolean isIsCustomerEvaluate() {
            return IsCustomerEvaluate;
        }

        public String getFounderID() {
            return FounderID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getEditorID() {
            return EditorID;
        }

        public String getOverallName() {
            return OverallName;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkOrderNum(Object WorkOrderNum) {
            this.WorkOrderNum = WorkOrderNum;
        }

        public void setIsCharged(boolean IsCharged) {
            this.IsCharged = IsCharged;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setServiceEfficiency(int ServiceEfficiency) {
            this.ServiceEfficiency = ServiceEfficiency;
        }

        public void setServiceAttitude(int ServiceAttitude) {
            this.ServiceAttitude = ServiceAttitude;
        }

        public void setPersonnelDress(int PersonnelDress) {
            this.PersonnelDress = PersonnelDress;
        }

        public void setServiceEffect(int ServiceEffect) {
            this.ServiceEffect = ServiceEffect;
        }

        public void setEvaluation(String Evaluation) {
            this.Evaluation = Evaluation;
        }

        public void setOverallLevel(int OverallLevel) {
            this.OverallLevel = OverallLevel;
        }

        public void setLables(Object Lables) {
            this.Lables = Lables;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public void setCustomerName(String CustomerName) {
            this.CustomerName = CustomerName;
        }

        public void setIsCustomerEvaluate(boolean IsCustomerEvaluate) {
            this.IsCustomerEvaluate = IsCustomerEvaluate;
        }

        public void setFounderID(String FounderID) {
            this.FounderID = FounderID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setEditorID(String EditorID) {
            this.EditorID = EditorID;
        }

        public void setOverallName(String OverallName) {
            this.OverallName = OverallName;
        }
    }
}
