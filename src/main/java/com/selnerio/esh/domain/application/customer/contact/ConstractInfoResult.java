package com.selnerio.esh.domain.application.customer.contact;

import com.selnerio.esh.base.BaseResponse;

/**
 * Reply of getCustomerContact: one contact.
 */
public class ConstractInfoResult extends BaseResponse<ConstractInfo> {
}
