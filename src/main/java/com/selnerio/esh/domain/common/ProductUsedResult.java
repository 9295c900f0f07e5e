package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 产品记录: reply whose ResultValue is the product take/return/use records.
 */
public class ProductUsedResult extends BaseResponse<List<ProductUsedResult.ResultValueEntity>> {

    /**
     * One record: which product, how many, what kind of record and when.
     */
    public static class ResultValueEntity {

        private AccessoryItemDetail AccessoryProduct;
        private int ProductCount;
        private int AccessoryType;
        private String CreateTime;
        private String WorkOrderNumber;

        public AccessoryItemDetail getAccessoryProduct() {
            return AccessoryProduct;
        }

        public int getProductCount() {
            return ProductCount;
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
