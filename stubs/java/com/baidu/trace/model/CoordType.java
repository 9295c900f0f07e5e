/*
 * Stand-in for Baidu trace's CoordType (com.baidu.trace.model), not the real library, which no registry serves.
 * The coordinate system of answered points.
 */
package com.baidu.trace.model;

public enum CoordType {
    bd09ll
}
