/*
 * Finds the list, search view and title layout of AllocationCompanyOnlineActivity by resource ID
 * and stores them in its fields, then returns an unbinder that clears them. bind has to run before
 * initView uses those fields, and the unbinder can release them once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class AllocationCompanyOnlineActivity$$ViewBinder<T extends AllocationCompanyOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each view is fetched, passed through castView with the same ID and field label, then cast
    // and assigned on the target.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    finder.castView(view, R.id.listview, "field 'mListView'");
    target.mListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.search, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return viewBinding;
  }

  /**
   * Kept overridable so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationCompanyOnlineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null by the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
      target.tl = null;
    }
  }
}
