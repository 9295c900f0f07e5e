/*
 * Binds the activity's eight view fields to the views with matching ids in source and returns an
 * unbinder that nulls the same fields. bind looks up each view as required, checks the cast
 * through finder, then assigns the field. unbind works only once, since it drops its target
 * reference and throws on a second call.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ReturnManagerDetailActivity$$ViewBinder<T extends ReturnManagerDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so it already holds the target for later clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_plan_price, "field 'tv_plan_price'");
    finder.castView(view, R.id.tv_plan_price, "field 'tv_plan_price'");
    target.tv_plan_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tv_now_price'");
    finder.castView(view, R.id.tv_now_price, "field 'tv_now_price'");
    target.tv_now_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReturnManagerDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated unbind throws instead
      // of touching the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must cover every field that bind assigns, so that each bound view reference is released.
     */
    protected void clearViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_name_customer = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_plan_price = null;
      target.tv_now_price = null;
      target.tl = null;
    }
  }
}
