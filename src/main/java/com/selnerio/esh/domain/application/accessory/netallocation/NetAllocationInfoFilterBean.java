/*
 * Holds the option lists used to filter allocation details; the outer class has no fields of its
 * own, so all data sits in the nested ResultValueBean, which offers getters only.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 网点调拨明细筛选项：类型、配件类别、状态
 */
public class NetAllocationInfoFilterBean {

    public static class ResultValueBean {
        private List<BaseFilter> TypeList;
        private List<BaseFilter> ProductTypeList;
        private List<BaseFilter> StateList;

        /**
         * Each getter returns the stored list itself, or null when the reply left it out, because
         * no field is initialized here.
         */
        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public List<BaseFilter> getProductTypeList() {
            return ProductTypeList;
        }

        public List<BaseFilter> getStateList() {
            return StateList;
        }
    }
}
