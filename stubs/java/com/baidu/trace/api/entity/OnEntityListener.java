/*
 * Stand-in for Baidu trace's OnEntityListener (com.baidu.trace.api.entity), not the real library, which no registry serves.
 * Told of entity query answers.
 */
package com.baidu.trace.api.entity;

public abstract class OnEntityListener {
    public void onEntityListCallback(EntityListResponse response) {
    }
}
