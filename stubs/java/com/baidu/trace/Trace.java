/*
 * Stand-in for Baidu trace's Trace (com.baidu.trace), not the real library, which no registry serves. Only the
 * members the app calls.
 */
package com.baidu.trace;

public class Trace {
}
