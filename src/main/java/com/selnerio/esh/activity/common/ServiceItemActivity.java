package com.selnerio.esh.activity.common;

/**
 * 选择服务项目: the service items of a product category, returned ticked under "Data".
 */
public class ServiceItemActivity extends ChooseServiceByOrderActivity {
}
