/*
 * Binds the allocation list screen's three views to its fields and clears them again on unbind.
 * bind looks up each view by id, checks its type and assigns it. The returned unbinder keeps the
 * activity so unbind can null those fields, and it refuses a second unbind.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class WorkOrderAllocationListActivity$$ViewBinder<T extends WorkOrderAllocationListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
        // gets the same target.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, and castView checks the type before the cast below.
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
        finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
        target.xlist_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass binder can return its own InnerUnbinder that
     * releases more views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderAllocationListActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so calling unbind twice throws instead
            // of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.rl = null;
            target.xlist_view = null;
            target.tl = null;
        }
    }
}
