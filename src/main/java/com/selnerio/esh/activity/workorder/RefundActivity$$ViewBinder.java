/*
 * Connects RefundActivity's annotated fields to its views. For each resource id, the view from
 * finder.findRequiredView is cast and stored in the matching field, and the button also gets a listener that
 * forwards clicks to onViewClicked. The returned unbinder keeps the target and the button, so
 * unbind can clear every field and detach the listener. A second unbind call throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tv_price_all'");
    target.tv_price_all = finder.castView(view, R.id.tv_price_all, "field 'tv_price_all'");
    view = finder.findRequiredView(source, R.id.tv_price_refunded, "field 'tv_price_refunded'");
    target.tv_price_refunded = finder.castView(view, R.id.tv_price_refunded, "field 'tv_price_refunded'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    target.et_price = finder.castView(view, R.id.et_price, "field 'et_price'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The button is kept here so unbind can still remove its listener after target.btn has been
    // set to null.
    unbinder.clickedView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
    // runs once per burst.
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

  protected static class InnerUnbinder<T extends RefundActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null at the end, so calling it again reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_price_all = null;
      target.tv_price_refunded = null;
      target.et_price = null;
      target.et_remark = null;
      target.tl = null;
      // The listener is removed before the field is cleared, which stops the detached button from
      // calling back into the activity.
      clickedView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
