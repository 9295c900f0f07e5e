/*
 * Models a page of attached files as read-only rows, each giving a display name, a creation time,
 * a stored path and an ID.
 */
package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the file lists (customer, contract, project, product file): one page of files.
 */
public class ProjectFileBean extends BaseResponse<List<ProjectFileBean.ResultValueBean>> {

    public static class ResultValueBean implements Serializable {

        private String FileName;
        /**
         * CreateTime and FilePath are kept as the server sent them; nothing here formats the time
         * or resolves the path.
         */
        private String CreateTime;
        private String FilePath;
        private String ID;

        public String getFilePath() {
            return FilePath;
        }

        public String getID() {
            return ID;
        }

        public String getFileName() {
            return FileName;
        }

        public String getCreateTime() {
            return CreateTime;
        }
    }
}
