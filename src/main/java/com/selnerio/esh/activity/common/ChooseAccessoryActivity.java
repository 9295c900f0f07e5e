package com.selnerio.esh.activity.common;

/**
 * 选择配件: the accessory catalogue chooser the stock, allocation, settlement and fault screens
 * open; it returns the ticked accessories under "Data".
 */
public class ChooseAccessoryActivity extends ChooseAccessoryParActivity {
}
