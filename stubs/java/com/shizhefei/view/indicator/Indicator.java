/*
 * Stand-in for ViewPagerIndicator's Indicator (com.shizhefei.view.indicator), not the real library,
 * which no registry serves: a row of tabs made by an adapter, one of them selected. Only the members
 * the app calls.
 */
package com.shizhefei.view.indicator;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ColorBar;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setScrollBar(ColorBar scrollBar);

    /** Makes one view per tab. */
    abstract class IndicatorAdapter {
        private final DataSetObservable observable = new DataSetObservable();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        void registerObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        void unregisterObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }

    /** Told of a tap on a tab; returning true keeps the selection where it was. */
    interface OnIndicatorItemClickListener {
        boolean onItemClick(View clickItemView, int position);
    }
}
