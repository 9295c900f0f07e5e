/*
 * Holds the filter choices for customer settlements as three BaseFilter lists, products,
 * categories and customers, all inside one ResultValue object.
 */
package com.selnerio.esh.domain.application.settlement.customersettlement;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * CustomerSettlementFilterBean：接口返回的数据
 */
public class CustomerSettlementFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    /**
     * Each list is null, not empty, when the reply leaves it out, so check before iterating.
     */
    public static class ResultValueBean {
        private List<BaseFilter> ProductList;
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> CustomerList;

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getCustomerList() {
            return CustomerList;
        }
    }
}
