package com.selnerio.esh.activity.common;

/**
 * 选择发货产品: products to ship, ticked several at a time and returned under "Data".
 */
public class ChooseProductMultipleAndBomActivity extends ChooseProductMultipleActivity {

    @Override
    protected String checkedKey() {
        return "data";
    }
}
