/*
 * Binds the RecyclerView, SmartRefreshLayout and TitleLayout of AbnormalChooseServiceNetActivity
 * by resource id. It returns an unbinder that nulls those same fields. The search view is not
 * bound here; the activity looks it up itself in initView.
 */
package com.selnerio.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AbnormalChooseServiceNetActivity$$ViewBinder<T extends AbnormalChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.mRecycleChooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    // Each view is fetched from the finder for its id, passed with its field name to castView,
    // then cast and assigned.
    view = finder.findRequiredView(source, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.mRefreshChooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T>createUnbinder(T target){
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AbnormalChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void clearViews(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
