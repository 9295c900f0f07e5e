/*
 * Binds the activity's RecyclerView, SmartRefreshLayout and TitleLayout fields to their layout
 * views and clears them on unbind. bind finds each view by resource ID, casts it and assigns it.
 * The title bar is found under R.id.titleLayout but stored in the field tl. The returned
 * InnerUnbinder nulls all three fields, and a second unbind throws IllegalStateException because
 * its target is already cleared.
 */
package com.selnerio.esh.activity.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ChooseServiceNetActivity$$ViewBinder<T extends ChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'tl'");
    finder.castView(view, R.id.titleLayout, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity only until unbind. unbindViews is protected so a subclass can clear more
   * fields before the target is dropped.
   */
  protected static class InnerUnbinder<T extends ChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
