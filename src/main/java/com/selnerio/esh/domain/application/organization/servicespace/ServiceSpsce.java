/*
 * Holds the service spaces a user belongs to, one ServiceSpaceItem each with its ID, name,
 * organization ID, logo, edition name and three flags for default, expired and disabled.
 */
package com.selnerio.esh.domain.application.organization.servicespace;

import java.util.List;

/**
 * 用户所在的服务空间列表
 */
public class ServiceSpsce {

    private int ResultCode;
    private String ErrorMsg;
    private List<ServiceSpaceItem> ResultValue;

    public List<ServiceSpaceItem> getResultValue() {
        return ResultValue;
    }

    public static class ServiceSpaceItem {

        private String ID;
        private String ServiceSpaceName;
        private String OrganizationID;
        private String Logo;
        private String EditionName;
        /**
         * The three flags are read through isDefaulted, isExpire and isDisable, whose names drop
         * the Is of the fields; each is false when the reply omits it.
         */
        private boolean IsDefaulted;
        private boolean IsExpire;
        private boolean IsDisable;

        public String getID() {
            return ID;
        }

        public String getServiceSpaceName() {
            return ServiceSpaceName;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public String getLogo() {
            return Logo;
        }

        public String getEditionName() {
            return EditionName;
        }

        public boolean isDefaulted() {
            return IsDefaulted;
        }

        public boolean isExpire() {
            return IsExpire;
        }

        public boolean isDisable() {
            return IsDisable;
        }
    }
}
