package com.selnerio.esh.domain.application.customer.project;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerProjectFilterPostBean {

    private String Acceptancedate1;
    private String Acceptancedate2;
    private String Area;
    private List<String> Customerlist;
    private String Deliverydate1;
    private String Deliverydate2;
    private List<String> Guaranteedstatelist;
    private List<String> Projecttypelist;
    private String Warrantyend1;
    private String Warrantyend2;
    private List<String> Warrantyperiodlist;
    private List<String> Warrantytypelist;

    public String getAcceptancedate1() {
        return Acceptancedate1;
    }

    public String getAcceptancedate2() {
        return Acceptancedate2;
    }

    public String getArea() {
        return Area;
    }

    public List<String> getCustomerlist() {
        return Customerlist;
    }

    public String getDeliverydate1() {
        return Deliverydate1;
    }

    public String getDeliverydate2() {
        return Deliverydate2;
    }

    public List<String> getGuaranteedstatelist() {
        return Guaranteedstatelist;
    }

    public List<String> getProjecttypelist() {
        return Projecttypelist;
    }

    public String getWarrantyend1() {
        return Warrantyend1;
    }

    public String getWarrantyend2() {
        return Warrantyend2;
    }

    public List<String> getWarrantyperiodlist() {
        return Warrantyperiodlist;
    }

    public List<String> getWarrantytypelist() {
        return Warrantytypelist;
    }
}
