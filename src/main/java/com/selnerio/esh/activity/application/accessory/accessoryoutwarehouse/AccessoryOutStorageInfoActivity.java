package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoActivity;

/**
 * 备件出库明细: a warehouse, then the search of its itemised stock-out records.
 */
public class AccessoryOutStorageInfoActivity extends AccessoryInStorageInfoActivity {

    @Override
    protected String getTitleText() {
        return "备件出库明细";
    }

    @Override
    protected Class<?> getSearchActivity() {
        return AccessoryOutStorageInfoSearchActivity.class;
    }
}
