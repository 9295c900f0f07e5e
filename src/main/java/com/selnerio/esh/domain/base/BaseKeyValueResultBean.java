package com.selnerio.esh.domain.base;

import com.selnerio.esh.base.BaseResponse;

import java.util.List;

/**
 * Server reply whose ResultValue is a list of key/value pairs.
 */
public class BaseKeyValueResultBean extends BaseResponse<List<BaseKeyValueBean>> {
}
