/*
 * Butter Knife binder that finds the warehouse list and the title layout of
 * MyAccessoryQuickChooseWarehousesActivity in the source and assigns them. It returns an unbinder
 * that clears both fields.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

// Generated code from Butter Knife. Do not modify!
public class MyAccessoryQuickChooseWarehousesActivity$$ViewBinder<T extends MyAccessoryQuickChooseWarehousesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start, so unbind later resets the same activity.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listWarehouses, "field 'listWarehouses'");
    finder.castView(view, R.id.listWarehouses, "field 'listWarehouses'");
    target.listWarehouses = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind; resetFields is protected so a subclass can extend the
   * reset.
   */
  protected static class InnerUnbinder<T extends MyAccessoryQuickChooseWarehousesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second unbind, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      resetFields(target);
      this.target = null;
    }

    /**
     * Nulls the two fields set in bind.
     */
    protected void resetFields(T target) {
      target.listWarehouses = null;
      target.tl = null;
    }
  }
}
