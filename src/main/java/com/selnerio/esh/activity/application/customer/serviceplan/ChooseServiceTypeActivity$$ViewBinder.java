/*
 * Binds ChooseServiceTypeActivity's list_view and tl fields to views in the source, looked up by
 * resource id, and returns an unbinder that later sets both fields back to null. The unbinder
 * holds the activity until unbind is called, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ChooseServiceTypeActivity$$ViewBinder<T extends ChooseServiceTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each binding finds the view for the id, passes it through the finder again with the same id
    // and field label, then casts it to the field's declared type and stores it. A view of another
    // type fails at the cast.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseServiceTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // After this, code that touches these fields gets null.
      target.list_view = null;
      target.tl = null;
    }
  }
}
