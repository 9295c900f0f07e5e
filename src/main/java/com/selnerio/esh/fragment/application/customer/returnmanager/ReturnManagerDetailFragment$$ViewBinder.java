/*
 * Binds ReturnManagerDetailFragment's list_view field to the XListView in its layout and clears
 * that field again on unbind. bind creates the unbinder first, then fills target.list_view, and
 * returns the unbinder, which keeps the target until unbind is called.
 */
package com.selnerio.esh.fragment.application.customer.returnmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ReturnManagerDetailFragment$$ViewBinder<T extends ReturnManagerDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        // The cast throws ClassCastException if the layout's view is not an XListView.
        target.list_view = (XListView) view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ReturnManagerDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearBindings(this.target);
                this.target = null;
            }
        }

        protected void clearBindings(T target) {
            target.list_view = null;
        }
    }
}
