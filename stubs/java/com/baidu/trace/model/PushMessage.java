/*
 * Stand-in for Baidu trace's PushMessage (com.baidu.trace.model), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.trace.model;

public class PushMessage {
}
