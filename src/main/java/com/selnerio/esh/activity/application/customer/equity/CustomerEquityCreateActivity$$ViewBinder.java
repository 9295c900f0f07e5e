/*
 * Binds the create screen's views into the fields of CustomerEquityCreateActivity and routes taps
 * on four of them to its onViewClicked. bind looks up each view by id with findRequiredView, casts
 * it and assigns the field, then attaches a debouncing click listener to the commit button, the
 * add-service control, the customer row and the date row. The returned InnerUnbinder keeps the
 * clickable views so that unbinding can remove their listeners and null the activity's fields.
 * bind must run before the activity touches any of these fields.
 */
package com.selnerio.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * 绑定新建和编辑客户权益页面的控件
 */

public class CustomerEquityCreateActivity$$ViewBinder<T extends CustomerEquityCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks the id; the description string names the
        // field or method in that error.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.el, "field 'elist_view'");
        finder.castView(view, R.id.el, "field 'elist_view'");
        target.elist_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        // The id iv_new_property_repair_add is bound to img_add, the icon the activity hides in
        // edit mode.
        view = finder.findRequiredView(source, R.id.iv_new_property_repair_add, "field 'img_add'");
        finder.castView(view, R.id.iv_new_property_repair_add, "field 'img_add'");
        target.img_add = (ImageView) view;
        // btnCommit is both the btn field and a click source, so it is bound once and also kept in
        // the unbinder for listener removal.
        view = finder.findRequiredView(source, R.id.btnCommit, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btnCommit, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These three views are only click sources with no field; the chained assignment saves
        // each one in the unbinder and in view at once.
        unbinder.serviceItemView = view = finder.findRequiredView(source, R.id.tvCustomerServiceCreateAddServiceItem, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        unbinder.customerView = view = finder.findRequiredView(source, R.id.layout_customer, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        unbinder.dateView = view = finder.findRequiredView(source, R.id.layout_date_validate_to, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four listener views; target is set to null after the first unbind,
     * which is how a second call is detected.
     */
    protected static class InnerUnbinder<T extends CustomerEquityCreateActivity> implements Unbinder {
        private T target;
        View btnView;
        View serviceItemView;
        View customerView;
        View dateView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            createBinding(target);
            this.target = null;
        }

        /**
         * Releases the bindings: it nulls every bound field and detaches the four click listeners
         * so the views no longer call back into the activity.
         */
        protected void createBinding(T target) {
            target.tl = null;
            target.elist_view = null;
            target.tv_customer = null;
            target.tv_date = null;
            target.img_add = null;

            btnView.setOnClickListener(null);
            target.btn = null;

            serviceItemView.setOnClickListener(null);
            customerView.setOnClickListener(null);
            dateView.setOnClickListener(null);
        }
    }
}
