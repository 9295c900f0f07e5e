/*
 * Carries a single project from the reply to the screen. The nested bean has only getters, so its
 * values are whatever parsing put there and the client does not change them.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getCustomerProject: one project with its customer and address.
 */
public class AppCustomerProjectBean extends BaseResponse<AppCustomerProjectBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * Address and Area arrive here as two separate strings, unlike the combined AreaAddress of
         * the project list row.
         */
        private String Address;
        private String Area;
        private String CustomerID;
        private String CustomerName;
        /**
         * ID and Number are separate strings, and nothing here derives one from the other.
         */
        private String ID;
        private String Number;
        private String ProjectName;
        private String ProjectTypeName;

        public String getAddress() {
            return Address;
        }

        public String getArea() {
            return Area;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getID() {
            return ID;
        }

        public String getNumber() {
            return Number;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectTypeName() {
            return ProjectTypeName;
        }

    }
}
