/*
 * Binds SettlementActivity's list view and title layout to mListView and tl, requiring both views.
 * It returns an unbinder that nulls both fields again.
 */
package com.selnerio.esh.activity.common;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class SettlementActivity$$ViewBinder<T extends SettlementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The list is bound first and the title second, and each lookup fails if its view is
        // missing.
        view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        finder.castView(view, R.id.list_view, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SettlementActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);

            target = null;
        }

        /**
         * Both fields are dropped, so the activity no longer holds the views after unbinding.
         */
        protected void releaseFields(T target) {
            target.mListView = null;
            target.tl = null;
        }
    }
}
