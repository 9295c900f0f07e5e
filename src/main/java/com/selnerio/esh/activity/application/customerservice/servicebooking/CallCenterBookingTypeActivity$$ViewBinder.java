/*
 * Binds list_view, an XListView, and tl of CallCenterBookingTypeActivity to the inflated layout
 * through ButterKnife's Finder. No click handlers are wired; the item listener is set by the
 * activity itself, so the unbinder only nulls the two fields, and a second unbind throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class CallCenterBookingTypeActivity$$ViewBinder<T extends CallCenterBookingTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Lookup fails when the id is missing from the layout, naming the field in the message;
    // castView checks the type before the plain cast assigns it.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterBookingTypeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }

    /**
     * Only fields are cleared; there are no listeners to detach here.
     */
    protected void clearBindings(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
