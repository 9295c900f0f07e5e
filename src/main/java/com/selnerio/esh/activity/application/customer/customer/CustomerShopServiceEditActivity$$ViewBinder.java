/*
 * ButterKnife binder for the edit activity. bind finds each view by id in source, casts it into
 * the matching activity field, and sends clicks on the button and the date field to onViewClicked.
 * The InnerUnbinder it returns keeps the two clickable views, so unbind can null every field and
 * remove those listeners.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class CustomerShopServiceEditActivity$$ViewBinder<T extends CustomerShopServiceEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tv_service_name'");
    target.tv_service_name = finder.castView(view, R.id.tv_service_name, "field 'tv_service_name'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    // The button is both a bound field and a click target, so its view is saved in the unbinder
    // for listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tv_date is looked up a second time here, only to attach its click handler; it is the same
    // view bound to the field above.
    view = finder.findRequiredView(source, R.id.tv_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Factory kept separate so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerShopServiceEditActivity> implements Unbinder {
    private T target;

    View buttonView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one sets target to null after clearing the
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.tl = null;
      target.tv_customer = null;
      target.tv_date = null;
      target.tv_service_name = null;
      target.tv_service_type = null;
      target.et_num = null;
      target.btn = null;

      // The listeners capture target, so removing them stops the views from keeping the activity
      // reachable after unbind.
      buttonView.setOnClickListener(null);

      dateView.setOnClickListener(null);
    }
  }
}
