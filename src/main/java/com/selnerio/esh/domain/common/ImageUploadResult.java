package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 图片上传结果: reply whose ResultValue is the stored paths of the uploaded files.
 */
public class ImageUploadResult extends BaseResponse<List<String>> {
}
