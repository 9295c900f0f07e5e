/*
 * Holds the detail of one stock-in, stock-out or transfer document. A single nested
 * ResultValueBean carries header fields, audit fields, a process trail and two item lists, and
 * exposes them only through getters. Nothing here assigns any field, so values must be placed from
 * outside, for example by reflection. A fresh instance returns null for every object, string and
 * list, and 0 for every int.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import com.selnerio.esh.domain.base.BaseProcessBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;

import java.util.List;

/**
 * 出入库/调拨单详情
 */
public class AccessoryInStorageDetailBean {

    /**
     * Null until populated, so callers must check it before reading any nested field.
     */
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseProcessBean> Processes;
        private String SubTitle;
        private String WarehouseName;
        private String CategoryName;
        private String RecipientName;
        private String OperatorName;
        /**
         * CreateTime and AuditTime are kept as unparsed strings, and no format is enforced here.
         */
        private String CreateTime;
        private String Number;
        private int ProductType;
        private String Remark;
        /**
         * ProductDetails and AccessoryDetails sit side by side with ProductType. Nothing here
         * links a ProductType value to which list is filled, so callers should null-check both
         * lists.
         */
        private List<BaseProductBean> ProductDetails;
        private List<BaseAccessoryBean> AccessoryDetails;
        /**
         * State, AuditResult and Type are bare ints with no named constants here. An absent value
         * reads as 0 and cannot be told apart from an explicit 0.
         */
        private int State;
        private String ApproverName;
        private String AuditTime;
        private int AuditResult;
        private String AuditMsg;
        private int Type;
        private String TargetWarehouseName;

        public List<BaseProcessBean> getProcesses() {
            return Processes;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public String getWarehouseName() {
            return WarehouseName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        public String getOperatorName() {
            return OperatorName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getNumber() {
            return Number;
        }

        public int getProductType() {
            return ProductType;
        }

        public String getRemark() {
            return Remark;
        }

        public List<BaseProductBean> getProductDetails() {
            return ProductDetails;
        }

        public List<BaseAccessoryBean> getAccessoryDetails() {
            return AccessoryDetails;
        }

        public int getState() {
            return State;
        }

        public String getApproverName() {
            return ApproverName;
        }

        public String getAuditTime() {
            return AuditTime;
        }

        public int getAuditResult() {
            return AuditResult;
        }

        public String getAuditMsg() {
            return AuditMsg;
        }

        public int getType() {
            return Type;
        }

        public String getTargetWarehouseName() {
            return TargetWarehouseName;
        }
    }
}
