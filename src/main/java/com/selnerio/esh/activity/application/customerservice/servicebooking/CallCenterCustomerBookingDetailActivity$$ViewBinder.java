/*
 * Binds the activity's view fields to views found by resource id in the given source, and clears
 * them again on unbind. bind looks up each view through the Finder, casts it to the field's
 * declared type and assigns it to the target. The returned InnerUnbinder keeps the target until
 * unbind sets every bound field to null.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * The generic bound lets the same binder serve CallCenterCustomerBookingDetailActivity and any of
 * its subclasses.
 */
public class CallCenterCustomerBookingDetailActivity$$ViewBinder<T extends CallCenterCustomerBookingDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView)view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView)view;
    view = finder.findRequiredView(source, R.id.btn_tag, "field 'btn_tag'");
    finder.castView(view, R.id.btn_tag, "field 'btn_tag'");
    target.btn_tag = (Button)view;
    // view2 is declared as a plain View, so it is assigned directly without the castView step.
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btn_create'");
    finder.castView(view, R.id.btn_create, "field 'btn_create'");
    target.btn_create = (Button)view;
    view = finder.findRequiredView(source, R.id.ll_action, "field 'll_action'");
    finder.castView(view, R.id.ll_action, "field 'll_action'");
    target.ll_action = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  /**
   * Left as a protected method so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterCustomerBookingDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws an IllegalStateException because the target has already been
      // set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned; any new bound field must be added both here and in
     * bind.
     */
    protected void clearViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_date = null;
      target.tv_info = null;
      target.tv_address = null;
      target.tv_state = null;
      target.btn_tag = null;
      target.view2 = null;
      target.btn_create = null;
      target.ll_action = null;
      target.tl = null;
    }
  }
}
