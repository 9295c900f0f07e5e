/*
 * Binds the detail screen's nine views into the fields of CustomerEquityDetailActivity; unlike the
 * create screen's binder, it attaches no click listeners. bind finds each view by id with
 * findRequiredView, which fails if the layout lacks it, then casts the view and assigns the field.
 * The returned InnerUnbinder holds the activity until unbind, which nulls all nine fields through
 * createBinding and then drops the target, so a second unbind throws.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerEquityDetailActivity$$ViewBinder<T extends CustomerEquityDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string appears in the failure message when a required view is missing.
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
        finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
        target.tv_service_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
        finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
        target.tv_service_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_service_count, "field 'tv_service_count'");
        finder.castView(view, R.id.tv_service_count, "field 'tv_service_count'");
        target.tv_service_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
        finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
        target.tv_order_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_use_count, "field 'tv_use_count'");
        finder.castView(view, R.id.tv_use_count, "field 'tv_use_count'");
        target.tv_use_count = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
        finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
        target.tv_date_create = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        // tl must be bound here before the activity's initView configures it.
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps only the target; with no listeners to detach, unbinding only clears fields.
     */
    protected static class InnerUnbinder<T extends CustomerEquityDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws because target was already set to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            createBinding(target);
            this.target = null;
        }

        /**
         * Nulls every field set in bind so the activity no longer holds the views.
         */
        protected void createBinding(T target) {
            target.tv_customer = null;
            target.tv_date = null;
            target.tv_service_name = null;
            target.tv_service_type = null;
            target.tv_service_count = null;
            target.tv_order_num = null;
            target.tv_use_count = null;
            target.tv_date_create = null;
            target.tl = null;
        }
    }
}
