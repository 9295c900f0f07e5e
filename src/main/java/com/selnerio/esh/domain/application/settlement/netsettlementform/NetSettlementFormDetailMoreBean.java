/*
 * Holds the full detail of one network settlement order: number, state name and class, network,
 * service space, operator, period, rule, creation time and amount, plus other actions, a check
 * log, a payment log and a Processes string. The outer class and every nested class implement
 * Serializable, so the whole tree can be written with Java serialization. No serialVersionUID is
 * declared, so Java derives one from each class's shape, and adding or removing a field changes
 * it.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.io.Serializable;
import java.util.List;

/**
 * NetSettlementFormDetailMoreBean：接口返回的数据
 */
public class NetSettlementFormDetailMoreBean implements Serializable {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Serializable is needed here as well as on the outer class: serializing the outer object
     * walks into this one and would throw NotSerializableException otherwise; the same holds for
     * the three nested beans below.
     */
    public static class ResultValueBean implements Serializable {
        private String Number;
        private String StateName;
        private String StateClass;
        private String ServiceNetworkName;
        private String ServiceSpaceName;
        private String OperatorName;
        private String StartDate;
        private String EndDate;
        private String StatementRuleName;
        private String CreateTime;
        private String Amount;
        /**
         * The List field also needs a serializable list class at runtime, and a null list is
         * written and read back as null.
         */
        private List<OtherActionBean> OtherAction;
        private CheckLogBean CheckLog;
        private PayMentLogBean PayMentLog;
        /**
         * Processes is a single String here, unlike the list of BaseProcessBean in the staff
         * settlement detail.
         */
        private String Processes;

        public String getNumber() {
            return Number;
        }

        public String getStateName() {
            return StateName;
        }

        public String getStateClass() {
            return StateClass;
        }

        public String getServiceNetworkName() {
            return ServiceNetworkName;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getStatementRuleName() {
            return StatementRuleName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getAmount() {
            return Amount;
        }

        public List<OtherActionBean> getOtherAction() {
            return OtherAction;
        }

        public CheckLogBean getCheckLog() {
            return CheckLog;
        }

        public PayMentLogBean getPayMentLog() {
            return PayMentLog;
        }

        public String getProcesses() {
            return Processes;
        }

        /**
         * The check record: result name, description, operator and time, all as text.
         */
        public static class CheckLogBean implements Serializable {
            private String CheckResultName;
            private String CheckDes;
            private String OperatorName;
            private String CreateTime;

            public String getCheckResultName() {
                return CheckResultName;
            }

            public String getCheckDes() {
                return CheckDes;
            }

            public String getOperatorName() {
                return OperatorName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }

        /**
         * The payment record: payment type name, remark, operator and time, all as text.
         */
        public static class PayMentLogBean implements Serializable {
            private String PayMentTypeName;
            private String Remark;
            private String OperatorName;
            private String CreateTime;

            public String getPayMentTypeName() {
                return PayMentTypeName;
            }

            public String getRemark() {
                return Remark;
            }

            public String getOperatorName() {
                return OperatorName;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }

        public static class OtherActionBean implements Serializable {
            private String Name;

            public String getName() {
                return Name;
            }
        }
    }
}
