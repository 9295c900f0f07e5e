/*
 * Holds the contract form as one ResultValueBean inside a BaseResponse: text fields for amount,
 * dates, name, number, type, customer, remark and signing, plus the list of type options and the
 * customer products. Most fields have both a getter and a setter, so a screen can read the loaded
 * values, change them and pass on the same object. ContractTypeList has only a getter,
 * ServiceSpaceID only a setter, and ID neither. The nested bean is Serializable, so everything it
 * holds, including ProductInfo and KeyValueBean entries, must be serializable as well.
 */
package com.selnerio.esh.domain.application.customer.contract;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import java.io.Serializable;
import com.selnerio.esh.domain.common.KeyValueBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of getContract / getRenewContract: the contract form (a new, edited or renewed contract) with
 * its type options; the same bean is posted back to create or edit the contract.
 */
public class CreateCustomerContractBean extends BaseResponse<CreateCustomerContractBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * ID has no accessor, so it is read or filled only by direct field access.
         */
        private String ID;
        /**
         * Amount and the three dates are Strings, so no number or date format is enforced; for
         * example, setContractAmount("12.50") and setContractAmount("abc") are both stored exactly
         * as given.
         */
        private String ContractAmount;
        private String ContractEnd;
        private String ContractName;
        private String ContractNumber;
        private String ContractStart;
        /**
         * ContractType and ContractTypeName are set independently, and nothing keeps them matched
         * to each other or to an entry of ContractTypeList, so a caller changing the type must
         * update both.
         */
        private String ContractType;
        /**
         * There is no setter, so the option list can only come from whatever fills the fields
         * directly.
         */
        private List<KeyValueBean> ContractTypeList;
        private String ContractTypeName;
        private String CustomerID;
        private String CustomerName;
        /**
         * The setter stores the caller's list itself, so later changes to that list also show up
         * in this bean.
         */
        private ArrayList<ProductInfo> CustomerProducts;
        private String Remark;
        private String SigningDate;
        private String SigningPerson;
        private String ServiceSpaceID;

        public String getContractAmount() {
            return ContractAmount;
        }

        public void setContractAmount(String value) {
            this.ContractAmount = value;
        }

        public String getContractEnd() {
            return ContractEnd;
        }

        public void setContractEnd(String value) {
            this.ContractEnd = value;
        }

        public String getContractName() {
            return ContractName;
        }

        public void setContractName(String value) {
            this.ContractName = value;
        }

        public String getContractNumber() {
            return ContractNumber;
        }

        public void setContractNumber(String value) {
            this.ContractNumber = value;
        }

        public String getContractStart() {
            return ContractStart;
        }

        public void setContractStart(String value) {
            this.ContractStart = value;
        }

        public String getContractType() {
            return ContractType;
        }

        public void setContractType(String value) {
            this.ContractType = value;
        }

        public List<KeyValueBean> getContractTypeList() {
            return ContractTypeList;
        }

        public String getContractTypeName() {
            return ContractTypeName;
        }

        public void setContractTypeName(String value) {
            this.ContractTypeName = value;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String value) {
            this.CustomerID = value;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String value) {
            this.CustomerName = value;
        }

        public ArrayList<ProductInfo> getCustomerProducts() {
            return CustomerProducts;
        }

        public void setCustomerProducts(ArrayList<ProductInfo> value) {
            this.CustomerProducts = value;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public String getSigningDate() {
            return SigningDate;
        }

        public void setSigningDate(String value) {
            this.SigningDate = value;
        }

        public String getSigningPerson() {
            return SigningPerson;
        }

        public void setSigningPerson(String value) {
            this.SigningPerson = value;
        }

        /**
         * ServiceSpaceID can be set but cannot be read back through a method.
         */
        public void setServiceSpaceID(String value) {
            this.ServiceSpaceID = value;
        }

    }
}
