/*
 * Delivers the option lists for filtering network transfers: requesting networks, transfer types,
 * accessory types and transfer states. Each is a read-only list of BaseFilter entries that stays
 * null until filled.
 */
package com.selnerio.esh.domain.application.accessory.netallocation;

import com.selnerio.esh.domain.base.BaseFilter;

import java.util.List;

/**
 * 网点调拨筛选项：申请网点、类型、配件类别、状态
 */
public class AllocationFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        /**
         * All four lists share the BaseFilter element type, so mixing them up is not caught at
         * compile time.
         */
        private List<BaseFilter> RequestNetworkList;
        private List<BaseFilter> TypeList;
        private List<BaseFilter> AccessoryTypeList;
        private List<BaseFilter> AllocationStateList;

        public List<BaseFilter> getRequestNetworkList() {
            return RequestNetworkList;
        }

        public List<BaseFilter> getTypeList() {
            return TypeList;
        }

        public List<BaseFilter> getAccessoryTypeList() {
            return AccessoryTypeList;
        }

        public List<BaseFilter> getAllocationStateList() {
            return AllocationStateList;
        }
    }
}
