package com.selnerio.esh.domain.application.accessory.netallocation;

import java.util.List;

/**
 * AllocationFilterBean：接口返回的数据
 */
public class AllocationFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<String> RequestNetworkList;
        private List<String> TypeList;
        private List<String> AccessoryTypeList;
        private List<String> AllocationStateList;

        public List<String> getRequestNetworkList() {
            return RequestNetworkList;
        }

        public List<String> getTypeList() {
            return TypeList;
        }

        public List<String> getAccessoryTypeList() {
            return AccessoryTypeList;
        }

        public List<String> getAllocationStateList() {
            return AllocationStateList;
        }
    }
}
