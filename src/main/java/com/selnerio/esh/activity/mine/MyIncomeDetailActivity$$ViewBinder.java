/*
 * Assigns list_view and tl on a MyIncomeDetailActivity by finding required views in the given
 * source, and returns an unbinder that later nulls the same fields. bind has to run before the
 * activity reads those fields, and the returned unbinder can be used once.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class MyIncomeDetailActivity$$ViewBinder<T extends MyIncomeDetailActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected hook so that a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Simplest implementation of {@link Unbinder} that nulls target's views if {@link #unbind()} is called.
     */
    protected static class InnerUnbinder<T extends MyIncomeDetailActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind sets target to null, so a second call throws here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Must clear exactly the fields that bind assigns; a new bound field has to be nulled here
         * as well.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
