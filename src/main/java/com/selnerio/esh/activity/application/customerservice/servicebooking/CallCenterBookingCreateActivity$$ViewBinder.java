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

public class CallCenterBookingCreateActivity$$ViewBinder<T extends CallCenterBookingCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as it is bound.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);

        // findRequiredView fails with the quoted description when the layout lacks the id.
        // castView also checks the type, but its result is not used; the field is assigned by a
        // plain cast.
        View view = (View) finder.findRequiredView(source, 2131297871, "field 'tvConstractArea'");
        finder.castView(view, 2131297871, "field 'tvConstractArea'");
        target.tvConstractArea = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131296532, "field 'et_address'");
        finder.castView(view, 2131296532, "field 'et_address'");
        target.et_address = (EditText) view;
        view = (View) finder.findRequiredView(source, 2131297910, "field 'tv_customer'");
        finder.castView(view, 2131297910, "field 'tv_customer'");
        target.tv_customer = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131297924, "field 'tv_date'");
        finder.castView(view, 2131297924, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131297956, "field 'tv_dial'");
        finder.castView(view, 2131297956, "field 'tv_dial'");
        target.tv_dial = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131298157, "field 'tv_product'");
        finder.castView(view, 2131298157, "field 'tv_product'");
        target.tv_product = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131298341, "field 'tv_type_booking'");
        finder.castView(view, 2131298341, "field 'tv_type_booking'");
        target.tv_type_booking = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131297883, "field 'tv_contact'");
        finder.castView(view, 2131297883, "field 'tv_contact'");
        target.tv_contact = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131296573, "field 'et_phone'");
        finder.castView(view, 2131296573, "field 'et_phone'");
        target.et_phone = (TextView) view;
        view = (View) finder.findRequiredView(source, 2131296546, "field 'et_description'");
        finder.castView(view, 2131296546, "field 'et_description'");
        target.et_description = (EditText) view;
        view = (View) finder.findRequiredView(source, 2131296579, "field 'et_remark'");
        finder.castView(view, 2131296579, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = (View) finder.findRequiredView(source, 2131296642, "field 'gridview_image'");
        finder.castView(view, 2131296642, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        view = (View) finder.findRequiredView(source, 2131297742, "field 'tl'");
        finder.castView(view, 2131297742, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This view is both a field and a click target, so its description names both the field
        // and the method.
        view = (View) finder.findRequiredView(source, 2131296350, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, 2131296350, "field 'btn'");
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
        view = (View) finder.findRequiredView(source, 2131297163, "method 'onViewClicked'");
        innerUnbinder.typeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297033, "method 'onViewClicked'");
        innerUnbinder.contactButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297044, "method 'onViewClicked'");
        innerUnbinder.dateButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297116, "method 'onViewClicked'");
        innerUnbinder.productButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297111, "method 'onViewClicked'");
        innerUnbinder.addImageButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297039, "method 'onViewClicked'");
        innerUnbinder.customerButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131296771, "method 'onViewClicked'");
        innerUnbinder.addressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, 2131297451, "method 'onViewClicked'");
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
