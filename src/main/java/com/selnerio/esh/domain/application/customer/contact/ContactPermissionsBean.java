package com.selnerio.esh.domain.application.customer.contact;

import java.io.Serializable;

import com.selnerio.esh.base.BaseResponse;

/**
 * Reply of the contact permissions request: what the user may do with contacts.
 */
public class ContactPermissionsBean extends BaseResponse<ContactPermissionsBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        private boolean CanCreateContact;

        public boolean isCanCreateContact() {
            return CanCreateContact;
        }
    }
}
