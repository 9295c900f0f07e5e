/*
 * Binds the invoice screen's views and click handlers onto the activity's package-private fields
 * and undoes that binding later. bind looks up each view by resource id through the Finder, casts
 * it, assigns it to the matching field, and gives the submit button and five clickable rows a
 * debouncing click listener that forwards to onViewClicked. The InnerUnbinder it returns keeps
 * those clickable views so unbind can detach their listeners and null every field, and it may run
 * only once.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterInvoiceCreateActivity$$ViewBinder<T extends CallCenterInvoiceCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so views that get click listeners can be stored on it while binding
        // proceeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // finder.findRequiredView gives the view for the id, castView is then called with the same id and
        // description, and the result is cast to the field type before it is stored.
        view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
        finder.castView(view, R.id.tv_property, "field 'tv_property'");
        target.tv_property = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_head_type, "field 'tv_head_type'");
        finder.castView(view, R.id.tv_head_type, "field 'tv_head_type'");
        target.tv_head_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_customer, "field 'et_customer'");
        finder.castView(view, R.id.et_customer, "field 'et_customer'");
        target.et_customer = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_contact, "field 'et_contact'");
        finder.castView(view, R.id.et_contact, "field 'et_contact'");
        target.et_contact = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        finder.castView(view, R.id.et_email, "field 'et_email'");
        target.et_email = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_name, "field 'et_normal_company_name'");
        finder.castView(view, R.id.et_normal_company_name, "field 'et_normal_company_name'");
        target.et_normal_company_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_code, "field 'et_normal_company_code'");
        finder.castView(view, R.id.et_normal_company_code, "field 'et_normal_company_code'");
        target.et_normal_company_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_address, "field 'et_normal_company_address'");
        finder.castView(view, R.id.et_normal_company_address, "field 'et_normal_company_address'");
        target.et_normal_company_address = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
        finder.castView(view, R.id.et_normal_company_phone, "field 'et_normal_company_phone'");
        target.et_normal_company_phone = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
        finder.castView(view, R.id.et_normal_company_bank, "field 'et_normal_company_bank'");
        target.et_normal_company_bank = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
        finder.castView(view, R.id.et_normal_company_bank_num, "field 'et_normal_company_bank_num'");
        target.et_normal_company_bank_num = (EditText) view;
        view = finder.findRequiredView(source, R.id.ll_normal, "field 'll_normal'");
        finder.castView(view, R.id.ll_normal, "field 'll_normal'");
        target.ll_normal = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_normal_company, "field 'll_normal_company'");
        finder.castView(view, R.id.ll_normal_company, "field 'll_normal_company'");
        target.ll_normal_company = (LinearLayout) view;
        // This view is both stored in a field and wired to onViewClicked, so its description names
        // both.
        view = finder.findRequiredView(source, R.id.ll_head_self, "field 'll_head_self' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_head_self, "field 'll_head_self'");
        target.ll_head_self = (LinearLayout) view;
        // Kept on the unbinder because the listener must be removed during unbind, after the field
        // itself has been cleared.
        unbinder.headSelfView = view;
        // DebouncingOnClickListener from ButterKnife drops rapid repeated clicks; each accepted
        // click is passed to target.onViewClicked with the clicked view, whose id selects the
        // case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button gets the same forwarding, so a double tap is filtered here as well as
        // by the setClickable(false) call in submitInvoice.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Views with only a click handler and no field are kept solely on the unbinder for later
        // listener removal.
        unbinder.invoiceKindView = finder.findRequiredView(source, R.id.ll_property, "method 'onViewClicked'");
        unbinder.invoiceKindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.headTypeView = finder.findRequiredView(source, R.id.ll_head_type, "method 'onViewClicked'");
        unbinder.headTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both title chooser links forward to onViewClicked, where they share one case.
        unbinder.titleChooseView = finder.findRequiredView(source, R.id.tv_title_choose, "method 'onViewClicked'");
        unbinder.titleChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.titleChooseAltView = finder.findRequiredView(source, R.id.tv_title_choose_alt, "method 'onViewClicked'");
        unbinder.titleChooseAltView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this unbinder; calling unbind later releases the fields and listeners.
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply its own unbinder with extra fields to
     * clear.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind and the six views whose click listeners must be detached.
     */
    protected static class InnerUnbinder<T extends CallCenterInvoiceCreateActivity> implements Unbinder {
        /**
         * Set to null after the first unbind and used as the marker that bindings are already
         * cleared.
         */
        private T target;

        View invoiceKindView;

        View titleChooseView;

        View titleChooseAltView;

        View headTypeView;

        View headSelfView;

        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws IllegalStateException instead of silently clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target reference is dropped, because clearFields needs
            // the target.
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls every bound field on the target and removes all six click listeners, so no view
         * keeps forwarding clicks to this activity.
         */
        protected void clearFields(T target) {
            target.tv_property = null;
            target.tv_head_type = null;
            target.tv_price = null;
            target.et_customer = null;
            target.et_contact = null;
            target.et_email = null;
            target.et_phone = null;
            target.et_remark = null;
            target.et_normal_company_name = null;
            target.et_normal_company_code = null;
            target.et_normal_company_address = null;
            target.et_normal_company_phone = null;
            target.et_normal_company_bank = null;
            target.et_normal_company_bank_num = null;
            target.ll_normal = null;
            target.ll_normal_company = null;
            // The listener is removed through the stored view rather than the field, and the field
            // is nulled just after.
            headSelfView.setOnClickListener(null);
            target.ll_head_self = null;
            submitView.setOnClickListener(null);
            target.btn = null;
            target.tl = null;
            invoiceKindView.setOnClickListener(null);
            headTypeView.setOnClickListener(null);
            titleChooseView.setOnClickListener(null);
            titleChooseAltView.setOnClickListener(null);
        }
    }
}
