/*
 * Binds the detail activity's views from a layout source. Each field is looked up by resource id,
 * cast to its declared type and stored on the target. Two clickable views get debounced listeners
 * that forward to onViewClicked. The returned InnerUnbinder keeps those two views so unbind can
 * detach their listeners and null the target's fields; unbind may run only once.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class OrganizationLogisticsDetailActivity$$ViewBinder<T extends OrganizationLogisticsDetailActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // Created first so each clickable view can be recorded on it as soon as it is bound.
    final InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = ((TextView)view);
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    // This view is both stored in btn and given a click listener, so its lookup message names
    // both.
    View btnView = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(btnView, R.id.btn, "field 'btn'");
    target.btn = ((Button)btnView);
    unbinder.btnView = btnView;
    btnView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up only for its click listener; it is kept on the unbinder, not on the activity.
    View actionView = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    unbinder.actionView = actionView;
    actionView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  
  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends OrganizationLogisticsDetailActivity>
    implements Unbinder
  {
    View actionView;
    View btnView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // The target doubles as the bound flag: it is cleared after the first unbind, so a repeat
      // call throws.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(this.target);
      this.target = null;
    }
    
    protected void releaseViews(T target)
    {
      target.et_name = null;
      target.et_address = null;
      target.et_phone = null;
      target.tvConstractArea = null;
      target.tl = null;
      // Listeners are removed through the views kept at bind time, since the activity has no field
      // for the second clickable view.
      this.btnView.setOnClickListener(null);
      target.btn = null;
      this.actionView.setOnClickListener(null);
    }
  }
}
