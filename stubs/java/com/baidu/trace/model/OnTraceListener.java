/*
 * Stand-in for Baidu trace's OnTraceListener (com.baidu.trace.model), not the real library, which no registry serves.
 * Told how starting and stopping the trace and the gathering went (status 0 is success).
 */
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageNo, PushMessage message);

    void onInitBOSCallback(int status, String message);
}
