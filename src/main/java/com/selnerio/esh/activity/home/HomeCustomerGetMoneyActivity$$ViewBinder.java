/*
 * Fills the three view fields of HomeCustomerGetMoneyActivity from the layout and returns an
 * unbinder that sets them back to null. For the indicator, the container and the title layout in
 * turn, it passes the source, resource id and a field description to the finder and casts the
 * returned object to the field's type.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * T lets the same binder serve subclasses of the activity.
 */
public class HomeCustomerGetMoneyActivity$$ViewBinder<T extends HomeCustomerGetMoneyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and holds the target until it is used.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        // The cast throws ClassCastException if the view returned for this id is not a
        // FixedIndicatorView.
        target.indicatorMyApproval = (FixedIndicatorView) view;

        view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
        finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
        target.containerMyApproval = (FrameLayout) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeCustomerGetMoneyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works once only: it nulls target, so a second call throws
            // IllegalStateException.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls every field that bind() bound, so the activity no longer holds its views.
         */
        protected void clearFields(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
