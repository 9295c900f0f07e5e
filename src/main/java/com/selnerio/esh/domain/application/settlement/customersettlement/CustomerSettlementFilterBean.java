package com.selnerio.esh.domain.application.settlement.customersettlement;

import java.util.List;

/**
 * CustomerSettlementFilterBean：接口返回的数据
 */
public class CustomerSettlementFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<ProductBean> ProductList;
        private List<CategoryBean> CategoryList;
        private List<CustomerBean> CustomerList;

        public List<ProductBean> getProductList() {
            return ProductList;
        }

        public List<CategoryBean> getCategoryList() {
            return CategoryList;
        }

        public List<CustomerBean> getCustomerList() {
            return CustomerList;
        }

        public static class CustomerBean {

        }

        public static class CategoryBean {

        }

        public static class ProductBean {

        }
    }
}
