/*
 * Stand-in for Baidu trace's OnCustomAttributeListener (com.baidu.trace.model), not the real library, which no registry serves.
 * Asked for the attributes stored with each gathered point.
 */
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
