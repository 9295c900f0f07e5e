/*
 * List reply in which each row holds seven string fields. Only ID and ContractName have setters,
 * so a row's identity and name can be changed in place while the other five fields stay read-only
 * through methods.
 */
package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 客户合同 list reply: one page of contracts.
 */
public class CustomerContractBean extends BaseResponse<List<CustomerContractBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String ContractNumber;
        private String ContractTypeName;
        private String ContractStatusStr;
        /**
         * ContractAmount is text, so it must be parsed before any sum or comparison.
         */
        private String ContractAmount;
        private String CustomerName;
        private String ContractName;
        private String ID;

        public String getContractName() {
            return ContractName;
        }

        public String getID() {
            return ID;
        }

        /**
         * Together with setContractName, these are the only mutators; calling them changes the row
         * object in place and nothing else.
         */
        public void setID(String ID) {
            this.ID = ID;
        }

        public void setContractName(String contractName) {
            ContractName = contractName;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public String getContractStatusStr() {
            return ContractStatusStr;
        }

        public String getContractAmount() {
            return ContractAmount;
        }

        public String getCustomerName() {
            return CustomerName;
        }
    }
}
