/*
 * Fills the ten view fields of CustomerShopServiceDetailActivity from its layout through
 * ButterKnife's ViewBinder interface and clears them again on unbind. Unlike the create screen's
 * binder, it attaches no click listeners, because the title bar's actions are wired up in the
 * activity's initView. For the same reason the unbinder holds only the target.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerShopServiceDetailActivity$$ViewBinder<T extends CustomerShopServiceDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each field follows the same three steps: take the view that finder.findRequiredView returns for the id,
    // pass it to castView with a string naming the field, then cast it and assign it to the
    // target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_service_goods_name, "field 'tv_service_goods_name'");
    finder.castView(view, R.id.tv_service_goods_name, "field 'tv_service_goods_name'");
    target.tv_service_goods_name = (TextView) view;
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
    // All fields, tl included, must be bound before the activity's initData and initView run,
    // since both call methods on tl directly.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds only the target, because no listeners were attached that would need removing.
   */
  protected static class InnerUnbinder<T extends CustomerShopServiceDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // After this the activity no longer references its views, so fillViews must not run after
      // unbind.
      target.tv_customer = null;
      target.tv_date = null;
      target.tv_service_name = null;
      target.tv_service_type = null;
      target.tv_service_goods_name = null;
      target.tv_service_count = null;
      target.tv_order_num = null;
      target.tv_use_count = null;
      target.tv_date_create = null;
      target.tl = null;
    }
  }
}
