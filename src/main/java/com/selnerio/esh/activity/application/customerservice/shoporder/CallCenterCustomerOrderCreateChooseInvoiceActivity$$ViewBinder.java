/*
 * Connects the invoice activity to its layout: it stores each view in the matching field of the
 * activity and sends clicks on seven views to onViewClicked. bind fills the fields and returns an
 * InnerUnbinder, which remembers the views that got listeners. Calling unbind later detaches those
 * listeners and nulls every field, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CallCenterCustomerOrderCreateChooseInvoiceActivity$$ViewBinder<T extends CallCenterCustomerOrderCreateChooseInvoiceActivity> implements ViewBinder<T> {

  /**
   * The target is its only link to the activity, and the View fields keep the click views; several
   * of those have no field in the activity.
   */
  protected static class InnerUnbinder<T extends CallCenterCustomerOrderCreateChooseInvoiceActivity> implements Unbinder {
    View headSelfView;

    View hasInvoiceView;

    View invoiceTypeView;

    View headTypeView;

    View chooseTitleView;

    View chooseTitleSecondView;

    View confirmView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because target is nulled after the views are cleared, a second unbind throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Every bound field is nulled, and listeners are removed through the stored views, so this
     * must run while those references are set.
     */
    protected void unbindViews(T target) {
      target.tv_property = null;
      target.tv_head_type = null;
      target.tv_has = null;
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
      headSelfView.setOnClickListener(null);
      target.ll_head_self = null;
      target.ll_has_invoice = null;
      hasInvoiceView.setOnClickListener(null);
      target.ll_has = null;
      target.tl = null;
      invoiceTypeView.setOnClickListener(null);
      headTypeView.setOnClickListener(null);
      chooseTitleView.setOnClickListener(null);
      chooseTitleSecondView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each block below pairs a view id with a description used in messages, casts the view to the
    // field's type and stores it in target. target is final so that the click listeners can
    // capture it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
    finder.castView(view, R.id.tv_property, "field 'tv_property'");
    target.tv_property = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_head_type, "field 'tv_head_type'");
    finder.castView(view, R.id.tv_head_type, "field 'tv_head_type'");
    target.tv_head_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has, "field 'tv_has'");
    finder.castView(view, R.id.tv_has, "field 'tv_has'");
    target.tv_has = (TextView) view;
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
    // ll_head_self is both a field and a click source, so its view is also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_head_self, "field 'll_head_self' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_head_self, "field 'll_head_self'");
    target.ll_head_self = (LinearLayout) view;
    unbinder.headSelfView = view;
    // The click handler passes the clicked view to onViewClicked, which switches on its id;
    // DebouncingOnClickListener hands each accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_invoice, "field 'll_has_invoice'");
    finder.castView(view, R.id.ll_has_invoice, "field 'll_has_invoice'");
    target.ll_has_invoice = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_has, "field 'll_has' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_has, "field 'll_has'");
    target.ll_has = (LinearLayout) view;
    unbinder.hasInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // These views are bound only for clicks and have no field, so the unbinder's reference is the
    // only way to detach their listeners.
    view = finder.findRequiredView(source, R.id.ll_property, "method 'onViewClicked'");
    unbinder.invoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_head_type, "method 'onViewClicked'");
    unbinder.headTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_choose_title, "method 'onViewClicked'");
    unbinder.chooseTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_open_title, "method 'onViewClicked'");
    unbinder.chooseTitleSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view, matched by onViewClicked's submit case, which checks the form and returns
    // the result.
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    return unbinder;
  }

  /**
   * A factory hook that subclasses can override to return their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
