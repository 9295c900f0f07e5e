/*
 * Holds a result envelope whose ResultValue is a single ResultValueBean grouping eight titled
 * sections. Each section pairs a Title with a DataList of rows, and every section except
 * BriefingDataBean also carries an IsClick flag. AchievementsDataBean and WorkOrderDataBean list
 * HomePageDataWorkItemBean rows. NetWorkDataBean and StaffDataBean list HomePageDataStaffItemBean
 * rows, and AccessorysDataBean lists HomePageDataAccessoryItemBean rows. CustomerDataBean,
 * BriefingDataBean and StatementDataBean each list their own nested DataListBean. Readers call
 * getResultValue(), then a section getter, then getDataList(); each step returns null when that
 * part was never set.
 */
package com.selnerio.esh.domain.home;

import java.util.List;

/**
 * None of the classes here implement Serializable, so Java serialization of any part of this tree
 * throws NotSerializableException.
 */
public class HomePageDataBean {

    private String ErrorMsg;
    /**
     * Reads as 0 when never set; it is stored as given, and nothing here interprets it.
     */
    private int ResultCode;
    /**
     * A single object, unlike the list used by the other envelopes in this package, so a reader
     * null-checks it once and then reaches every section through it.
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
     * Each section field is independent: a section absent from the source stays null while the
     * others are filled, so every section getter needs its own null check.
     */
    public static class ResultValueBean {

        private AchievementsDataBean AchievementsData;
        private CustomerDataBean CustomerData;
        private BriefingDataBean BriefingData;
        /**
         * The section fields keep their declared spellings, such as AccessorysData and
         * NetWorkData, so a mapper that binds by field name needs keys spelled exactly the same
         * way.
         */
        private AccessorysDataBean AccessorysData;
        private NetWorkDataBean NetWorkData;
        private StaffDataBean StaffData;
        private StatementDataBean StatementData;
        private WorkOrderDataBean WorkOrderData;

        public AchievementsDataBean getAchievementsData() {
            return AchievementsData;
        }

        public CustomerDataBean getCustomerData() {
            return CustomerData;
        }

        public BriefingDataBean getBriefingData() {
            return BriefingData;
        }

        public AccessorysDataBean getAccessorysData() {
            return AccessorysData;
        }

        public NetWorkDataBean getNetWorkData() {
            return NetWorkData;
        }

        public StaffDataBean getStaffData() {
            return StaffData;
        }

        public StatementDataBean getStatementData() {
            return StatementData;
        }

        public WorkOrderDataBean getWorkOrderData() {
            return WorkOrderData;
        }

        public void setAchievementsData(AchievementsDataBean AchievementsData) {
            this.AchievementsData = AchievementsData;
        }

        public void setCustomerData(CustomerDataBean CustomerData) {
            this.CustomerData = CustomerData;
        }

        public void setBriefingData(BriefingDataBean BriefingData) {
            this.BriefingData = BriefingData;
        }

        public void setAccessorysData(AccessorysDataBean AccessorysData) {
            this.AccessorysData = AccessorysData;
        }

        public void setNetWorkData(NetWorkDataBean NetWorkData) {
            this.NetWorkData = NetWorkData;
        }

        public void setStaffData(StaffDataBean StaffData) {
            this.StaffData = StaffData;
        }

        public void setStatementData(StatementDataBean StatementData) {
            this.StatementData = StatementData;
        }

        /**
         * The parameter is lower-case, so the unqualified assignment reaches the field; naming the
         * parameter WorkOrderData would shadow the field, turn this into a self-assignment and
         * leave the field null.
         */
        public void setWorkOrderData(WorkOrderDataBean workOrderData) {
            WorkOrderData = workOrderData;
        }


        /**
         * Rows are HomePageDataWorkItemBean, the element type WorkOrderDataBean also uses, so both
         * sections can share code that reads their rows.
         */
        public static class AchievementsDataBean {

