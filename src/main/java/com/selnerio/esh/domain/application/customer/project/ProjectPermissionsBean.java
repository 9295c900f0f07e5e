package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ProjectPermissionsBean extends BaseResponse<ProjectPermissionsBean.ResultValueBean> {


    public static class ResultValueBean implements Serializable {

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
