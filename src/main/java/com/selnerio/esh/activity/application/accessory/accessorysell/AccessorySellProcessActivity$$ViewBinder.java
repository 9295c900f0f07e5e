/*
 * Binds the process activity's list view to its xlist_view field with Butterknife and returns an
 * unbinder that sets the field back to null.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class AccessorySellProcessActivity$$ViewBinder<T extends AccessorySellProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The view is looked up in source by id and checked with castView before it is stored on
    // target.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind, so the activity is not held after that.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.xlist_view = null;
    }
  }
}
