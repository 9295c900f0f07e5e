/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api), not the real
 * library, which no registry serves in this package: the layout handed to the refresh listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
