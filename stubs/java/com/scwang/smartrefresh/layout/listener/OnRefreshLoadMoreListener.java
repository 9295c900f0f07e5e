/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout.listener),
 * not the real library, which no registry serves in this package. The app's listeners implement these
 * two methods under these names: a asks for the next page, b reloads from the first.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** Load more: the content was pulled up past its end. */
    void a(@NonNull RefreshLayout refreshLayout);

    /** Refresh: the content was pulled down past its top. */
    void b(@NonNull RefreshLayout refreshLayout);
}
