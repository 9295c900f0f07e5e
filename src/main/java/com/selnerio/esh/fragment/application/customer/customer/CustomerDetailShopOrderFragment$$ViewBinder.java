/*
 * Binds CustomerDetailShopOrderFragment's list_view field to the XListView found under its id in
 * the source view, and returns an unbinder that sets that field back to null. Binding must happen
 * before initView and addListneer use list_view. Unbind works once only: a second call finds the
 * target already cleared and throws IllegalStateException.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CustomerDetailShopOrderFragment$$ViewBinder<T extends CustomerDetailShopOrderFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    // The cast throws ClassCastException if the view under that id is not an XListView.
    target.list_view = ((XListView)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<T>(target);
  }
  
  protected static class InnerUnbinder<T extends CustomerDetailShopOrderFragment>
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
      target.list_view = null;
    }
  }
}
