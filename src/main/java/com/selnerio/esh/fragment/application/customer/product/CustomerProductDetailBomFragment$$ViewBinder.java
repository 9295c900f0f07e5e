/*
 * Looks up the fragment's list view and no-permission layout in the inflated view, assigns them to
 * its fields and returns an unbinder that clears them again. Once unbind has run, both fields are
 * null and the fragment must not touch them. A second unbind throws IllegalStateException.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerProductDetailBomFragment$$ViewBinder<T extends CustomerProductDetailBomFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the same target whose fields are assigned below.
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
   * Subclasses may override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductDetailBomFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      // Nulling target marks the bindings as cleared for the check above.
      target = null;
    }

    protected void unbindFields(T target) {
      target.mXListView = null;
      target.ll_no_per = null;
    }
  }
}
