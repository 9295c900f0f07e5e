/*
 * Puts a header row above the list, whose inner view's height follows the finger, and a footer row
 * holding a text view. Both are added as rows that cannot be selected. onTouchEvent moves the
 * header from normal to ready to loading and starts load more on upward drags at the end; onScroll
 * can also start it automatically. headerState and loading are the shared guards: load more does
 * not start during a refresh or a running load. Each stays in progress until the screen calls
 * stopRefresh or stopLoadMore. The list registers itself as its own scroll listener and forwards
 * to the one the screen sets.
 */
package com.selnerio.esh.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * A list with pull-down refresh and pull-up (or tap, or automatic) load more. The screen gets
 * onRefresh/onLoadMore through IXListViewListener and ends each with stopRefresh/stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The header grows by the finger's movement divided by this, e.g. a 90px drag adds 50px.
     */
    private static final float OFFSET_RADIO = 1.8f; //拉动阻尼
    /**
     * Header states: NORMAL when closed or short of the threshold, READY once pulled past it,
     * LOADING while the screen refreshes.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    private LinearLayout headerView;
    private TextView headerHintView;    //下拉刷新提示
    private TextView headerTimeView;    //上次刷新时间
    private TextView footerView;        //加载更多
    /**
     * 60dp in pixels, e.g. 180px at density 3. It is also the height held open while refreshing,
     * and a quarter of it pads the footer above and below.
     */
    private int refreshHeight;          //松开即刷新的高度
    /**
     * -1 means no tracked touch; any action other than DOWN or MOVE resets it.
     */
    private float lastY = -1;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadEnable = false;
    /**
     * Keeps the footer row from being added again when setAdapter is called more than once.
     */
    private boolean footerAdded = false;
    private int headerState = STATE_NORMAL;
    private boolean loading = false;
    private IXListViewListener listener;
    private OnScrollListener scrollListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerHintView = new TextView(context);
        headerHintView.setText(R.string.xlistview_header_hint_normal);
        headerTimeView = new TextView(context);
        headerView.addView(headerHintView);
        headerView.addView(headerTimeView);
        // The list measures a row of height 0 unbounded, so the pulled height is set on the content
        // inside a wrap_content row.
        LinearLayout headerRow = new LinearLayout(context);
        headerRow.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerRow, null, false);

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.setText(R.string.xlistview_footer_hint_normal);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Calls super because this class overrides setOnScrollListener to store the screen's
        // listener instead of registering it.
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it stays the last row; inside its row a
        // hidden footer takes no room.
        if (!footerAdded) {
            footerAdded = true;
            LinearLayout footerRow = new LinearLayout(getContext());
            footerRow.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addFooterView(footerRow, null, false);
            // The footer starts visible only if pull-load was enabled before the adapter was set.
            footerView.setVisibility(pullLoadEnable ? VISIBLE : GONE);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Clearing loading lets a later re-enable start loading again.
        if (!enable) loading = false;
        footerView.setVisibility(enable ? VISIBLE : GONE);
        footerView.setText(R.string.xlistview_footer_hint_normal);
    }

    /** Loads more as soon as the last row scrolls into view. */
    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void stopRefresh() {
        headerState = STATE_NORMAL;
        headerHintView.setText(R.string.xlistview_header_hint_normal);
        // The header collapses at once, without animation.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        loading = false;
        // Clearing loading lets the next pull, tap or automatic trigger load again.
        footerView.setText(R.string.xlistview_footer_hint_normal);
    }

    public void setRefreshTime(String time) {
        headerTimeView.setText(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Not passed to super: the screen's listener gets its calls only through the forwarding in
        // the two scroll methods below.
        scrollListener = l;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        // The params are the LinearLayout.LayoutParams from the constructor; negative heights are
        // clamped to 0.
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }

    private void startLoadMore() {
        // Example: two pull-ups in a row call onLoadMore once, because loading stays true until
        // stopLoadMore.
        if (!pullLoadEnable || loading || headerState == STATE_LOADING) return;
        loading = true;
        footerView.setText(R.string.xlistview_footer_hint_loading);
        if (listener != null) listener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds lastY when no DOWN was seen since the last reset, so the first MOVE gives a delta
        // of 0 instead of a jump measured from -1.
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The pull acts only at the top of the list, and only when the header is already
                // open (so an upward drag shrinks it) or the finger moves down.
                if (pullRefreshEnable && headerState != STATE_LOADING && getFirstVisiblePosition() == 0
                        && (headerView.getHeight() > 0 || deltaY > 0)) {
                    // Example at density 1: header 40px, finger moves 36px down, giving 40 + 20 =
                    // 60, which reaches refreshHeight 60 and sets READY.
                    setHeaderHeight((int) (headerView.getHeight() + deltaY / OFFSET_RADIO));
                    headerState = headerView.getHeight() >= refreshHeight ? STATE_READY : STATE_NORMAL;
                    headerHintView.setText(headerState == STATE_READY
                            ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    // Keeps the header row at the top while it grows, and returning true stops the
                    // list from also scrolling by this move.
                    setSelection(0);
                    return true;
                }
                // An upward finger movement while the last row, the footer row, is on screen asks
                // for more.
                if (deltaY < 0 && getLastVisiblePosition() == getCount() - 1) startLoadMore();
                break;
            default:
                // UP, CANCEL and every other action end the drag.
                lastY = -1;
                if (headerState == STATE_READY) {
                    headerState = STATE_LOADING;
                    headerHintView.setText(R.string.xlistview_header_hint_loading);
                    // The header stays open at refreshHeight until the screen calls stopRefresh.
                    setHeaderHeight(refreshHeight);
                    if (listener != null) listener.onRefresh();
                } else if (headerState != STATE_LOADING) {
                    // A header released short of the threshold closes; during a refresh it stays
                    // open.
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header and footer rows. Example: first 5, visible 10, total
        // 15 gives 15 >= 15 and a load; startLoadMore's guard stops repeats while scrolling on.
        if (autoLoadEnable && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            // Listeners that implement OnXScrollListener also get onXScrolling after each scroll
            // callback.
            if (scrollListener instanceof OnXScrollListener) ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    /** Told when the list scrolls, besides the usual scroll callbacks. */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /** The screen's side of the list: a pull-down refresh and a load of the next page. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
