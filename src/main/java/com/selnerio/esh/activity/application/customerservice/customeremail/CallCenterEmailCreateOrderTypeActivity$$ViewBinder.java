/*
 * Uses ButterKnife to look up the list view and title layout in the given source by resource id
 * and store them in the activity's list_view and tl fields. bind returns an unbinder that later
 * clears both fields, and clearing them a second time throws.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class CallCenterEmailCreateOrderTypeActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.customerservice.customeremail.CallCenterEmailCreateOrderTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the view is absent, and the field description is used in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (com.selnerio.esh.view.titlelayout.TitleLayout) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customerservice.customeremail.CallCenterEmailCreateOrderTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind()  {
      T target = this.target;
      // The target is set to null after the first unbind, so a second call is caught here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      // Dropping the reference lets the activity be freed and marks the bindings as cleared.
      this.target = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
      target.tl = null;

    }
  }
}
