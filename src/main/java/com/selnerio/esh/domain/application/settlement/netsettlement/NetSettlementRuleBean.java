/*
 * Holds one response listing rules, each with an ID, a name, an int type and a nested RuleBean of
 * three boolean switches, a GuaranteedState code and an untyped condition. Unlike the sibling
 * response beans, the outer class, each row and the nested rule all implement Serializable. A
 * whole response can therefore be written with Java serialization, provided the runtime list and
 * the WorkOrderCondition values are Serializable too. The accessors only store and return fields.
 */
package com.selnerio.esh.domain.application.settlement.netsettlement;

import java.io.Serializable;
import java.util.List;

public class NetSettlementRuleBean implements Serializable {

    private String ErrorMsg;
    private int ResultCode;
    /**
     * Null until set, and the stored list itself is returned, not a copy.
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

    public static class ResultValueBean implements Serializable{

        private String ID;
        private String Name;
        /**
         * Null until set, so readers must check it before calling isAccessoryIncluded() or the
         * other rule getters.
         */
        private RuleBean Rule;
        private String ServiceSpaceID;
        /**
         * Reads 0 when never set, with no named counterpart stored beside it.
         */
        private int Type;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public RuleBean getRule() {
            return Rule;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public int getType() {
            return Type;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setRule(RuleBean Rule) {
            this.Rule = Rule;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Static and nested two levels deep, so it holds no reference to its row or response and
         * can be built alone. None of the three classes declares serialVersionUID, so changing
         * their fields breaks reading of data serialized before.
         */
        public static class RuleBean implements Serializable{

            /**
             * All three boolean switches read false and GuaranteedState reads 0 until their
             * setters run.
             */
            private boolean AccessoryIncluded;
            private int GuaranteedState;
            private boolean OtherIncluded;
            private boolean ServiceIncluded;
            /**
             * An untyped Object whose runtime type depends on whatever set it. Check that type
             * before casting, and note that serialization fails if it holds a non-Serializable
             * value.
             */
            private Object WorkOrderCondition;

            public boolean isAccessoryIncluded() {
                return AccessoryIncluded;
            }

            public int getGuaranteedState() {
                return GuaranteedState;
            }

            public boolean isOtherIncluded() {
                return OtherIncluded;
            }

            public boolean isServiceIncluded() {
                return ServiceIncluded;
            }

            public Object getWorkOrderCondition() {
                return WorkOrderCondition;
            }

            public void setAccessoryIncluded(boolean AccessoryIncluded) {
                this.AccessoryIncluded = AccessoryIncluded;
            }

            public void setGuaranteedState(int GuaranteedState) {
                this.GuaranteedState = GuaranteedState;
            }

            public void setOtherIncluded(boolean OtherIncluded) {
                this.OtherIncluded = OtherIncluded;
            }

            public void setServiceIncluded(boolean ServiceIncluded) {
                this.ServiceIncluded = ServiceIncluded;
            }

            public void setWorkOrderCondition(Object WorkOrderCondition) {
                this.WorkOrderCondition = WorkOrderCondition;
            }
        }
    }
}
