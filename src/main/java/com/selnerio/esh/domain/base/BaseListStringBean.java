package com.selnerio.esh.domain.base;

import com.selnerio.esh.base.BaseResponse;

import java.util.List;

/**
 * Server reply whose ResultValue is a list of strings (e.g. uploaded file paths).
 */
public class BaseListStringBean extends BaseResponse<List<String>> {
}
