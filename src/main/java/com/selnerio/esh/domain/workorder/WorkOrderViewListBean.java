/*
 * Holds a reply whose ResultValue is a list of keyed groups. Each ResultValueBean has a Key, an
 * Exception flag, a list of ValueBean entries and an untyped ObjList. ValueBean carries an ID,
 * name, total count and view type, like OrderViewItem but without Type and without Parcelable
 * support. The classes only store data, so grouping entries or acting on the Exception flag is
 * left to callers.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

public class WorkOrderViewListBean {

    private String ErrorMsg;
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

    /**
     * Static nested, so it can be created without an enclosing WorkOrderViewListBean instance.
     */
    public static class ResultValueBean {

        private String Key;
        private boolean Exception;
        private List<ValueBean> Value;
        /**
         * The element type is unknown: readers can take entries only as Object, and setObjList
         * accepts a list of any element type.
         */
        private List<?> ObjList;

        public String getKey() {
            return Key;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public List<ValueBean> getValue() {
            return Value;
        }

        public boolean isException() {
            return Exception;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        public static class ValueBean {

            private String ID;
            private String Name;
            /**
             * Primitive counts default to 0 when never set, unlike the String fields, which stay
             * null.
             */
            private int TotalCount;
            private int ViewType;

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public int getViewType() {
                return ViewType;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public void setViewType(int ViewType) {
                this.ViewType = ViewType;
            }
        }
    }
}
