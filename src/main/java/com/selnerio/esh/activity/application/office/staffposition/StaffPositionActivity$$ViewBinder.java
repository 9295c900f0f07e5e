/*
 * Binds the view with id tl into the activity's tl field and returns an unbinder that later sets
 * that field back to null.
 */
package com.selnerio.esh.activity.application.office.staffposition;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class StaffPositionActivity$$ViewBinder<T extends StaffPositionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same id and field description go to both finder calls before the view is cast to
    // TitleLayout.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffPositionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }
    
    protected void release(T target) {
      target.tl = null;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is cleared after the first release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      release(target);
      this.target = null;
    }
  }
}
