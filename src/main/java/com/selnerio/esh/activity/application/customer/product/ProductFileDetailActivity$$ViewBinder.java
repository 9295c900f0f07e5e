/*
 * Binds three views of a ProductFileDetailActivity. For each one, bind looks the view up in source
 * by its resource ID through the Finder, passing a field description, and assigns it with a cast
 * to tv_state, tv_type or indicator. It returns an InnerUnbinder that later sets those fields back
 * to null.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.selnerio.esh.R;

public class ProductFileDetailActivity$$ViewBinder<T extends ProductFileDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    // The cast throws ClassCastException if the view with this ID is not a TextView.
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (ScrollIndicatorView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductFileDetailActivity> implements Unbinder {
		private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tv_state = null;
      target.tv_type = null;
      target.indicator = null;
    }
  }
}
