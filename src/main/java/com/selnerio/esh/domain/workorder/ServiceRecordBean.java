/*
 * Models a result envelope of error text, an integer result code and a list of records. Each
 * record holds a staff member's details, a date, a process identifier and a nested list of nodes
 * with a title, content and time. The getters and setters only store and return fields, with no
 * checks, copies or conversions, so nulls and empty lists pass through unchanged.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class ServiceRecordBean {
    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int ResultCode;
    /**
     * Null until set; the getter hands back this same list object, so a caller that adds to it
     * changes this bean.
     */
    private List<ResultValueBean> ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public List<ResultValueBean> getResultValue() {
        return ResultValue;
    }

    public void setResultValue(List<ResultValueBean> ResultValue) {
        this.ResultValue = ResultValue;
    }

    public static class ResultValueBean {
        private String HeadImg;
        private String TelPhone;
        private String StaffID;
        /**
         * Kept as a raw string; no parsing or format check happens here.
         */
        private String Date;
        private String StaffName;
        private String ProcessID;
        /**
         * Kept in the order the setter received; nothing here sorts the nodes by their Time value.
         */
        private List<NodesBean> Nodes;

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getTelPhone() {
            return TelPhone;
        }

        public void setTelPhone(String TelPhone) {
            this.TelPhone = TelPhone;
        }

        public String getStaffID() {
            return StaffID;
        }

        public void setStaffID(String StaffID) {
            this.StaffID = StaffID;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getStaffName() {
            return StaffName;
        }

        public void setStaffName(String StaffName) {
            this.StaffName = StaffName;
        }

        public String getProcessID() {
            return ProcessID;
        }

        public void setProcessID(String ProcessID) {
            this.ProcessID = ProcessID;
        }

        public List<NodesBean> getNodes() {
            return Nodes;
        }

        public void setNodes(List<NodesBean> Nodes) {
            this.Nodes = Nodes;
        }

        public static class NodesBean {
            private String Title;
            private String Content;
            private String Time;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }
        }
    }
}
