/*
 * Finds the list, search view and title layout of AllocationCompanyActivity by resource ID and
 * stores them in its fields, then returns an unbinder that clears those fields. The activity needs
 * bind to have run before initView touches any of them; the unbinder can release them once.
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

public class AllocationCompanyActivity$$ViewBinder<T extends AllocationCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each view is fetched, checked with castView under the same ID and field label, then cast and
    // written to the target.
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
   * Kept overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AllocationCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is nulled after the first call.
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
