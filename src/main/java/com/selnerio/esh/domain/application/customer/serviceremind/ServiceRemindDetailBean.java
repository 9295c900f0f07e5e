/*
 * Describes one service reminder as the payload type of BaseResponse: customer and contact
 * details, the product, a description, the service category, a process state and a service date.
 * Every field has a getter only, so values arrive by field access from outside the class.
 */
package com.selnerio.esh.domain.application.customer.serviceremind;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getServiceReminder: one service reminder with its customer, contact and product.
 */
public class ServiceRemindDetailBean extends BaseResponse<ServiceRemindDetailBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private String Contact;
        private String ContactTelephone;
        private String CustemerProductName;
        private String CustomerDial;
        private String CustomerName;
        private String Description;
        /**
         * ProcessState is a primitive int and reads 0 when unset, while ProcessStateName is a
         * separate string. Nothing here keeps the number and the name consistent.
         */
        private int ProcessState;
        private String ProcessStateName;
        /**
         * The category ID and the category name also travel as two independent strings.
         */
        private String ServiceCategoryID;
        private String ServiceCategoryName;
        /**
         * ServiceDate is kept as an unparsed string, so any date handling is up to the reader.
         */
        private String ServiceDate;

        public String getContact() {
            return Contact;
        }

        public String getContactTelephone() {
            return ContactTelephone;
        }

        public String getCustemerProductName() {
            return CustemerProductName;
        }

        public String getCustomerDial() {
            return CustomerDial;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public String getDescription() {
            return Description;
        }

        public int getProcessState() {
            return ProcessState;
        }

        public String getProcessStateName() {
            return ProcessStateName;
        }

        public String getServiceCategoryID() {
            return ServiceCategoryID;
        }

        public String getServiceCategoryName() {
            return ServiceCategoryName;
        }

        public String getServiceDate() {
            return ServiceDate;
        }

    }
}
