/*
 * Binds LookReturnVisitActivity's list and title bar for the ButterKnife library, failing when
 * either view is absent, and returns an unbinder that nulls both fields.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class LookReturnVisitActivity$$ViewBinder<T extends LookReturnVisitActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: the field name in quotes names the missing view if it is not found.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    finder.castView(view, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LookReturnVisitActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the same two fields that bind assigns; both must change together.
     */
    protected void clearViews(T target) {
      target.listView = null;
        target.tl = null;
    }
  }
}
