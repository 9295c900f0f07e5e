/*
 * Models the reply to a start-service request: an envelope of ErrorMsg, ResultCode and a nested
 * ResultValueBean holding one work order's service settings and flags. Every member is a plain
 * field accessor with no checks, so callers must interpret ResultCode and decide whether
 * ResultValue can be read. Only the nested ResultValueBean is Serializable, so it can be passed on
 * without the envelope.
 */
package com.selnerio.esh.domain.workorder;

import java.io.Serializable;

public class WorkOrderStartServiceBean {
    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set. Check it before reading any of its fields.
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

    /**
     * It implements Serializable without declaring serialVersionUID, so the JVM derives one from
     * the class shape, and adding or removing fields changes it. The Object-typed fields must hold
     * Serializable values when the bean is written, or ObjectOutputStream throws
     * NotSerializableException.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * CreateTime, FounderID, ServiceModeName and WorkProcessID are typed Object, so their
         * runtime type is whatever was stored. Callers must check or cast them before use.
         */
        private Object CreateTime;
        private Object FounderID;
        private boolean IsGuaranteed;
        /**
         * RepairType is a primitive int code that reads 0 when unset.
         */
        private int RepairType;
        private String ServiceModeId;
        private Object ServiceModeName;
        private String ServiceSpaceID;
        private String WorkOrderID;
        private Object WorkProcessID;
        private boolean IsAuto;
        private boolean IsHandle;
        private boolean IsRepairTypeSwitch;
        private boolean IsHandleStateIsEnabled;

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getFounderID() {
            return FounderID;
        }

        public int getRepairType() {
            return RepairType;
        }

        public String getServiceModeId() {
            return ServiceModeId;
        }

        public Object getServiceModeName() {
            return ServiceModeName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public Object getWorkProcessID() {
            return WorkProcessID;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setFounderID(Object FounderID) {
            this.FounderID = FounderID;
        }

        public void setRepairType(int RepairType) {
            this.RepairType = RepairType;
        }

        public void setServiceModeId(String ServiceModeId) {
            this.ServiceModeId = ServiceModeId;
        }

        public void setServiceModeName(Object ServiceModeName) {
            this.ServiceModeName = ServiceModeName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(Object WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        /**
         * Boolean getters here use an isIs prefix that mirrors the field names. Under JavaBeans
         * naming, isIsGuaranteed maps to a property called isGuaranteed.
         */
        public boolean isIsGuaranteed() {
            return IsGuaranteed;
        }

        public void setIsGuaranteed(boolean IsGuaranteed) {
            this.IsGuaranteed = IsGuaranteed;
        }

        public boolean isIsAuto() {
            return IsAuto;
        }

        public void setIsAuto(boolean auto) {
            IsAuto = auto;
        }

        public boolean isIsHandle() {
            return IsHandle;
        }

        public void setIsHandle(boolean handle) {
            IsHandle = handle;
        }

        public boolean isIsRepairTypeSwitch() {
            return IsRepairTypeSwitch;
        }

        public void setIsRepairTypeSwitch(boolean repairTypeSwitch) {
            IsRepairTypeSwitch = repairTypeSwitch;
        }

        /**
         * Unlike the other flag accessors, this pair drops the Is prefix from its method names,
         * yet it still reads and writes IsHandleStateIsEnabled.
         */
        public boolean isHandleStateIsEnabled() {
            return IsHandleStateIsEnabled;
        }

        public void setHandleStateIsEnabled(boolean handleStateIsEnabled) {
            IsHandleStateIsEnabled = handleStateIsEnabled;
        }
    }
}
