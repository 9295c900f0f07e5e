/*
 * Plain holder for one sign record's display values, all kept as strings, plus a boolean isContain
 * flag that starts false; nothing here formats or checks the values.
 */
package com.selnerio.esh.domain.workorder;

public class SignRecordsInfo {
    /**
     * Day and month are stored separately as strings, so no calendar check ties them together
     * here.
     */
    private String signDay;
    private String signMonth;
    private String SignTypeName;
    private String signAddress;
    private String signTime;
    private String signTitle;

    public boolean isContain() {
        return isContain;
    }

    public void setContain(boolean contain) {
        isContain = contain;
    }

    /**
     * Declared after its accessors, which Java allows; as a primitive boolean it is false until
     * setContain is called.
     */
    private boolean isContain;

    public SignRecordsInfo() {

    }

    public String getSignDay() {
        return signDay;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }

    public String getSignMonth() {
        return signMonth;
    }

    public void setSignMonth(String signMonth) {
        this.signMonth = signMonth;
    }


    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;

    }
}
