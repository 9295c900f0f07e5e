/*
 * Holds the filter choices for a network settlement order's details: product categories and
 * service categories, as BaseFilter lists in one ResultValue object.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import com.selnerio.esh.domain.base.BaseFilter;
import java.util.List;

/**
 * NetSettlementFormDetailFilterBean：接口返回的数据
 */
public class NetSettlementFormDetailFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<BaseFilter> ProductCategoryList;
        private List<BaseFilter> ServiceCategoryList;

        public List<BaseFilter> getProductCategoryList() {
            return ProductCategoryList;
        }

        /**
         * Only the product category list has a setter, so a caller can replace it after the reply
         * is read; the service category list can only be read.
         */
        public void setProductCategoryList(List<BaseFilter> productCategoryList) {
            ProductCategoryList = productCategoryList;
        }

        public List<BaseFilter> getServiceCategoryList() {
            return ServiceCategoryList;
        }
    }
}
