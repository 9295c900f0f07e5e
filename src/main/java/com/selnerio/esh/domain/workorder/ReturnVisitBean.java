/*
 * One field of the return-visit form: its type, name, options, whether it shows and is required, and its value.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.KeyValueBean;
import java.util.List;

/**
 * One form field. Options holds its choices, and Value and DisplayText hold what was entered.
 */
public class ReturnVisitBean {
    private String ID;
    private String Name;
    /**
     * The spelling FiledType is kept as it stands; this class gives the int no meaning, and it
     * reads 0 when never set.
     */
    private int FiledType;
    /**
     * IsShow and IsRequired are booleans, so both read false when never set; their getters are
     * isIsShow and isIsRequired.
     */
    private boolean IsShow;
    private boolean IsRequired;
    /**
     * Value and DisplayText are kept apart, so what is stored and what is shown for a field can
     * differ.
     */
    private String Value;
    private String DisplayText;
    /**
     * Choices as KeyValueBean pairs; null when the reply gives none.
     */
    private List<KeyValueBean> Options;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getFiledType() {
        return FiledType;
    }

    public void setFiledType(int FiledType) {
        this.FiledType = FiledType;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public boolean isIsRequired() {
        return IsRequired;
    }

    public void setIsRequired(boolean IsRequired) {
        this.IsRequired = IsRequired;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getDisplayText() {
        return DisplayText;
    }

    public void setDisplayText(String DisplayText) {
        this.DisplayText = DisplayText;
    }

    public List<KeyValueBean> getOptions() {
        return Options;
    }

    public void setOptions(List<KeyValueBean> Options) {
        this.Options = Options;
    }
}
