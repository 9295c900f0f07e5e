/*
 * Connects CustomerDetailCustomerProductFragment to its layout by finding the view with id
 * list_view and assigning it to the fragment's list_view field. bind hands back an InnerUnbinder
 * holding the fragment. Its unbind clears that field once and then forgets the fragment, so a
 * repeated call throws.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CustomerDetailCustomerProductFragment$$ViewBinder<T extends CustomerDetailCustomerProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so a missing list_view in the layout fails here instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailCustomerProductFragment> implements Unbinder {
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
      // Dropping the reference is what makes a second unbind throw.
      this.target = null;
    }

    protected void unbind(T target) {
      target.list_view = null;
    }
  }
}
