package com.selnerio.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One field of a dynamic form: its title, the id and value it submits under, its field type from
 * the server, and whether it is typed in (or chosen) and required.
 */
public class BaseView extends LinearLayout {

    protected String itemText;      //标题
    private String submitID;        //提交的字段ID
    private String submitText;      //提交的值
    private int filedType;          //字段类型
    private int inputType;          //输入类型，如邮箱
    private boolean input;          //输入项(否则为选择项)
    private boolean required;       //必填

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getItemTitleText() {
        return itemText;
    }

    public void setItemTitleText(String text) {
        this.itemText = text;
    }

    public String getSubmitID() {
        return submitID;
    }

    public void setSubmitID(String submitID) {
        this.submitID = submitID;
    }

    public String getSubmitText() {
        return submitText;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public int getFiledType() {
        return filedType;
    }

    public void setFiledType(int filedType) {
        this.filedType = filedType;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
