package com.selnerio.esh.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view whose screen takes refresh and load-more calls like XListView's. */
public class XScrollView extends ScrollView {

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface IXScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