            /**
             * The field is IsClick but the accessors are isClick and setClick, so JavaBeans
             * introspection sees a property named click. A mapper that binds by property rather
             * than by field name would look for that name.
             */
            private boolean IsClick;
            private String Title;
            private List<HomePageDataWorkItemBean> DataList;


            public boolean isClick() {
                return IsClick;
            }

            public String getTitle() {
                return Title;
            }

            public List<HomePageDataWorkItemBean> getDataList() {
                return DataList;
            }

            /**
             * The unqualified assignment works because the parameter is Click, not IsClick; every
             * section's setClick follows the same pattern.
             */
            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setDataList(List<HomePageDataWorkItemBean> DataList) {
                this.DataList = DataList;
            }

        }

        /**
         * Has the same Title, IsClick and DataList shape as its sibling sections, but its DataList
         * holds this class's own DataListBean instead of a shared item type.
         */
        public static class CustomerDataBean {

            private boolean IsClick;
            private String Title;
            private List<DataListBean> DataList;

            public boolean isClick() {
                return IsClick;
            }

            public String getTitle() {
                return Title;
            }

            /**
             * Returns the stored list itself, so adding or removing rows through it changes the
             * bean's contents.
             */
            public List<DataListBean> getDataList() {
                return DataList;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }


            /**
             * Has the same seven fields as HomePageDataAccessoryItemBean and
             * StatementDataBean.DataListBean, but it is a distinct class. A row cannot be placed
             * in either of their lists, so moving data across means copying it field by field.
             */
            public static class DataListBean {

                private String Name;
                private String SubName;
                private String Value;
                private String Description1;
                private String Description2;
                private String SubValue;
                /**
                 * Numeric while Value and SubValue are strings; when never set it reads as 0.0,
                 * the same as a real zero.
                 */
                private double Difference;

                public String getName() {
                    return Name;
                }

                public String getSubName() {
                    return SubName;
                }

                public String getValue() {
                    return Value;
                }

                public String getDescription1() {
                    return Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public String getSubValue() {
                    return SubValue;
                }

                public double getDifference() {
                    return Difference;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public void setSubName(String SubName) {
                    this.SubName = SubName;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }

                public void setSubValue(String SubValue) {
                    this.SubValue = SubValue;
                }

                public void setDifference(double Difference) {
                    this.Difference = Difference;
                }
            }
        }

        /**
         * The only section with no IsClick field or accessors, so code that reads the click flag
         * from every section gets no such value here.
         */
        public static class BriefingDataBean {

            private String Title;
            private List<DataListBean> DataList;

            public String getTitle() {
                return Title;
            }

            /**
             * Null when no rows were set, which is a different state from an empty list.
             */
            public List<DataListBean> getDataList() {
                return DataList;
            }


            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }


            /**
             * Adds Unit and Icon to the seven fields shared with the customer and statement rows;
             * both extra fields stay null unless set.
             */
            public static class DataListBean {

                private String Description1;
                private String Description2;
                private String Name;
                private String SubName;
                private String SubValue;
                private double Difference;
                private String Value;
                private String Unit;
                private String Icon;

