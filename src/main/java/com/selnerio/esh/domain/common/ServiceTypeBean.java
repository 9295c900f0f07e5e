package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 服务类型: reply whose ResultValue is the service types.
 */
public class ServiceTypeBean extends BaseResponse<List<ServiceTypeBean.ResultValueBean>> {

    /**
     * One service type.
     */
    public static class ResultValueBean implements java.io.Serializable {

        private String ID;
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }
    }
}
