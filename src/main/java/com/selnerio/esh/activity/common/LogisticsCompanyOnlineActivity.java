package com.selnerio.esh.activity.common;

import com.selnerio.esh.activity.application.accessory.netallocation.AllocationCompanyOnlineActivity;

/**
 * 选择物流公司: the online express companies, searchable; the tapped one is returned under "list".
 */
public class LogisticsCompanyOnlineActivity extends AllocationCompanyOnlineActivity {
}
