/*
 * Holds a list of service network data types inside the ErrorMsg, ResultCode and ResultValue
 * envelope. Each ResultValueBean pairs a numeric type code and its name with a Check flag, an ID,
 * a Description and the owning ServiceSpaceID. The envelope and its entries implement
 * Serializable, and the accessors store and return references as given.
 */
package com.selnerio.esh.domain.application.organization.servicespace;

import java.io.Serializable;
import java.util.List;

public class OrganizationServiceSpaceDataTypeListBean implements Serializable{

    private String ErrorMsg;
    private int ResultCode;
    /**
     * This is null until set. The list passed in is the one returned, so edits through either
     * reference are shared.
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

    public static class ResultValueBean implements Serializable{

        /**
         * This plain boolean is false until set, and setCheck is the only method in this class
         * that changes it.
         */
        private boolean Check;
        private String Description;
        private String ID;
        /**
         * This primitive int reads 0 when unset. Nothing here ties it to
         * ServiceNetWorkDataTypeName, so both must be set together to stay consistent.
         */
        private int ServiceNetWorkDataType;
        private String ServiceNetWorkDataTypeName;
        private String ServiceSpaceID;

        public boolean isCheck() {
            return Check;
        }

        public String getDescription() {
            return Description;
        }

        public String getID() {
            return ID;
        }

        public int getServiceNetWorkDataType() {
            return ServiceNetWorkDataType;
        }

        public String getServiceNetWorkDataTypeName() {
            return ServiceNetWorkDataTypeName;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setCheck(boolean Check) {
            this.Check = Check;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setServiceNetWorkDataType(int ServiceNetWorkDataType) {
            this.ServiceNetWorkDataType = ServiceNetWorkDataType;
        }

        public void setServiceNetWorkDataTypeName(String ServiceNetWorkDataTypeName) {
            this.ServiceNetWorkDataTypeName = ServiceNetWorkDataTypeName;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }
    }
}
