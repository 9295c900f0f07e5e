/*
 * Binds CustomerDetailFragment's mListCustomerAttribute field to the XListView found under its id
 * in the source view. It returns an unbinder that sets that field back to null. The field must be
 * bound before initData and initView use it. Unbind works once only, since a second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerDetailFragment$$ViewBinder<T extends CustomerDetailFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.list_customer_attribute, "field 'mListCustomerAttribute'");
    finder.castView(view, R.id.list_customer_attribute, "field 'mListCustomerAttribute'");
    // The cast throws ClassCastException if the view under that id is not an XListView.
    target.mListCustomerAttribute = ((XListView)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends CustomerDetailFragment>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      T boundTarget = target;
      if (boundTarget == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(boundTarget);
      target = null;
    }
    
    protected void clearFields(T target)
    {
      target.mListCustomerAttribute = null;
    }
  }
}
