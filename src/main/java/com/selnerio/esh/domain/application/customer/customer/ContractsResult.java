package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.domain.application.customer.contact.ConstractInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ContractsResult extends BaseResponse<List<ConstractInfo>> {

}
