/*
 * Binds the activity's views into its fields, each through findRequiredView and castView, so every
 * id must be present in source. Seven of these views get a debouncing click listener that forwards
 * to onViewClicked, which dispatches on the view id. Those seven views are kept in InnerUnbinder,
 * so unbind can detach their listeners and null every bound field. An unbinder can be used only
 * once; a second unbind throws.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class ReturnMannagerCreatePlanActivity$$ViewBinder<T extends ReturnMannagerCreatePlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Find and cast receive the same id plus a description naming the field, which is used for
    // error reporting when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.ll_section, "field 'll_section'");
    target.ll_section = finder.castView(view, R.id.ll_section, "field 'll_section'");
    view = finder.findRequiredView(source, R.id.et_price_get, "field 'et_price_get'");
    target.et_price_get = finder.castView(view, R.id.et_price_get, "field 'et_price_get'");
    // ll_date_get is both stored in a field and used as a click source. The view is also kept as
    // dateGetClickView so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_date_get, "field 'll_date_get' and method 'onViewClicked'");
    target.ll_date_get = finder.castView(view, R.id.ll_date_get, "field 'll_date_get'");
    unbinder.dateGetClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_get, "field 'tv_date_get'");
    target.tv_date_get = finder.castView(view, R.id.tv_date_get, "field 'tv_date_get'");
    view = finder.findRequiredView(source, R.id.ll_type_pay, "field 'll_type_pay' and method 'onViewClicked'");
    target.ll_type_pay = finder.castView(view, R.id.ll_type_pay, "field 'll_type_pay'");
    unbinder.typePayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
    target.tv_state_pay = finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
    view = finder.findRequiredView(source, R.id.tv_contract, "field 'tv_contract'");
    target.tv_contract = finder.castView(view, R.id.tv_contract, "field 'tv_contract'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The finish button's clicks reach the validate-and-submit branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    unbinder.submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and the three after it are bound only for clicks, with no field on the activity.
    // The unbinder therefore holds the only reference needed to detach them.
    view = finder.findRequiredView(source, R.id.ll_contract, "method 'onViewClicked'");
    unbinder.contractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.stateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    unbinder.payDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The returned unbinder is the handle for releasing these bindings later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each clicked view, so unbinding can undo exactly what bind installed.
   */
  protected static class InnerUnbinder<T extends ReturnMannagerCreatePlanActivity> implements Unbinder {
    private T target;

    View dateGetClickView;

    View typePayClickView;

    View submitClickView;

    View contractClickView;

    View stateClickView;

    View payDateClickView;

    View customerClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call fails here instead of touching views that
      // were already released.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Nulls every activity field set in bind and removes the click listeners from all seven click
     * views, including the four that have no activity field.
     */
    protected void unbindViews(T target) {
      target.et_remark = null;

      target.et_code = null;

      target.et_price = null;

      target.tv_date = null;

      target.tv_customer = null;

      target.tv_state = null;

      target.ll_section = null;

      target.et_price_get = null;

      dateGetClickView.setOnClickListener(null);
      target.ll_date_get = null;

      target.tv_date_get = null;

      typePayClickView.setOnClickListener(null);
      target.ll_type_pay = null;

      target.tv_state_pay = null;

      target.tv_contract = null;

      target.tl = null;

      submitClickView.setOnClickListener(null);
      target.btn = null;

      contractClickView.setOnClickListener(null);
      stateClickView.setOnClickListener(null);
      payDateClickView.setOnClickListener(null);
      customerClickView.setOnClickListener(null);
    }
  }
}
