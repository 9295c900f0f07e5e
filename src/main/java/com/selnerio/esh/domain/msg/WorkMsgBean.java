/*
 * Holds a response envelope whose result is a list of message records, each carrying work order,
 * user, message account and service space IDs, text and URL fields, a read flag, a numeric type
 * and a nested ExtraDataBean of extra labelled values. Callers read the list and then, per record,
 * the nested extra data. Every accessor is a bare field read or write with no validation, defaults
 * or copying, so nulls pass straight through.
 */
package com.selnerio.esh.domain.msg;

import java.util.List;

public class WorkMsgBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : [{"Content":"string","CoverUrl":"string","CreateTime":"string","ExtraData":{"First":"string","FirstName":"string","ID":{},"Remark":"string","Second":"string","SecondName":"string","Third":"string"},"ID":"string","IsRead":true,"LinkUrl":"string","MessageAccountID":"string","RelationID":"string","Remark":"string","ServiceSpaceId":"string","ServiceSpaceLogo":"string","ServiceSpaceName":"string","Type":0,"TypeName":"string","UpdateTime":"string","UserID":"string","WorkOrderID":"string"}]
     */

    private String ErrorMsg;
    /**
     * Primitive int: reads 0 when the value was never set.
     */
    private int ResultCode;
    /**
     * Null until set; the getter and setter share the same list reference with no copy, and both
     * an empty list and a null list are possible states callers must handle.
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
     * One message record; all IDs and timestamps are kept as raw strings, so any parsing or
     * comparison of CreateTime or UpdateTime is left to the caller.
     */
    public static class ResultValueBean {
        /**
         * Content : string
         * CoverUrl : string
         * CreateTime : string
         * ExtraData : {"First":"string","FirstName":"string","ID":{},"Remark":"string","Second":"string","SecondName":"string","Third":"string"}
         * ID : string
         * IsRead : true
         * LinkUrl : string
         * MessageAccountID : string
         * RelationID : string
         * Remark : string
         * ServiceSpaceId : string
         * ServiceSpaceLogo : string
         * ServiceSpaceName : string
         * Type : 0
         * TypeName : string
         * UpdateTime : string
         * UserID : string
         * WorkOrderID : string
         */

        private String Content;
        private String CoverUrl;
        private String CreateTime;
        /**
         * Nested object, null whenever no extra data was set; check for null before reading its
         * fields.
         */
        private ExtraDataBean ExtraData;
        private String ID;
        /**
         * Primitive boolean, so an unset flag reads false; there is no separate unknown state.
         */
        private boolean IsRead;
        private String LinkUrl;
        private String MessageAccountID;
        private String RelationID;
        private String Remark;
        private String ServiceSpaceId;
        private String ServiceSpaceLogo;
        private String ServiceSpaceName;
        /**
         * Numeric code paired with TypeName; the code assigns no meaning to particular values, and
         * an unset field reads 0.
         */
        private int Type;
        private String TypeName;
        private String UpdateTime;
        private String UserID;
        /**
         * Kept as a string like the other IDs; nothing here checks that it matches RelationID or
         * any other ID field.
         */
        private String WorkOrderID;

        public String getContent() {
            return Content;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public ExtraDataBean getExtraData() {
            return ExtraData;
        }

        public String getID() {
            return ID;
        }

        /**
         * The accessor adds the is prefix to the field name, giving isIsRead, so tools that derive
         * property names from accessors see a property called isRead.
         */
        public boolean isIsRead() {
            return IsRead;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public String getMessageAccountID() {
            return MessageAccountID;
        }

        public String getRelationID() {
            return RelationID;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceSpaceId() {
            return ServiceSpaceId;
        }

        public String getServiceSpaceLogo() {
            return ServiceSpaceLogo;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public int getType() {
            return Type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setExtraData(ExtraDataBean ExtraData) {
            // Stores the given object by reference, so later changes made to it through another
            // holder are visible here.
            this.ExtraData = ExtraData;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public void setMessageAccountID(String MessageAccountID) {
            this.MessageAccountID = MessageAccountID;
        }

        public void setRelationID(String RelationID) {
            this.RelationID = RelationID;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceSpaceId(String ServiceSpaceId) {
            this.ServiceSpaceId = ServiceSpaceId;
        }

        public void setServiceSpaceLogo(String ServiceSpaceLogo) {
            this.ServiceSpaceLogo = ServiceSpaceLogo;
        }

        public void setServiceSpaceName(String ServiceSpaceName) {
            this.ServiceSpaceName = ServiceSpaceName;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        /**
         * Holds three value slots named First, Second and Third, labels FirstName and SecondName
         * for the first two only, a remark and an ID.
         */
        public static class ExtraDataBean {
            /**
             * First : string
             * FirstName : string
             * ID : {}
             * Remark : string
             * Second : string
             * SecondName : string
             * Third : string
             */

            private String First;
            private String FirstName;
            /**
             * Typed as Object because the sample shows an empty JSON object here rather than a
             * string; callers must check its runtime type before casting, and it may be null.
             */
            private Object ID;
            private String Remark;
            private String Second;
            private String SecondName;
            /**
             * Third has no matching name field, unlike First and Second.
             */
            private String Third;

            public String getFirst() {
                return First;
            }

            public String getFirstName() {
                return FirstName;
            }

            /**
             * Returns whatever was stored with no conversion, so the result may be null or of any
             * type.
             */
            public Object getID() {
                return ID;
            }

            public String getRemark() {
                return Remark;
            }

            public String getSecond() {
                return Second;
            }

            public String getSecondName() {
                return SecondName;
            }

            public String getThird() {
                return Third;
            }

            public void setFirst(String First) {
                this.First = First;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public void setID(Object ID) {
                this.ID = ID;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setSecond(String Second) {
                this.Second = Second;
            }

            public void setSecondName(String SecondName) {
                this.SecondName = SecondName;
            }

            public void setThird(String Third) {
                this.Third = Third;
            }
        }
    }
}
