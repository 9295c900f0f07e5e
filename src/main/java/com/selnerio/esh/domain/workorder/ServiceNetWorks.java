/*
 * Reply of the service networks a work order may be assigned to.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class ServiceNetWorks {
    private int ResultCode;
    private String ErrorMsg;
    private List<ServiceNetWorkItem> ResultValue;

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

    public List<ServiceNetWorkItem> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ServiceNetWorkItem> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ServiceNetWorkItem {
        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
