/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), not the real library, which no
 * registry serves in this package. A vertical layout around one content view: pulling the content down
 * past its top calls the listener's refresh (b), pulling it up past its end calls its load-more (a)
 * when load-more is on; the header or footer shows until the app calls c() or a(). Only the members the
 * app calls, under the names it calls them by.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final int touchSlop;
    private View header;
    private View footer;
    private View content;
    private OnRefreshLoadMoreListener listener;
    private boolean loadMoreEnabled = true;
    private boolean loadMoreOnReachingEnd;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.height = 0;
            params.weight = 1;
        }
    }

    public SmartRefreshLayout setRefreshHeader(View header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** Turns loading more on or off. */
    public SmartRefreshLayout f(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /** Whether reaching the content's end is enough to load more, without pulling further. */
    public SmartRefreshLayout g(boolean enabled) {
        loadMoreOnReachingEnd = enabled;
        return this;
    }

    /** Ends a refresh. */
    public SmartRefreshLayout c() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    /** Ends a load-more. */
    public SmartRefreshLayout a() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return dy > touchSlop && canRefresh() || dy < -touchSlop && canLoadMore();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            int pull = touchSlop * 4;
            if (dy > pull && canRefresh()) {
                refreshing = true;
                if (header != null) {
                    header.setVisibility(VISIBLE);
                }
                listener.b(this);
            } else if ((dy < -pull || loadMoreOnReachingEnd && dy < -touchSlop) && canLoadMore()) {
                loading = true;
                if (footer != null) {
                    footer.setVisibility(VISIBLE);
                }
                listener.a(this);
            }
        }
        return true;
    }

    private boolean canRefresh() {
        return listener != null && !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return listener != null && loadMoreEnabled && !refreshing && !loading
                && (content == null || !content.canScrollVertically(1));
    }
}
