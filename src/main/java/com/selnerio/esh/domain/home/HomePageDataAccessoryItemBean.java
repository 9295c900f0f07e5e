/*
 * Holds one row of display data: a Name and SubName, two description strings, a string Value and
 * SubValue, and a numeric Difference, each set and read independently.
 */
package com.selnerio.esh.domain.home;

public class HomePageDataAccessoryItemBean {
    private String Description1;
    private String Description2;
    private String Name;
    private String SubName;
    private String SubValue;
    /**
     * The only numeric field; when never set it reads as 0.0, which looks the same as a real zero.
     */
    private double Difference;
    private String Value;

    public String getDescription1() {
        return Description1;
    }

    public String getDescription2() {
        return Description2;
    }

    public String getName() {
        return Name;
    }

    public String getSubName() {
        return SubName;
    }

    public String getSubValue() {
        return SubValue;
    }

    public double getDifference() {
        return Difference;
    }

    public String getValue() {
        return Value;
    }

    /**
     * The parameter is named Description, but the value is stored in Description1; Description2
     * has its own setter.
     */
    public void setDescription1(String Description) {
        this.Description1 = Description;
    }

    public void setDescription2(String Description2) {
        this.Description2 = Description2;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSubName(String SubName) {
        this.SubName = SubName;
    }

    public void setSubValue(String SubValue) {
        this.SubValue = SubValue;
    }

    public void setDifference(double Difference) {
        this.Difference = Difference;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
