/*
 * Holds one line item with brand, code, count, ID, name, number, price, product fields, project
 * name, spec, type and unit, each with a plain getter and setter. It has no nested types and no
 * logic; values are kept exactly as set.
 */
package com.selnerio.esh.domain.workorder;

public class CeBean {

    /**
     * Brand :
     * Code :
     * Count : 0
     * ID : string
     * Name : string
     * Number : 1
     * Price :
     * ProductName :
     * ProductType :
     * ProjectName : string
     * Spec :
     * Type : 1
     * Unit : 个
     */

    private String Brand;
    private String Code;
    /**
     * Count is the only numeric field; it reads 0 when never set.
     */
    private int Count;
    private String ID;
    private String Name;
    /**
     * A string even though the sample shows 1, so any arithmetic needs parsing, and an empty or
     * non-numeric value must be handled by the caller.
     */
    private String Number;
    /**
     * Also a string, empty in the sample; converting it to a number is left to callers, who must
     * allow for empty text.
     */
    private String Price;
    private String ProductName;
    private String ProductType;
    private String ProjectName;
    private String Spec;
    /**
     * Like Number, a string although the sample value is numeric.
     */
    private String Type;
    private String Unit;

    public String getBrand() {
        return Brand;
    }

    public String getCode() {
        return Code;
    }

    public int getCount() {
        return Count;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public String getPrice() {
        return Price;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductType() {
        return ProductType;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getSpec() {
        return Spec;
    }

    public String getType() {
        return Type;
    }

    public String getUnit() {
        return Unit;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
}
