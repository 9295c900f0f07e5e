/*
 * Holds a response whose payload is one exception record for a work order, wrapped with an error
 * message and an integer result code. The record pairs a String Type with TypeName and an int
 * HandlingType with HandlingTypeName, carries several ids and message strings, and holds a list of
 * OptionDataBean entries. Each entry has its own id, name, sort value and two flags. Accessors
 * only store and return fields, so names, flags and order hold exactly what was set on them.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * 异常
 */
public class WorkOrderExceptionBean {

    private String ErrorMsg;
    /**
     * An int that reads 0 when never set, so an absent code and a returned 0 cannot be told apart.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called; check getResultValue() before reading the record or its
     * OptionData.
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

        private String ID;
        private String WorkOrderID;
        private String ServiceNetworkID;
        private String TargetNetworkID;
        /**
         * Type is a String while HandlingType is an int; each name field beside them is stored
         * separately and is never derived from the code.
         */
        private String Type;
        private String TypeName;
        /**
         * Defaults to 0 when never set; setting it does not change HandlingTypeName.
         */
        private int HandlingType;
        private String HandlingTypeName;
        private String HandlingResult;
        private String AbnormalMsg;
        private String UserID;
        private String WorkProcessID;
        private String ServiceSpaceID;
        /**
         * Null until set; the getter returns the stored list itself, so changes made through it
         * alter this record.
         */
        private List<OptionDataBean> OptionData;

        public String getID() {
            return ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public Object getTargetNetworkID() {
            return TargetNetworkID;
        }

        public String getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getHandlingType() {
            return HandlingType;
        }

        public String getHandlingTypeName() {
            return HandlingTypeName;
        }

        public Object getHandlingResult() {
            return HandlingResult;
        }

        public String getAbnormalMsg() {
            return AbnormalMsg;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public List<OptionDataBean> getOptionData() {
            return OptionData;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setTargetNetworkID(String TargetNetworkID) {
            this.TargetNetworkID = TargetNetworkID;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setHandlingType(int HandlingType) {
            this.HandlingType = HandlingType;
        }

        public void setHandlingTypeName(String HandlingTypeName) {
            this.HandlingTypeName = HandlingTypeName;
        }

        public void setHandlingResult(String HandlingResult) {
            this.HandlingResult = HandlingResult;
        }

        public void setAbnormalMsg(String AbnormalMsg) {
            this.AbnormalMsg = AbnormalMsg;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setOptionData(List<OptionDataBean> OptionData) {
            this.OptionData = OptionData;
        }

        /**
         * One entry of OptionData with plain stored fields; nothing here links entries to one
         * another or to the enclosing record.
         */
        public static class OptionDataBean {

            /**
             * An int that defaults to 0 and has no range check.
             */
            private int BusinessType;
            private String ID;
            private String Name;
            private String Description;
            private String FieldName;
            /**
             * Only stored; nothing here sorts OptionData by it, so entries stay in the order of
             * the list that was set. For example, values 2 then 1 remain 2 then 1.
             */
            private int Sort;
            /**
             * Defaults to false; nothing here drops entries with IsDeleted true from OptionData,
             * so readers must skip them if needed.
             */
            private boolean IsDeleted;
            /**
             * The only flag here whose accessor is isChecked rather than an is-prefixed field
             * name; with setChecked it forms the JavaBeans property checked.
             */
            private boolean Checked;
            /**
             * Kept as a String; nothing here parses or checks it as a time.
             */
            private String CreateTime;
            private String ServiceSpaceID;

            public int getBusinessType() {
                return BusinessType;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public String getDescription() {
                return Description;
            }

            public String getFieldName() {
                return FieldName;
            }

            public int getSort() {
                return Sort;
            }

            /**
             * Named isIsDeleted so that it and setIsDeleted resolve to one JavaBeans property,
             * isDeleted; renaming only one of them splits the pair.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public boolean isChecked() {
                return Checked;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }
        }
    }
}
