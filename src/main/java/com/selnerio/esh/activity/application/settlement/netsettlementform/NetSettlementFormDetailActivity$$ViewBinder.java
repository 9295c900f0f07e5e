/*
 * Looks up the list, filter bar, bar text and title layout by id and assigns them to the
 * activity's fields, then routes taps on tv_cancle to onViewClicked. The returned unbinder nulls
 * those fields and removes that click listener. A second unbind throws IllegalStateException,
 * because the first call clears target.
 */
package com.selnerio.esh.activity.application.settlement.netsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class NetSettlementFormDetailActivity$$ViewBinder<T extends NetSettlementFormDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
        // Kept in the unbinder so that clearViews can detach its listener later.
        unbinder.clickedView = view;
        // ButterKnife's debouncing listener drops taps that arrive while a click is already being
        // handled, so one tap runs one reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        return unbinder;
    }

    /**
     * Subclasses can override this to return their own unbinder for the same target.
     */
    protected InnerUnbinder<T> createUnbinder(T target){
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends NetSettlementFormDetailActivity> implements Unbinder {

        private T target;
        View clickedView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Called by unbind before target is nulled, since it clears fields on that activity.
         */
        protected void clearViews(T target) {
            target.list_view = null;
            target.ll_show = null;
            target.tv_show = null;
            target.tl = null;

            clickedView.setOnClickListener(null);
        }
    }
}
