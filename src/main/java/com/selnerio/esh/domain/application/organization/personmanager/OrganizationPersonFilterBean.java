/*
 * Holds a result envelope whose payload groups three lists of BaseFilter items, for types,
 * networks and skill tags. The lists are stored and returned by reference with no copying or
 * null-to-empty conversion, so a caller building filter choices must handle a null list. Two
 * nested classes each hold a Name, an IsNext flag and an ID; they are distinct types, and neither
 * extends or implements anything, so neither is a BaseFilter that could be placed in these lists.
 */
package com.selnerio.esh.domain.application.organization.personmanager;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

public class OrganizationPersonFilterBean {

    private String ErrorMsg;
    private int ResultCode;
    private ResultValueBean ResultValue;

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        /**
         * An unset list reads null, so iterate only after a null check; the same holds for
         * NetworkList and SkillTagList.
         */
        private List<BaseFilter> TypeList;
        private List<BaseFilter> NetworkList;
        private List<BaseFilter> SkillTagList;

        public void setTypeList(List<BaseFilter> TypeList) {
            this.TypeList = TypeList;
        }

        public void setNetworkList(List<BaseFilter> NetworkList) {
            this.NetworkList = NetworkList;
        }

        public void setSkillTagList(List<BaseFilter> SkillTagList) {
            this.SkillTagList = SkillTagList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public List<BaseFilter> getNetworkList() {
            return NetworkList;
        }

        public List<BaseFilter> getSkillTagList() {
            return SkillTagList;
        }

        /**
         * TypeListBean and NetworkListBean have identical fields but are separate types, so an
         * instance of one cannot be assigned to the other.
         */
        public static class TypeListBean {
            private String Name;
            private boolean IsNext;
            private String ID;

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            /**
             * Under JavaBeans rules the getter isIsNext gives the property isNext, and the flag
             * reads false until set.
             */
            public boolean isIsNext() {
                return IsNext;
            }

            public String getID() {
                return ID;
            }
        }

        public static class NetworkListBean {
            private String Name;
            private boolean IsNext;
            private String ID;

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setIsNext(boolean IsNext) {
                this.IsNext = IsNext;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsNext() {
                return IsNext;
            }

            public String getID() {
                return ID;
            }
        }
    }
}
