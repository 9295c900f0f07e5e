/*
 * Connects CustomerDetailCustomerProjectFragment to its layout by finding the view with id
 * list_view and writing it into the fragment's list_view field. bind returns an InnerUnbinder that
 * keeps the fragment. Its unbind nulls that field and then releases the fragment, so unbinding
 * twice throws.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CustomerDetailCustomerProjectFragment$$ViewBinder<T extends CustomerDetailCustomerProjectFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Because the lookup is required, a layout lacking list_view fails at bind time.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailCustomerProjectFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // After this line the guard above rejects any further unbind.
      this.target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
    }
  }
}
