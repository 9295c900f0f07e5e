package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import java.util.List;

/**
 * Reply of getCustomerContacts: one page of a customer's contacts.
 */
public class ContractsResult extends BaseResponse<List<ConstractInfo>> {

}
