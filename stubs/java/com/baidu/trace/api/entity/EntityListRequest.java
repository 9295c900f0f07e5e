/*
 * Stand-in for Baidu trace's EntityListRequest (com.baidu.trace.api.entity), not the real library, which no registry serves.
 * One page of an entity list query.
 */
package com.baidu.trace.api.entity;

import com.baidu.trace.model.CoordType;

public class EntityListRequest {
    final long serviceId;
    final FilterCondition filter;
    final int pageIndex;
    final int pageSize;

    public EntityListRequest(int tag, long serviceId, FilterCondition filter, CoordType coordType, int pageIndex, int pageSize) {
        this.serviceId = serviceId;
        this.filter = filter;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
