/*
 * Gathers the values for a list request: province, city, city_area and area strings plus a list of
 * type strings. Each is stored exactly as set and is null until set.
 */
package com.selnerio.esh.domain.application.organization.servicenet;

import java.util.List;

public class ServiceNetLstPostBean {
    private String city;

    private String city_area;

    private String area;

    private String province;

    /**
     * The field is named typelist while its accessors are getTypeList and setTypeList. Anything
     * that maps by field name and anything that maps by accessor name will therefore see different
     * names.
     */
    private List<String> typelist;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCity_area() {
        return city_area;
    }

    public String getProvince() {
        return province;
    }

    public List<String> getTypeList() {
        return typelist;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTypeList(List<String> typelist) {
        this.typelist = typelist;
    }
}
