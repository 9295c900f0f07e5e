/*
 * Binds the activity's text_fault_category, tl and btn_submit fields to views looked up by numeric
 * id through the butterknife Finder, then casts and assigns each one. The returned unbinder holds
 * the activity and sets the same three fields back to null. That can happen once only; a second
 * unbind throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class WorkOrderExceptionActivity$$ViewBinder<T extends WorkOrderExceptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.text_fault_category, "field 'text_fault_category'");
    finder.castView(view, R.id.text_fault_category, "field 'text_fault_category'");
    // Assigned directly, so the field must not be private in the activity.
    target.text_fault_category = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    return unbinder;

  }
   protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderExceptionActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

       releaseViews(target);
      // Dropping the reference after releasing makes any later unbind fail the check above.
      this.target = null;

    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void releaseViews(T target) {
       target.text_fault_category = null;
       target.tl = null;
       target.btn_submit = null;
     }
  }
}
