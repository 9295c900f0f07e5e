/*
 * Carries the option lists a stock filter screen offers: warehouses, categories and states. Each
 * list is typed as an empty subclass of BaseFilter, so the three lists stay distinct types while
 * sharing BaseFilter's fields.
 */
package com.selnerio.esh.domain.application.accessory.accessoryinwarehouse;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 出入库筛选项：仓库、类别、状态
 */
public class AccessoryInstorageFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<WarehouseBean> WarehouseList;
        private List<CategoryBean> CategoryList;
        private List<StateBean> StateList;

        public List<WarehouseBean> getWarehouseList() {
            return WarehouseList;
        }

        public List<CategoryBean> getCategoryList() {
            return CategoryList;
        }

        public List<StateBean> getStateList() {
            return StateList;
        }

        /**
         * These three subclasses add no members. They only give each list its own element type, so
         * a category entry cannot be put into the warehouse list.
         */
        public static class WarehouseBean extends BaseFilter {
        }

        public static class CategoryBean extends BaseFilter {
        }

        public static class StateBean extends BaseFilter {
        }
    }
}
