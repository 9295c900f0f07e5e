/*
 * Mutable holder of product file filter conditions, with one getter and setter per criterion and
 * no validation. Six criteria are multi-choice lists of strings, area and procategoryid are single
 * strings, and the rest are five date ranges, each a pair ending in 1 and 2. Unset fields stay
 * null, and every value is returned exactly as it was set.
 */
package com.selnerio.esh.domain.application.customer.product;

import java.util.List;

/**
 * 产品档案筛选条件: what the product filter popup sends as the condition; a second instance holds the
 * chosen names for the labels.
 */
public class ProductFileFilterPostBean {

    /**
     * List setters keep the caller's list, not a copy. A list shared with another instance or
     * reused by the caller carries its later changes into this bean.
     */
    private List<String> productlist;
    private List<String> warrantytypelist;
    private List<String> warrantyperiodlist;
    private List<String> guaranteedstatelist;
    private List<String> customerlist;
    private List<String> projectlist;
    /**
     * area and procategoryid each take one string, so only a single area or category can be
     * chosen, while products and customers allow several.
     */
    private String area;
    private String procategoryid;
    /**
     * Nothing here decides which member of a date pair is the lower bound or checks the format. A
     * installationdate1 set to a later day than installationdate2 is kept as is.
     */
    private String installationdate1;
    private String installationdate2;
    /**
     * warrantyend1 and warrantyend2 form a range separate from warrantytypelist and
     * warrantyperiodlist, so a date range and list choices can be set together.
     */
    private String warrantyend1;
    private String warrantyend2;
    private String exfactorydate1;
    private String exfactorydate2;
    private String manufacturedate1;
    private String manufacturedate2;
    private String purchasedate1;
    private String purchasedate2;

    public List<String> getProductlist() {
        return productlist;
    }

    public void setProductlist(List<String> productlist) {
        this.productlist = productlist;
    }

    public List<String> getWarrantytypelist() {
        return warrantytypelist;
    }

    public void setWarrantytypelist(List<String> warrantytypelist) {
        this.warrantytypelist = warrantytypelist;
    }

    public List<String> getWarrantyperiodlist() {
        return warrantyperiodlist;
    }

    public void setWarrantyperiodlist(List<String> warrantyperiodlist) {
        this.warrantyperiodlist = warrantyperiodlist;
    }

    public List<String> getGuaranteedstatelist() {
        return guaranteedstatelist;
    }

    public void setGuaranteedstatelist(List<String> guaranteedstatelist) {
        this.guaranteedstatelist = guaranteedstatelist;
    }

    public List<String> getCustomerlist() {
        return customerlist;
    }

    public void setCustomerlist(List<String> customerlist) {
        this.customerlist = customerlist;
    }

    /**
     * Accessor casing varies, as getprojectlist and getexfactorydate1 beside getProductlist and
     * getInstallationdate1 show, so callers must use each exact name.
     */
    public List<String> getprojectlist() {
        return projectlist;
    }

    public void setprojectlist(List<String> projectlist) {
        this.projectlist = projectlist;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProcategoryid() {
        return procategoryid;
    }

    public void setProcategoryid(String procategoryid) {
        this.procategoryid = procategoryid;
    }

    public String getInstallationdate1() {
        return installationdate1;
    }

    public void setInstallationdate1(String installationdate1) {
        this.installationdate1 = installationdate1;
    }

    public String getInstallationdate2() {
        return installationdate2;
    }

    public void setInstallationdate2(String installationdate2) {
        this.installationdate2 = installationdate2;
    }

    public String getWarrantyend1() {
        return warrantyend1;
    }

    public void setWarrantyend1(String warrantyend1) {
        this.warrantyend1 = warrantyend1;
    }

    public String getWarrantyend2() {
        return warrantyend2;
    }

    public void setWarrantyend2(String warrantyend2) {
        this.warrantyend2 = warrantyend2;
    }

    public String getexfactorydate1() {
        return exfactorydate1;
    }

    public void setexfactorydate1(String exfactorydate1) {
        this.exfactorydate1 = exfactorydate1;
    }

    public String getexfactorydate2() {
        return exfactorydate2;
    }

    public void setexfactorydate2(String exfactorydate2) {
        this.exfactorydate2 = exfactorydate2;
    }

    public String getmanufacturedate1() {
        return manufacturedate1;
    }

    public void setmanufacturedate1(String manufacturedate1) {
        this.manufacturedate1 = manufacturedate1;
    }

    public String getmanufacturedate2() {
        return manufacturedate2;
    }

    public void setmanufacturedate2(String manufacturedate2) {
        this.manufacturedate2 = manufacturedate2;
    }

    public String getpurchasedate1() {
        return purchasedate1;
    }

    public void setpurchasedate1(String purchasedate1) {
        this.purchasedate1 = purchasedate1;
    }

    public String getpurchasedate2() {
        return purchasedate2;
    }

    public void setpurchasedate2(String purchasedate2) {
        this.purchasedate2 = purchasedate2;
    }
}
