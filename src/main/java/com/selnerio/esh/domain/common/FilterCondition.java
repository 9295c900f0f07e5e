/*
 * Holds, in one reply, the choices a work-order filter screen offers. Seven option lists use
 * BaseFilter: work state, category, channel, warranty state, prescription, product and service
 * mode. A network list and a service person list reuse the row types of the net settlement and
 * organization person beans. None of the lists has a setter or initializer, so each is null unless
 * the reply includes it.
 */
package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import java.util.List;

/**
 * 工单筛选条件: reply whose ResultValue is the options of each work-order filter.
 */
public class FilterCondition extends BaseResponse<FilterCondition.FilterDetail> {

    /**
     * The options of each filter.
     */
    public static class FilterDetail {

        /**
         * Each BaseFilter carries its own isChecked flag, so marking an option chosen changes the
         * object stored in this list.
         */
        private List<BaseFilter> WorkStateList;
        private List<BaseFilter> CategoryList;
        private List<BaseFilter> ChannelList;
        private List<BaseFilter> GuaranteedStateList;
        private List<BaseFilter> PrescriptionList;
        private List<BaseFilter> ProductList;
        private List<BaseFilter> ServiceModeList;
        /**
         * These two lists hold other beans' types rather than BaseFilter, so changing those beans
         * changes what these lists hold.
         */
        private List<NetSettlementChooseNetBean.ResultValueBean> NetworkList;
        private List<OrganizationPersonListBean.ResultValueBean> ServicePersonList;

        public List<BaseFilter> getWorkStateList() {
            return WorkStateList;
        }

        public List<BaseFilter> getCategoryList() {
            return CategoryList;
        }

        public List<BaseFilter> getChannelList() {
            return ChannelList;
        }

        public List<BaseFilter> getGuaranteedStateList() {
            return GuaranteedStateList;
        }

        public List<BaseFilter> getPrescriptionList() {
            return PrescriptionList;
        }

        public List<BaseFilter> getProductList() {
            return ProductList;
        }

        public List<BaseFilter> getServiceModeList() {
            return ServiceModeList;
        }

        public List<NetSettlementChooseNetBean.ResultValueBean> getNetworkList() {
            return NetworkList;
        }

        public List<OrganizationPersonListBean.ResultValueBean> getServicePersonList() {
            return ServicePersonList;
        }
    }
}
