/*
 * Finds the three views of AllocationChooseServiceNetActivity by resource ID and stores them in
 * its fields, then returns an unbinder that sets those fields back to null. bind has to run before
 * the activity uses tl, mRecycleChooseNet or mRefreshChooseNet, and the unbinder can release them
 * once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AllocationChooseServiceNetActivity$$ViewBinder<T extends AllocationChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each view is fetched, passed through castView with the same ID and field label, then cast
    // and stored on the target.
    view = finder.findRequiredView(source, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return viewBinding;
  }

  /**
   * Kept overridable so a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
