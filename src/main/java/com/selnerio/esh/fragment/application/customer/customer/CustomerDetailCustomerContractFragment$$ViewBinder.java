/*
 * Connects CustomerDetailCustomerContractFragment to its layout by finding the view with id
 * list_view and storing it in the fragment's list_view field. bind returns an InnerUnbinder that
 * holds the fragment. Calling its unbind clears that field and drops the fragment, so a second
 * unbind throws.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CustomerDetailCustomerContractFragment$$ViewBinder<T extends CustomerDetailCustomerContractFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a layout without list_view fails here instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailCustomerContractFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Because the reference is nulled after the first unbind, any later call lands here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
    }
  }
}
