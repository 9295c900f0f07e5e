/*
 * Binds the activity's xlist_view and tl fields to views looked up by resource id, and returns an
 * unbinder that sets those fields back to null.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class OrganizationServiceChooseRoleActivity$$ViewBinder<T extends OrganizationServiceChooseRoleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Each field is looked up by id from source, passed through castView, and then cast and
    // assigned to the target's field.
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simple implementation of {@link Unbinder} that just unbinds views when called.
   */
  protected static class InnerUnbinder<T extends OrganizationServiceChooseRoleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference marks the bindings as cleared and stops this unbinder from holding
      // on to the activity.
      target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
