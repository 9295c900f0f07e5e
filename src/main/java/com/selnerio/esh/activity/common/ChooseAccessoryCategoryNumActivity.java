package com.selnerio.esh.activity.common;

/**
 * 选择仓库配件: the accessory catalogue of one warehouse ("warehouseId"), with the stock held;
 * returns the ticked accessories under "Data".
 */
public class ChooseAccessoryCategoryNumActivity extends ChooseAccessoryParActivity {
}
