package com.selnerio.esh.activity.common;

/**
 * 选择退料产品: products to return, ticked several at a time and returned under "Data".
 */
public class ChooseProductMultipleReturnActivity extends ChooseProductMultipleActivity {

    @Override
    protected String checkedKey() {
        return "checkedProductFlag";
    }
}
