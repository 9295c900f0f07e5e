/*
 * Wraps the permission flags in a BaseResponse. Each flag is a primitive boolean, so a flag
 * missing from the reply reads as false, which means denied.
 */
package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getProductPermissions: what the user may do with product files, BOMs and service plans.
 */
public class ProductPermissions extends BaseResponse<ProductPermissions.ResultValueEntity> {

    /**
     * Serializable, so the whole set of flags can be put into an Intent or Bundle as one extra.
     */
    public static class ResultValueEntity implements Serializable {

        private boolean CanCreateProduct;
        private boolean CanDeleteProduct;
        private boolean CanEditProduct;
        private boolean CanCreateServicePlan;
        private boolean CanEditProductBom;
        private boolean CanViewProductBom;
        private boolean CanViewServicePlan;

        public boolean getCanCreateProduct() {
            return CanCreateProduct;
        }

        public boolean getCanDeleteProduct() {
            return CanDeleteProduct;
        }

        public boolean getCanEditProduct() {
            return CanEditProduct;
        }

        /**
         * The create, edit and delete product flags use the get prefix, and the four from here on
         * use is. Callers must use the names as declared.
         */
        public boolean isCanCreateServicePlan() {
            return CanCreateServicePlan;
        }

        public boolean isCanEditProductBom() {
            return CanEditProductBom;
        }

        public boolean isCanViewProductBom() {
            return CanViewProductBom;
        }

        public boolean isCanViewServicePlan() {
            return CanViewServicePlan;
        }

    }
}
