/*
 * A group of nations; each has its Chinese and its English name.
 */
package com.selnerio.esh.domain.workorder;

import java.util.List;

/**
 * Country is the only field; it is null until set.
 */
public class NationInfo {
    private List<NationNameInfo> Country;

    public List<NationNameInfo> getCountry() {
        return Country;
    }

    public void setCountry(List<NationNameInfo> Country) {
        this.Country = Country;
    }

    /**
     * Being Serializable, a single name pair can be put into a Bundle or an Intent extra on its
     * own, without the surrounding NationInfo.
     */
    public static class NationNameInfo implements java.io.Serializable {
        private String Cn;
        private String Name;

        public String getCn() {
            return Cn;
        }

        public void setCn(String Cn) {
            this.Cn = Cn;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
