/*
 * Assigns the activity's three bound views by looking up each resource id in the source and
 * casting it to the field's type. It then returns an unbinder that can later null those same
 * fields once. The unbinder holds the activity until unbind is called.
 */
package com.selnerio.esh.activity.common;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ChooseProductInfoActivity$$ViewBinder<T extends ChooseProductInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and keeps the target so clearFields can reach the same fields
    // later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_product_info, "field 'mTablayoutProductInfo'");
    finder.castView(view, R.id.tablayout_product_info, "field 'mTablayoutProductInfo'");
    // A view of another type at this id throws ClassCastException here.
    target.mTablayoutProductInfo = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.container_product_info, "field 'mContainerProductInfo'");
    finder.castView(view, R.id.container_product_info, "field 'mContainerProductInfo'");
    target.mContainerProductInfo = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot; a second call throws because target was nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the activity and marks the bindings as cleared.
      target = null;
    }

    protected void clearFields(T target) {
      target.mTablayoutProductInfo = null;
      target.mContainerProductInfo = null;
      target.tl = null;
    }
  }
}
