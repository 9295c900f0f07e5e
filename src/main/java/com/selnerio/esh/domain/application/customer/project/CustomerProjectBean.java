/*
 * Models one page of the project list as read-only rows, each holding the text a list item shows
 * plus its ID.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 客户项目 list reply: one page of projects.
 */
public class CustomerProjectBean extends BaseResponse<List<CustomerProjectBean.ResultValueBean>> {

    /**
     * Serializable, so a whole row can travel in an Intent or Bundle extra.
     */
    public static class ResultValueBean implements Serializable {

        private String Number;
        private String ProjectName;
        private String ProjectTypeName;
        private String CustomerName;
        /**
         * Area and address come joined in one string, unlike the detail reply, which keeps them
         * apart.
         */
        private String AreaAddress;
        private String ID;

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

        public String getCustomerName() {
            return CustomerName;
        }

        public String getAreaAddress() {
            return AreaAddress;
        }
    }
}
