/*
 * Binds and unbinds CallCenterBookingOrderFragment's two views: bind looks up mXListView and then
 * ll_no_per by resource id, casts them to XListView and LinearLayout, and stores them on the
 * target. The InnerUnbinder it returns nulls both fields when its unbind() is called, and it can do so
 * only once.
 */
package com.selnerio.esh.fragment.application.customerservice.servicebooking;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CallCenterBookingOrderFragment$$ViewBinder<T extends CallCenterBookingOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.listView, "field 'mXListView'");
        finder.castView(view, R.id.listView, "field 'mXListView'");
        target.mXListView = (XListView) view;
        // The same view variable is reused for the second lookup, this time for the empty-state
        // layout.
        view = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
        finder.castView(view, R.id.ll_no_per, "field 'll_no_per'");
        target.ll_no_per = (LinearLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterBookingOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The first call sets target to null, so a second call throws instead of clearing the
            // fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Must null every field that bind assigns; adding a binding needs a matching line here.
         */
        protected void clearFields(T target) {
            target.mXListView = null;
            target.ll_no_per = null;
        }
    }
}