                public String getDescription1() {
                    return Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public String getName() {
                    return Name;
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

                public String getValue() {
                    return Value;
                }

                public String getUnit() {
                    return Unit;
                }

                public String getIcon() {
                    return Icon;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }

                public void setName(String Name) {
                    this.Name = Name;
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

                public void setValue(String Value) {
                    this.Value = Value;
                }

                /**
                 * The lower-case parameter lets the bare assignment reach the field; naming it
                 * Unit would shadow the field and leave it null.
                 */
                public void setUnit(String unit) {
                    Unit = unit;
                }

                public void setIcon(String Icon) {
                    this.Icon = Icon;
                }
            }
        }

        /**
         * Rows are HomePageDataAccessoryItemBean, the type HomePageDataAccessoryBean also lists,
         * so an accessory row from either result can be handled by the same code.
         */
        public static class AccessorysDataBean {

            private String Title;
            private boolean IsClick;
            private List<HomePageDataAccessoryItemBean> DataList;

            public String getTitle() {
                return Title;
            }

            public boolean isClick() {
                return IsClick;
            }

            public List<HomePageDataAccessoryItemBean> getDataList() {
                return DataList;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setDataList(List<HomePageDataAccessoryItemBean> DataList) {
                this.DataList = DataList;
            }
        }

        /**
         * Holds the same three fields as AchievementsDataBean and the same row type, so changing
         * HomePageDataWorkItemBean changes both sections at once.
         */
        public static class WorkOrderDataBean {

            private String Title;
            private boolean IsClick;
            private List<HomePageDataWorkItemBean> DataList;

            public String getTitle() {
                return Title;
            }

            public boolean isClick() {
                return IsClick;
            }

            public List<HomePageDataWorkItemBean> getDataList() {
                return DataList;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setDataList(List<HomePageDataWorkItemBean> DataList) {
                this.DataList = DataList;
            }
        }

        /**
         * Holds the same three fields and the same HomePageDataStaffItemBean rows as
         * StaffDataBean, so a change to that item type reaches both sections.
         */
        public static class NetWorkDataBean {

            private String Title;
            private boolean IsClick;
            private List<HomePageDataStaffItemBean> DataList;

            public String getTitle() {
                return Title;
            }


            public boolean isClick() {
                return IsClick;
            }

            public List<HomePageDataStaffItemBean> getDataList() {
                return DataList;
            }


            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setDataList(List<HomePageDataStaffItemBean> DataList) {
                this.DataList = DataList;
            }
        }

        /**
         * Kept as its own class even though its shape matches NetWorkDataBean, so neither type can
         * be assigned to the other's field.
         */
        public static class StaffDataBean {
            private String Title;
            private boolean IsClick;
            private List<HomePageDataStaffItemBean> DataList;

            public String getTitle() {
                return Title;
            }


            public boolean isClick() {
                return IsClick;
            }


            public List<HomePageDataStaffItemBean> getDataList() {
                return DataList;
            }


            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setDataList(List<HomePageDataStaffItemBean> DataList) {
                this.DataList = DataList;
            }
        }

        /**
         * Like CustomerDataBean, it nests its own DataListBean; that name is shared with the other
         * DataListBean classes here, so refer to it as StatementDataBean.DataListBean when
         * importing.
         */
        public static class StatementDataBean {

            private String Title;
            private boolean IsClick;
            private List<DataListBean> DataList;

            public String getTitle() {
                return Title;
            }


            public boolean isClick() {
                return IsClick;
            }

            public List<DataListBean> getDataList() {
                return DataList;
            }


            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setClick(boolean Click) {
                IsClick = Click;
            }

            public void setDataList(List<DataListBean> DataList) {
                this.DataList = DataList;
            }

            /**
             * Matches CustomerDataBean.DataListBean field for field, with the fields declared in a
             * different order; the order has no effect on the getters or setters.
             */
            public static class DataListBean {

                private String Description1;
                private String Description2;
                private String Name;
                private String SubName;
                private String SubValue;
                /**
                 * When never set it reads as 0.0, so a caller that must tell a missing value from
                 * a zero has to rely on something other than this field.
                 */
                private double Difference;
                private String Value;

                public String getDescription1() {
                    return Description1;
                }

                public String getDescription2() {
                    return Description2;
                }

                public String getName() {
                    return Name;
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

                public String getValue() {
                    return Value;
                }

                public void setDescription1(String Description1) {
                    this.Description1 = Description1;
                }

                public void setDescription2(String Description2) {
                    this.Description2 = Description2;
                }

                public void setName(String Name) {
                    this.Name = Name;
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

                /**
                 * Stores the string as given; nothing links Value to Difference or SubValue, so
                 * each must be set separately.
                 */
                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }
    }
}
