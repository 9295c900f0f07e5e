/*
 * Fills the chooser activity's two view fields from a source object and clears them again on
 * unbind. bind passes each id and field description to the finder, casts the resulting view to the
 * field's type and assigns it. It returns an InnerUnbinder holding the target. unbind nulls both
 * fields and then drops the target, so calling it a second time throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class OrganizationServiceSpaceChoosePersonActivity$$ViewBinder<T extends OrganizationServiceSpaceChoosePersonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    // A view of another type under this id fails here with ClassCastException.
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass substitute its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrganizationServiceSpaceChoosePersonActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.xlist_view = null;
      target.tl = null;
    }
  }
}
