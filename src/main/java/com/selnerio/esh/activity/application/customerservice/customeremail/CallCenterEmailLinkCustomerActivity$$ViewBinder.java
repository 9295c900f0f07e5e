/*
 * Connects CallCenterEmailLinkCustomerActivity's view fields and click handling to the inflated
 * layout through ButterKnife's Finder. bind looks up each required view, assigns the four fields,
 * and sends clicks on btn, ll_contact and ll_customer to onViewClicked. The returned unbinder
 * keeps the three clickable views so unbind can detach their listeners and null the fields.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterEmailLinkCustomerActivity$$ViewBinder<T extends CallCenterEmailLinkCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, with the quoted field name in
    // the message; castView checks the type the same way before the plain cast assigns it.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_contact and ll_customer have no field; their views are kept only in the unbinder so their
    // listeners can be removed.
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterEmailLinkCustomerActivity> implements Unbinder {
    private T target;

    View btnView;

    View contactView;

    View customerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled after the first one clears the bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * Removing the listeners drops the anonymous listeners that hold the activity, alongside
     * nulling its fields.
     */
    protected void clearBindings(T target) {
      target.tv_customer = null;
      target.tv_contact = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      contactView.setOnClickListener(null);
      customerView.setOnClickListener(null);
    }
  }
}
