package com.selnerio.esh.activity.common;

/**
 * 选择仓库产品: the products held in one warehouse ("warehouseId"), ticked several at a time and
 * returned under "Data".
 */
public class ChooseProductCategoryNumActivity extends ChooseProductMultipleActivity {
}
