/*
 * Connects CallCenterBookingCreateActivity to its layout in the ButterKnife way. bind finds each
 * view by resource id in source, casts it and stores it in the matching activity field, and gives
 * nine clickable views debouncing listeners that all call onViewClicked. The returned
 * InnerUnbinder keeps the clickable views, so unbind can remove their listeners and null the
 * activity's fields. Bind must run before the activity touches any bound field, and unbind may run
 * only once.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CallCenterBookingCreateActivity$$ViewBinder<T extends CallCenterBookingCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as it is bound.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);

        // findRequiredView fails with the quoted description when the layout lacks the id.
        // castView also checks the type, but its result is not used; the field is assigned by a
        // plain cast.
        View view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
        finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
        target.tvConstractArea = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        finder.castView(view, R.id.et_address, "field 'et_address'");
        target.et_address = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
        finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
        finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
        target.tv_dial = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product, "field 'tv_product'");
        finder.castView(view, R.id.tv_product, "field 'tv_product'");
        target.tv_product = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type_booking, "field 'tv_type_booking'");
        finder.castView(view, R.id.tv_type_booking, "field 'tv_type_booking'");
        target.tv_type_booking = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
        finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
        finder.castView(view, R.id.et_description, "field 'et_description'");
        target.et_description = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This view is both a field and a click target, so its description names both the field
        // and the method.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Stored so that clearViews can remove its listener later.
        innerUnbinder.btn = view;
        // The debouncing listener ignores rapid repeated taps, so one tap on submit starts a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound only for clicks. They are kept in the unbinder, not in
        // activity fields, and onViewClicked tells them apart by view id.
        view = finder.findRequiredView(source, R.id.ll_type_booking, "method 'onViewClicked'");
        innerUnbinder.typeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
        innerUnbinder.contactButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        innerUnbinder.dateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_product, "method 'onViewClicked'");
        innerUnbinder.productButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
        innerUnbinder.addImageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
        innerUnbinder.customerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
        innerUnbinder.addressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
        innerUnbinder.districtButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return innerUnbinder;
    }

    /**
     * Protected so that a binder for a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the click views and the target until unbind. A null target marks bindings that are
     * already cleared.
     */
    protected static class InnerUnbinder<T extends CallCenterBookingCreateActivity> implements Unbinder {
        View addImageButton;
        View addressButton;
        View btn;
        View contactButton;
        View customerButton;
        View dateButton;
        View districtButton;
        View productButton;
        private T target;
        View typeButton;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of clearing the fields again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound activity field and removes the listeners, so the views no longer point
         * back to the activity through their click handlers.
         */
        protected void clearViews(T target) {
            target.tvConstractArea = null;
            target.et_address = null;
            target.tv_customer = null;
            target.tv_date = null;
            target.tv_dial = null;
            target.tv_product = null;
            target.tv_type_booking = null;
            target.tv_contact = null;
            target.et_phone = null;
            target.et_description = null;
            target.et_remark = null;
            target.gridview_image = null;
            target.tl = null;
            this.btn.setOnClickListener(null);
            target.btn = null;
            this.typeButton.setOnClickListener(null);
            this.contactButton.setOnClickListener(null);
            this.dateButton.setOnClickListener(null);
            this.productButton.setOnClickListener(null);
            this.addImageButton.setOnClickListener(null);
            this.customerButton.setOnClickListener(null);
            this.addressButton.setOnClickListener(null);
            this.districtButton.setOnClickListener(null);
        }
    }
}
