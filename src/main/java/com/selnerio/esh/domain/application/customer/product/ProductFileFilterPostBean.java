package com.selnerio.esh.domain.application.customer.product;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class ProductFileFilterPostBean {

    private String Area;
    private List<String> Customerlist;
    private List<String> Guaranteedstatelist;
    private String Installationdate1;
    private String Installationdate2;
    private String Procategoryid;
    private List<String> Productlist;
    private String Warrantyend1;
    private String Warrantyend2;
    private List<String> Warrantyperiodlist;
    private List<String> Warrantytypelist;
    private String exfactorydate1;
    private String exfactorydate2;
    private String manufacturedate1;
    private String manufacturedate2;
    private List<String> projectlist;
    private String purchasedate1;
    private String purchasedate2;

    public String getArea() {
        return Area;
    }

    public List<String> getCustomerlist() {
        return Customerlist;
    }

    public List<String> getGuaranteedstatelist() {
        return Guaranteedstatelist;
    }

    public String getInstallationdate1() {
        return Installationdate1;
    }

    public String getInstallationdate2() {
        return Installationdate2;
    }

    public String getProcategoryid() {
        return Procategoryid;
    }

    public List<String> getProductlist() {
        return Productlist;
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

    public String getexfactorydate1() {
        return exfactorydate1;
    }

    public String getexfactorydate2() {
        return exfactorydate2;
    }

    public String getmanufacturedate1() {
        return manufacturedate1;
    }

    public String getmanufacturedate2() {
        return manufacturedate2;
    }

    public List<String> getprojectlist() {
        return projectlist;
    }

    public String getpurchasedate1() {
        return purchasedate1;
    }

    public String getpurchasedate2() {
        return purchasedate2;
    }
}
