/*
 * Stand-in for Baidu trace's EntityListResponse (com.baidu.trace.api.entity), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.trace.api.entity;

public class EntityListResponse {
}
