/*
 * ButterKnife-style binder for the contract form. bind looks up each required view in the source,
 * assigns the matching activity field, and gives the clickable ones a debouncing listener that
 * forwards to onViewClicked. Every view that gets a listener is also kept in the unbinder so the
 * listener can be removed later. unbind detaches those listeners and nulls the activity's view
 * fields, and a second unbind throws.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class CustomerCreateCustomerContractActivity$$ViewBinder<T extends CustomerCreateCustomerContractActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, so a
        // missing view stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        unbinder.btnView = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to
        // onViewClicked, which keeps a double tap from firing one action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        view = finder.findRequiredView(source, R.id.img_contract_entry_code, "field 'img_code' and method 'onViewClicked'");
        target.img_code = finder.castView(view, R.id.img_contract_entry_code, "field 'img_code'");
        unbinder.imgCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
        view = finder.findRequiredView(source, R.id.et_sign_name, "field 'et_sign_name'");
        target.et_sign_name = finder.castView(view, R.id.et_sign_name, "field 'et_sign_name'");
        view = finder.findRequiredView(source, R.id.tv_date_sign, "field 'tv_date_sign'");
        target.tv_date_sign = finder.castView(view, R.id.tv_date_sign, "field 'tv_date_sign'");
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        target.tl = finder.castView(view, R.id.tl, "field 'tl'");
        // The row containers only need a click handler, not a field. Their views are stored solely
        // in the unbinder so release can clear the listener.
        view = finder.findRequiredView(source, R.id.customer, "method 'onViewClicked'");
        unbinder.customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.contract_type, "method 'onViewClicked'");
        unbinder.contractTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sign_date, "method 'onViewClicked'");
        unbinder.signDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.start_date, "method 'onViewClicked'");
        unbinder.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.end_date, "method 'onViewClicked'");
        unbinder.endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.devices, "method 'onViewClicked'");
        unbinder.devicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * An overridable factory, so a subclass binder can supply an unbinder that releases extra
     * views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CustomerCreateCustomerContractActivity> implements Unbinder {
        /**
         * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
         */
        private T activity;

        View btnView;
        View imgCodeView;
        View customerView;
        View contractTypeView;
        View signDateView;
        View startDateView;
        View endDateView;
        View devicesView;

        protected InnerUnbinder(T target) {
            this.activity = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws instead of silently repeating the release.
            if (this.activity == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(activity);
            this.activity = null;
        }

        /**
         * Clears listeners on the saved views and nulls every bound field. After this the activity
         * must not touch its view fields, since they no longer point at views.
         */
        protected void releaseViews(T target) {
            btnView.setOnClickListener(null);
            target.btn=null;
            target.et_remark=null;
            target.tv_customer=null;
            target.tv_title=null;
            target.et_code=null;
            imgCodeView.setOnClickListener(null);
            target.img_code=null;
            target.et_name=null;
            target.tv_type=null;
            target.et_price=null;
            target.et_sign_name=null;
            target.tv_date_sign=null;
            target.tv_date_start=null;
            target.tv_date_end=null;
            target.list_view=null;
            target.tl=null;
            customerView.setOnClickListener(null);
            contractTypeView.setOnClickListener(null);
            signDateView.setOnClickListener(null);
            startDateView.setOnClickListener(null);
            endDateView.setOnClickListener(null);
            devicesView.setOnClickListener(null);
        }
    }
}
