/*
 * Collects the chosen service and product categories for filtering a network settlement order's
 * details, as two lists of strings with plain accessors.
 */
package com.selnerio.esh.domain.application.settlement.netsettlementform;

import java.util.List;

/**
 * NetSettlementFormDetailFilterPostBean：接口返回的数据
 */
public class NetSettlementFormDetailFilterPostBean {

    /**
     * A null list and an empty list are different values here; nothing turns one into the other,
     * and the setters keep the caller's list object.
     */
    private List<String> Servicecategorylist;
    private List<String> Productcategorylist;

    public List<String> getServicecategorylist() {
        return Servicecategorylist;
    }

    public void setServicecategorylist(List<String> servicecategorylist) {
        Servicecategorylist = servicecategorylist;
    }

    public List<String> getProductcategorylist() {
        return Productcategorylist;
    }

    public void setProductcategorylist(List<String> productcategorylist) {
        Productcategorylist = productcategorylist;
    }
}
