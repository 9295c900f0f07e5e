/*
 * Stand-in for Baidu trace's EntityListResponse (com.baidu.trace.api.entity), not the real library, which no registry serves.
 * One page of entities and how many match in all.
 */
package com.baidu.trace.api.entity;

import java.util.List;

public class EntityListResponse {
    private final List<EntityInfo> entities;
    private final int total;

    EntityListResponse(List<EntityInfo> entities, int total) {
        this.entities = entities;
        this.total = total;
    }

    public List<EntityInfo> getEntities() {
        return entities;
    }

    public int getTotal() {
        return total;
    }

    /** Pages the matching entities, keyed to the request's filter. */
    public static EntityListResponse answer(EntityListRequest request, List<EntityInfo> known) {
        List<EntityInfo> matching = new java.util.ArrayList<>();
        for (EntityInfo entity : known) {
            boolean active = entity.locTime >= request.filter.activeTime;
            boolean columnsMatch = entity.columns.entrySet().containsAll(request.filter.columns.entrySet());
            if (active && columnsMatch) {
                matching.add(entity);
            }
        }
        int from = Math.min((request.pageIndex - 1) * request.pageSize, matching.size());
        int to = Math.min(from + request.pageSize, matching.size());
        return new EntityListResponse(new java.util.ArrayList<>(matching.subList(from, to)), matching.size());
    }
}
