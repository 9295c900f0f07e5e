package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

/**
 * NetSettlementFormFilterBean：接口返回的数据
 */
public class NetSettlementFormFilterBean {

    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {
        private List<NetWorkBean> NetWorkList;
        private List<ServiceSpaceBean> ServiceSpaceList;
        private List<StateBean> StateList;

        public List<NetWorkBean> getNetWorkList() {
            return NetWorkList;
        }

        public List<ServiceSpaceBean> getServiceSpaceList() {
            return ServiceSpaceList;
        }

        public List<StateBean> getStateList() {
            return StateList;
        }

        public static class NetWorkBean {

        }

        public static class ServiceSpaceBean {

        }

        public static class StateBean {

        }
    }
}
