/*
 * Holds the result of one contract lookup. BaseResponse is parameterised with the nested
 * ResultValueBean, which fixes the type of result it carries. Every field is private and has only
 * a getter, so no code outside the class can change a value once it is filled.
 */
package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getCustomerContract: one contract with its status and its customer.
 */
public class CustomerContractDetailBean extends BaseResponse<CustomerContractDetailBean.ResultValueBean> {

    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives the ID from the class
     * shape. Adding, removing or retyping a field makes previously serialized instances fail to
     * read.
     */
    public static class ResultValueBean implements Serializable {

        private String CustomerID;
        /**
         * Start and end dates are plain strings. Nothing here parses them or checks their order,
         * so an end before the start is kept as given.
         */
        private String ContractStart;
        private String ContractEnd;
        private String SigningDate;
        private String SigningPerson;
        private String Remark;
        /**
         * A primitive double, so it stays 0.0 when no value is filled. A missing amount and a zero
         * amount therefore look the same to callers.
         */
        private double ContractAmount;
        private String ContractName;
        private String ContractNumber;
        /**
         * The numeric status code sits beside ContractStatusClass and ContractStatusStr. The class
         * never derives one from another, so all three are taken as delivered and can disagree.
         */
        private int ContractStatus;
        private String ContractStatusClass;
        private String ContractStatusStr;
        private String ContractTypeName;
        private String CustomerName;
        private String ID;

        public double getContractAmount() {
            return ContractAmount;
        }

        public String getContractName() {
            return ContractName;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public String getContractStatusClass() {
            return ContractStatusClass;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public String getRemark() {
            return Remark;
        }

        public String getCustomerID() {
            return CustomerID;
        }
    }
}
