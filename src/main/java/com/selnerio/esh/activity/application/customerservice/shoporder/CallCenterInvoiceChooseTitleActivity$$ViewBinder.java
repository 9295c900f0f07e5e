/*
 * Finds the required list_view in the source, casts it and stores it on the activity, then returns
 * an unbinder that holds the activity. Calling unbind nulls list_view and drops the unbinder's
 * reference to the activity.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CallCenterInvoiceChooseTitleActivity$$ViewBinder<T extends CallCenterInvoiceChooseTitleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    /**
     * Protected factory, so a subclass can supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CallCenterInvoiceChooseTitleActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call always throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            this.target = null;
        }

        protected void clearFields(T target) {
            target.list_view = null;
        }
    }
}
