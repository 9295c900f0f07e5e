/*
 * Stand-in for Baidu trace's OnCustomAttributeListener (com.baidu.trace.model), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.trace.model;

public interface OnCustomAttributeListener {
}
