/*
 * Holds a response envelope whose single result carries work-order, user and process IDs, an
 * integer IsAccept value, guarantee fields, service mode and network details, and a list of option
 * rows. The result and option types are Serializable while the envelope is not, so only
 * ResultValueBean, with its options, can be written out through Java serialization. Option rows
 * add a local isChecked flag that is not part of the sample payload, letting a caller mark
 * selections on the same objects it received. All other accessors are plain reads and writes.
 */
package com.selnerio.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

public class AcceptBean {

    /**
     * ErrorMsg : string
     * ResultCode : 0
     * ResultValue : {"ID":"string","IsAccept":0,"IsGuaranteed":"string","IsGuaranteedStateIsEnabled":true,"OptionData":[{"BusinessType":0,"CreateTime":"string","Description":"string","FieldName":"string","ID":"string","IsDeleted":true,"Name":"string","ServiceSpaceID":"string","Sort":0}],"Remark":"string","ServiceModeId":"string","ServiceModeName":"string","ServiceNetworkID":"string","serviceNetworkType":0,"UserID":"string","WorkOrderID":"string","WorkProcessID":"string"}
     */

    private String ErrorMsg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int ResultCode;
    /**
     * Null until set; it is the only part of this response that is Serializable.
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
     * Serializable, so its whole field graph must be too: strings and primitives are,
     * OptionDataBean is, and the List instance stored in OptionData must also be a serializable
     * implementation, or writing this object fails.
     */
    public static class ResultValueBean implements Serializable{
        /**
         * ID : string
         * IsAccept : 0
         * IsGuaranteed : string
         * IsGuaranteedStateIsEnabled : true
         * OptionData : [{"BusinessType":0,"CreateTime":"string","Description":"string","FieldName":"string","ID":"string","IsDeleted":true,"Name":"string","ServiceSpaceID":"string","Sort":0}]
         * Remark : string
         * ServiceModeId : string
         * ServiceModeName : string
         * ServiceNetworkID : string
         * serviceNetworkType : 0
         * UserID : string
         * WorkOrderID : string
         * WorkProcessID : string
         */

        private String ID;
        /**
         * Kept as an int, not a boolean, matching the 0 in the sample; the code gives no meaning
         * to particular values.
         */
        private int IsAccept;
        /**
         * A string, while the related IsGuaranteedStateIsEnabled is a boolean; the two are stored
         * independently and nothing here keeps them consistent.
         */
        private String IsGuaranteed;
        private boolean IsGuaranteedStateIsEnabled;
        private String Remark;
        private String ServiceModeId;
        private String ServiceModeName;
        private String ServiceNetworkID;
        /**
         * Lower-case first letter, unlike its siblings, matching the key spelling in the sample.
         */
        private int serviceNetworkType;
        private String UserID;
        private String WorkOrderID;
        private String WorkProcessID;
        /**
         * Declared last but filled like any other field; null until set, and the getter returns
         * the stored list itself, so adding or removing rows through it changes this bean.
         */
        private List<OptionDataBean> OptionData;

        public String getID() {
            return ID;
        }

        public int getIsAccept() {
            return IsAccept;
        }

        public String getIsGuaranteed() {
            return IsGuaranteed;
        }

        /**
         * The accessor pair drops the leading Is of the field name, so tools that derive property
         * names from getters and setters see guaranteedStateIsEnabled, not the field name.
         */
        public boolean isGuaranteedStateIsEnabled() {
            return IsGuaranteedStateIsEnabled;
        }

        public String getRemark() {
            return Remark;
        }

        public String getServiceModeId() {
            return ServiceModeId;
        }

        public String getServiceModeName() {
            return ServiceModeName;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public int getServiceNetworkType() {
            return serviceNetworkType;
        }

        public String getUserID() {
            return UserID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public String getWorkProcessID() {
            return WorkProcessID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsAccept(int IsAccept) {
            this.IsAccept = IsAccept;
        }

        public void setIsGuaranteed(String IsGuaranteed) {
            this.IsGuaranteed = IsGuaranteed;
        }

        public void setGuaranteedStateIsEnabled(boolean IsGuaranteedStateIsEnabled) {
            this.IsGuaranteedStateIsEnabled = IsGuaranteedStateIsEnabled;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setServiceModeId(String ServiceModeId) {
            this.ServiceModeId = ServiceModeId;
        }

        public void setServiceModeName(String ServiceModeName) {
            this.ServiceModeName = ServiceModeName;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public void setServiceNetworkType(int serviceNetworkType) {
            this.serviceNetworkType = serviceNetworkType;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public void setWorkProcessID(String WorkProcessID) {
            this.WorkProcessID = WorkProcessID;
        }

        public List<OptionDataBean> getOptionData() {
            return OptionData;
        }

        public void setOptionData(List<OptionDataBean> OptionData) {
            this.OptionData = OptionData;
        }

        /**
         * One selectable option row; Serializable so it can be written out along with its parent
         * ResultValueBean.
         */
        public static class OptionDataBean implements Serializable{
            /**
             * BusinessType : 0
             * CreateTime : string
             * Description : string
             * FieldName : string
             * ID : string
             * IsDeleted : true
             * Name : string
             * ServiceSpaceID : string
             * Sort : 0
             */

            private int BusinessType;
            private String CreateTime;
            private String Description;
            private String FieldName;
            private String ID;
            /**
             * Rows with IsDeleted true are still kept in the list; nothing here filters them out.
             */
            private boolean IsDeleted;
            private String Name;
            private String ServiceSpaceID;
            /**
             * Sort is stored as given; the list is not reordered by it here.
             */
            private int Sort;

            /**
             * Local selection state, not present in the sample payload; it starts false for every
             * new row and is saved along with the row when the object is serialized, since the
             * field is not transient.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            private boolean isChecked;

            public int getBusinessType() {
                return BusinessType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public String getFieldName() {
                return FieldName;
            }

            public String getID() {
                return ID;
            }

            /**
             * Named isIsDeleted, so accessor-based tools see a property called isDeleted.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public String getName() {
                return Name;
            }

            public String getServiceSpaceID() {
                return ServiceSpaceID;
            }

            public int getSort() {
                return Sort;
            }

            public void setBusinessType(int BusinessType) {
                this.BusinessType = BusinessType;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setServiceSpaceID(String ServiceSpaceID) {
                this.ServiceSpaceID = ServiceSpaceID;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        }
    }
}
