/*
 * Binds the progress screen's xlist_view and title_layout fields through ButterKnife's ViewBinder.
 * Each id goes through finder.findRequiredView and castView, then a cast that throws ClassCastException on a
 * mismatched view type. No click listeners are set, so the unbinder only nulls the two fields.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class CustomerSettlementFormDetailProgressActivity$$ViewBinder<T extends CustomerSettlementFormDetailProgressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        // Both activity fields must stay non-private, because they are assigned here from the same
        // package.
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
        finder.castView(view, R.id.title_layout, "field 'title_layout'");
        target.title_layout = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerSettlementFormDetailProgressActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target already null and throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target){
            target.xlist_view = null;
            target.title_layout = null;
        }
	}
}
