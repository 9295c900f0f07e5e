/*
 * Stand-in for Baidu trace's LBSTraceClient (com.baidu.trace), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.trace;

public class LBSTraceClient {
}
