/*
 * Connects the activity's xlist_view field to the required view found in the source, and returns
 * an unbinder that can later clear it. The unbinder keeps the target only until unbind runs, so a
 * second unbind call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CallCenterSaledProcessActivity$$ViewBinder<T extends CallCenterSaledProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the view is absent, so the
    // layout must contain it.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CallCenterSaledProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the target reference is what makes any later unbind call hit the exception above.
      target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
    }
  }
}
