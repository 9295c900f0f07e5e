/*
 * Binds the delivery-mode activity's tab strip, frame, submit button, pager and title to its
 * fields, and sends submit-button clicks to onViewClicked. The unbinder nulls those fields and
 * detaches the click listener. After unbind, neither the views nor the listener keep the activity
 * reachable.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AllocationModeActivity$$ViewBinder<T extends AllocationModeActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = ((TabLayout)view);
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    finder.castView(view, R.id.fl, "field 'fl'");
    target.fl = ((FrameLayout)view);
    // The submit view is looked up once and used for both the btnSubmit field and the click
    // handler, as its label says.
    View submitView = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    finder.castView(submitView, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = ((Button)submitView);
    // kept so the click listener can be removed on unbind
    unbinder.submitView = submitView;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not submit twice. doClick passes the clicked view on.
    submitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // target is final so the anonymous listener can capture it, which means the listener holds
        // the activity until it is removed.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }
  
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends AllocationModeActivity>
    implements Unbinder
  {
    View submitView;
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      this.target = null;
    }
    
    protected void clearFields(T target)
    {
      target.tabLayout = null;
      target.fl = null;
      // Uses the unbinder's own submitView reference rather than target.btnSubmit, so nulling
      // btnSubmit on the next line does not affect it. Removing the listener releases the captured
      // activity.
      this.submitView.setOnClickListener(null);
      target.btnSubmit = null;
      target.mViewPager = null;
      target.tl = null;
    }
  }
}
