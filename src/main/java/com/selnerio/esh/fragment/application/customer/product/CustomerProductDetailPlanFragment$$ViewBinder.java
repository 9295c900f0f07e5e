/*
 * Looks up the plan fragment's list view and no-permission layout in the inflated view, stores
 * them in its fields and returns an unbinder that nulls them again. After unbind, the fragment's
 * view fields are null. Calling unbind twice throws IllegalStateException.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerProductDetailPlanFragment$$ViewBinder<T extends CustomerProductDetailPlanFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View listView = finder.findRequiredView(source, R.id.listView, "field 'mXListView'");
    finder.castView(listView, R.id.listView, "field 'mXListView'");
    target.mXListView = (XListView) listView;
    View noPermissionView = finder.findRequiredView(source, R.id.ll_no_per, "field 'll_no_per'");
    finder.castView(noPermissionView, R.id.ll_no_per, "field 'll_no_per'");
    target.ll_no_per = (LinearLayout) noPermissionView;

    return unbinder;
  }

  /**
   * Overridable, so a subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductDetailPlanFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Dropping target makes any later unbind fail the null check above.
      target = null;
    }

    protected void unbindFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
