/*
 * Binds only the warehouse activity's title layout; the activity looks up its list view itself.
 * unbind nulls tl and throws if it is called again.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AllocationWarehousesActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationWarehousesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails when the id is missing, and castView checks the TitleLayout type
    // before the field is assigned.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl=(TitleLayout) view;

    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationWarehousesActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * Only tl needs clearing, because this binder sets no click listeners.
     */
    protected void clearViews(T target) {
      target.tl=null;
    }
  }
}
