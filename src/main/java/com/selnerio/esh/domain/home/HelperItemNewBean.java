/*
 * Holds a result envelope of error text, an integer code and a list of ResultValueBean entries.
 * Each entry carries a Key, a list of ValueBean key/value rows and untyped ObjList data. Data
 * moves one way: setters fill the fields, then readers walk getResultValue() and then each entry's
 * getValue(). All three levels implement Serializable, so the whole tree can go through Java
 * serialization as long as every object held at run time is serializable too, including whatever
 * sits in the ObjList lists.
 */
package com.selnerio.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes copies serialized earlier fail to deserialize.
 */
public class HelperItemNewBean implements Serializable {

    private String ErrorMsg;
    /**
     * Reads as 0, the int default, until setResultCode runs.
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

    public static class ResultValueBean implements Serializable{

        private String Key;
        private List<ValueBean> Value;
        /**
         * This field and the ObjList in ValueBean have unchecked element types, so readers must
         * cast each element themselves, and a wrong cast fails only where the element is used.
         */
        private List<?> ObjList;
        private boolean Exception;

        public String getKey() {
            return Key;
        }

        public List<ValueBean> getValue() {
            return Value;
        }

        public List<?> getObjList() {
            return ObjList;
        }

        public boolean isException() {
            return Exception;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public void setValue(List<ValueBean> Value) {
            this.Value = Value;
        }

        public void setObjList(List<?> ObjList) {
            this.ObjList = ObjList;
        }

        public void setException(boolean Exception) {
            this.Exception = Exception;
        }

        public static class ValueBean implements Serializable {

            private String Key;
            private String Value;
            private int TableType;
            private boolean Checked;
            private boolean Exception;
            private List<?> ObjList;

            public String getKey() {
                return Key;
            }

            public String getValue() {
                return Value;
            }

            public int getTableType() {
                return TableType;
            }

            public boolean isChecked() {
                return Checked;
            }

            public boolean isException() {
                return Exception;
            }

            public List<?> getObjList() {
                return ObjList;
            }

            public void setKey(String Key) {
                this.Key = Key;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public void setTableType(int TableType) {
                this.TableType = TableType;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }

            public void setException(boolean Exception) {
                this.Exception = Exception;
            }

            public void setObjList(List<?> ObjList) {
                this.ObjList = ObjList;
            }
        }
    }
}
