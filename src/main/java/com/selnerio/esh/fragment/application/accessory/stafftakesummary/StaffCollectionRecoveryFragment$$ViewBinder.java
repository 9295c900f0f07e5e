/*
 * Wires StaffCollectionRecoveryFragment's list_view field: bind looks up the list_view id in the
 * source, casts the found view to XListView, assigns it and returns an InnerUnbinder holding the
 * fragment. unbind later sets the field to null and drops the fragment reference.
 */
package com.selnerio.esh.fragment.application.accessory.stafftakesummary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class StaffCollectionRecoveryFragment$$ViewBinder<T extends StaffCollectionRecoveryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder, for instance one whose releaseFields
   * releases additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StaffCollectionRecoveryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After a first unbind target is null, so calling unbind again throws IllegalStateException
      // here rather than clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.list_view = null;
    }
  }
}
