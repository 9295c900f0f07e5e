/*
 * Turns the project permission reply into four boolean flags. Each flag is primitive, so one
 * missing from the reply reads as false.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;

/**
 * Reply of getProjectPermissions: what the user may do with projects.
 */
public class ProjectPermissionsBean extends BaseResponse<ProjectPermissionsBean.ResultValueBean> {

    public static class ResultValueBean implements Serializable {

        /**
         * This CanCreateProduct comes from the project reply and is separate from the flag of the
         * same name in ProductPermissions; the two can differ.
         */
        private boolean CanCreateProduct;
        private boolean CanCreateProject;
        private boolean CanDeleteProject;
        private boolean CanEditProject;

        public boolean isCanCreateProduct() {
            return CanCreateProduct;
        }

        public boolean isCanCreateProject() {
            return CanCreateProject;
        }

        public boolean isCanDeleteProject() {
            return CanDeleteProject;
        }

        public boolean isCanEditProject() {
            return CanEditProject;
        }

    }
}
