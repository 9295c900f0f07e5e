package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 配件记录: reply whose ResultValue is the accessory take/return/use records.
 */
public class AccessoryUsedResult extends BaseResponse<List<AccessoryUsedResult.ResultValueEntity>> {

    /**
     * One record: which accessory, how many, what kind of record and when.
     */
    public static class ResultValueEntity {

        private AccessoryItemDetail Accessory;
        private int AccessoryCount;
        private int AccessoryType;
        private String CreateTime;
        private String WorkOrderNumber;

        public AccessoryItemDetail getAccessory() {
            return Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public int getAccessoryType() {
            return AccessoryType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getWorkOrderNumber() {
            return WorkOrderNumber;
        }
    }
}
