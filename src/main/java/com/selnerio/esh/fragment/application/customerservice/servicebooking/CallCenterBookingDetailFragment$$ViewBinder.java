/*
 * Binds and unbinds CallCenterBookingDetailFragment's list_view: bind looks up the view for one
 * resource id, casts it to XListView and stores it on the target, and the InnerUnbinder it returns
 * sets the field back to null when its unbind() is called.
 */
package com.selnerio.esh.fragment.application.customerservice.servicebooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CallCenterBookingDetailFragment$$ViewBinder<T extends CallCenterBookingDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
        finder.castView(view, R.id.listView, "field 'list_view'");
        target.list_view = (XListView) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterBookingDetailFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The first call sets target to null, so a second call throws instead of clearing
            // again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null every field that bind sets, so each new binding needs a matching line here.
         */
        protected void clearFields(T target) {
            target.list_view = null;
        }
    }
}
