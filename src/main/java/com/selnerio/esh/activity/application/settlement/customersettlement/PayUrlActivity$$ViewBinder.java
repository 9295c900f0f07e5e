/*
 * Assigns PayUrlActivity's four view fields from the layout by id, casting each to its field type,
 * and returns an InnerUnbinder that clears them again. No click listeners are set, so unbinding
 * only nulls the fields.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class PayUrlActivity$$ViewBinder<T extends PayUrlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'");
    finder.castView(view, R.id.img_pay, "field 'img_pay'");
    target.img_pay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView) view;
    // Same id as tv_price in the confirmation screen's binder; tl likewise shares its id there.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps only the target; unbind nulls it, so a repeated call throws IllegalStateException
   * instead of clearing twice.
   */
  protected static class InnerUnbinder<T extends PayUrlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields bind assigned, leaving the activity with no references to these
     * views.
     */
    protected void unbind(T target) {
      target.img_pay = null;
      target.tv_info = null;
      target.tv_price = null;
      target.tl = null;
    }
  }
}
