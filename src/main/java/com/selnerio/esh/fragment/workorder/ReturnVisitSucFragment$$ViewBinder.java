/*
 * Binds the fragment's mLayout and btn fields by resource ID when the view is bound, and the
 * returned unbinder sets both fields back to null.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class ReturnVisitSucFragment$$ViewBinder<T extends ReturnVisitSucFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mLayout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.mLayout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReturnVisitSucFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the fields are cleared, so a second unbind throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mLayout = null;
      target.btn = null;
    }
  }
}
