/*
 * Holds a result envelope whose ResultValue is a list of titled groups, each tagged with a SubType
 * and carrying a list of DataListBean rows. Each row pairs display text (Name, SubName,
 * Description1, Description2, Icon, Unit) with a string Value, a string SubValue, a numeric
 * Difference, an ID and a Type. Readers go from getResultValue() to each group's getDataList().
 * Every getter hands back the stored reference, so a list changed by a caller is changed inside
 * the bean too. Unlike HelperItemNewBean, none of these classes implement Serializable, so Java
 * serialization of any of them throws NotSerializableException.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

public class HomeFragmentWorkBean {

    private String ErrorMsg;
    /**
     * Left at 0 when never set, so this field alone cannot tell an absent code from a code of 0.
     */
    private int ResultCode;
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

    public static class ResultValueBean {

        private String Title;
        private String SubType;
        private List<DataListBean> DataList;

        public String getTitle() {
            return Title;
        }

        public String getSubType() {
            return SubType;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setSubType(String SubType) {
            this.SubType = SubType;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Has the fields of BriefingDataBean.DataListBean in HomePageDataBean plus ID and Type,
         * but it is a separate class, so rows of one type cannot be stored in a list of the other
         * without copying each field.
         */
        public static class DataListBean {

            private String ID;
            private String Type;
            private String Name;
            private String Icon;
            private String Description1;
            private String Description2;
            private String Value;
            private String SubName;
            private String SubValue;
            /**
             * Held as a double while Value and SubValue are strings; a Difference that was never
             * set reads as 0.0, the same as a real zero.
             */
            private double Difference;
            private String Unit;

            public String getID() {
                return ID;
            }

            public String getType() {
                return Type;
            }

            public String getName() {
                return Name;
            }

            public String getIcon() {
                return Icon;
            }

            public String getDescription1() {
                return Description1;
            }

            public String getDescription2() {
                return Description2;
            }

            public String getValue() {
                return Value;
            }

            public String getSubName() {
                return SubName;
            }

            public String getSubValue() {
                return SubValue;
            }

            public double getDifference() {
                return Difference;
            }

            public String getUnit() {
                return Unit;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public void setDescription1(String Description1) {
                this.Description1 = Description1;
            }

            public void setDescription2(String Description2) {
                this.Description2 = Description2;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setSubName(String SubName) {
                this.SubName = SubName;
            }

            public void setSubValue(String SubValue) {
                this.SubValue = SubValue;
            }

            public void setDifference(double Difference) {
                this.Difference = Difference;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }
        }
    }
}
