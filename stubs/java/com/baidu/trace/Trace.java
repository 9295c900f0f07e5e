/*
 * Stand-in for Baidu trace's Trace (com.baidu.trace), not the real library, which no registry serves.
 * The trace of one entity (a person) within a trace service.
 */
package com.baidu.trace;

import android.app.Notification;

public class Trace {
    final long serviceId;
    String entityName;

    public Trace(long serviceId, String entityName) {
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    /** The notification the real service shows while gathering; there is no such service here. */
    public void setNotification(Notification notification) {
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }
}
