/*
 * Fills the three view fields of HomeCustomerPayMoneyActivity from the layout and returns an
 * unbinder that clears them. For the indicator, the container and the title layout, it passes the
 * source, resource id and a field description to the finder, then casts the result to the field's
 * declared type.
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
 * T lets subclasses of the activity reuse this binder.
 */
public class HomeCustomerPayMoneyActivity$$ViewBinder<T extends HomeCustomerPayMoneyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder keeps the target until unbinding.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
        // The cast throws ClassCastException if the view for this id has another type.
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
     * Protected, so a subclass can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeCustomerPayMoneyActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Works once only: target is nulled afterwards, so a repeat call throws
            // IllegalStateException.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.clearFields(this.target);
            this.target = null;
        }

        /**
         * Nulls the same three fields that bind() set, releasing the activity's views.
         */
        protected void clearFields(T target) {
            target.indicatorMyApproval = null;
            target.containerMyApproval = null;
            target.tl = null;
        }
    }
}
