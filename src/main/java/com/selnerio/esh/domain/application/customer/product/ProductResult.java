package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * Reply of the product file list: one page of product files.
 */
public class ProductResult extends BaseResponse<List<ProductInfo>> {

    public List<ProductInfo> getProductInfos() {
        return getResultValue();
    }
}
