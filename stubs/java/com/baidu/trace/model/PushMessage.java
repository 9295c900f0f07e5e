/*
 * Stand-in for Baidu trace's PushMessage (com.baidu.trace.model), not the real library, which no registry serves.
 * A message pushed by the trace service; this stand-in pushes none.
 */
package com.baidu.trace.model;

public class PushMessage {
}
