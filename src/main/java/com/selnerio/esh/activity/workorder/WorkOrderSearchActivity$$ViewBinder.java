/*
 * Binds the search activity's tl field to the view with the given numeric id through the
 * butterknife Finder. The unbinder it returns clears that field once; a second unbind throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class WorkOrderSearchActivity$$ViewBinder<T extends WorkOrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    // Direct assignment means tl must not be private in the activity.
    target.tl = (TitleLayout) view;
    return unbinder;

  }
   protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

       releaseViews(target);
      this.target = null;

    }

    protected void releaseViews(T target) {
       // Clears the only field that bind assigned.
       target.tl = null;
     }
  }
}
