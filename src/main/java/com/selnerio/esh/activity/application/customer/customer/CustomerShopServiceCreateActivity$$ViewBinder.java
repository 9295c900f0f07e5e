/*
 * Connects CustomerShopServiceCreateActivity's view fields and click handling to its inflated
 * layout through ButterKnife's ViewBinder interface. bind fills each field by id from the value
 * finder.findRequiredView returns. It then routes clicks on the submit button and on two views with numeric ids
 * to onViewClicked through debouncing listeners. The returned InnerUnbinder keeps those three
 * clicked views so that unbind can remove their listeners and clear the activity's fields.
 */
package com.selnerio.esh.activity.application.customer.customer;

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

public class CustomerShopServiceCreateActivity$$ViewBinder<T extends CustomerShopServiceCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    finder.castView(view, R.id.elist_view, "field 'elist_view'");
    target.elist_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    // The button is both a field and a click target, so it is kept in viewBtn as well as in
    // target.btn.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.viewBtn = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so one press reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two numeric ids are bound for clicks only and never assigned to fields; the activity's
    // switch matches on the same numbers.
    view = finder.findRequiredView(source, R.id.add_accessory, "method 'onViewClicked'");
    unbinder.viewServiceItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_get, "method 'onViewClicked'");
    unbinder.viewDatePicker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerShopServiceCreateActivity> implements Unbinder {
    private T target;

    View viewBtn;

    View viewServiceItem;

    View viewDatePicker;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tl = null;
      target.elist_view = null;
      target.tv_customer = null;
      target.tv_date = null;
      target.img_add = null;
      // Listeners are removed through the views stored at bind time, because the activity has no
      // fields for the two numeric-id views.
      viewBtn.setOnClickListener(null);
      target.btn = null;
      viewServiceItem.setOnClickListener(null);
      viewDatePicker.setOnClickListener(null);
    }
  }
}
