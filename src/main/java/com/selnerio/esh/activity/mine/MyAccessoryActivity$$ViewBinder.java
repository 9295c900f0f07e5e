/*
 * Butter Knife binder that finds the title layout and the return and take buttons of
 * MyAccessoryActivity in the source view and stores them in its fields. It returns an unbinder
 * that later clears them.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

// Generated code from Butter Knife. Do not modify!
public class MyAccessoryActivity$$ViewBinder<T extends MyAccessoryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each ID is looked up together with the name of the field it fills, and the view is then cast
    // to that field's type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btn_return'");
    finder.castView(view, R.id.btn_return, "field 'btn_return'");
    target.btn_return = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_take, "field 'btn_take'");
    finder.castView(view, R.id.btn_take, "field 'btn_take'");
    target.btn_take = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity until unbind, so the same instance whose fields were set is the one reset.
   */
  protected static class InnerUnbinder<T extends MyAccessoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // unbind works only once; a repeat call throws IllegalStateException because target was set
      // to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      resetFields(target);
      this.target = null;
    }

    /**
     * Nulls exactly the three fields bind assigned, so the activity no longer holds those views.
     */
    protected void resetFields(T target) {
      target.tl = null;
      target.btn_return = null;
      target.btn_take = null;
    }
  }
}
