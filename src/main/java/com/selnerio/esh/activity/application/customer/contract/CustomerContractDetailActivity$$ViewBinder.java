/*
 * Binds the eight view fields of CustomerContractDetailActivity by resource id and returns an
 * unbinder that sets them back to null. For each field, bind looks the view up with
 * findRequiredView, passes it through castView with the same id and description, and stores it
 * cast to the field's declared type. The unbinder is created first and holds the target until
 * unbind clears the fields and drops that reference, so each unbinder can be used once.
 */
package com.selnerio.esh.activity.application.customer.contract;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class CustomerContractDetailActivity$$ViewBinder<T extends CustomerContractDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder captures the target before any lookup; createUnbinder is protected so a
    // subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (com.shizhefei.view.indicator.FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name_customer, "field 'tv_name_customer'");
    finder.castView(view, R.id.tv_name_customer, "field 'tv_name_customer'");
    target.tv_name_customer = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_contract, "field 'tv_name_contract'");
    finder.castView(view, R.id.tv_name_contract, "field 'tv_name_contract'");
    target.tv_name_contract = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.selnerio.esh.view.titlelayout.TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customer.contract.CustomerContractDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After a first unbind the target is null, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // The reference is dropped after clearing, so a retained unbinder no longer holds the
      // activity.
      this.target =null;
    }

    /**
     * Nulls exactly the eight fields bind assigns; a field added to bind needs a matching line
     * here.
     */
    protected void clearFields(T target) {
      target.indicator = null;
      target.tv_name_customer = null;
      target.tv_name_contract = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_type = null;
      target.tv_price = null;
      target.tl = null;
    }
  }
}
