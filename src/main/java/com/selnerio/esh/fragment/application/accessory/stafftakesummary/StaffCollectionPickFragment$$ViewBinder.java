/*
 * Binds StaffCollectionPickFragment's list_view: bind finds the list_view id in the source, casts
 * it to XListView, stores it on the fragment and returns an InnerUnbinder that keeps the fragment.
 * Calling unbind clears the field and then forgets the fragment.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class StaffCollectionPickFragment$$ViewBinder<T extends StaffCollectionPickFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    return unbinder;
  }

  /**
   * Left protected so a subclass can supply a different unbinder, such as one whose releaseFields
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffCollectionPickFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeated call reaches this check and throws instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.list_view = null;
    }
  }
}
