/*
 * Binds the two views of MyAccessoryFragment by id: bind looks up list_view and searchView in
 * source, checks each through the finder, assigns them to the target's fields and returns an
 * unbinder. The unbinder holds the target until unbind, which nulls both fields; calling unbind a
 * second time throws IllegalStateException.
 */
package com.selnerio.esh.fragment.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

public class MyAccessoryFragment$$ViewBinder<T extends MyAccessoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each view is fetched and then cast-checked, with the field name passed along so a failure
    // names the field.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.searchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    return viewBinding;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyAccessoryFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Drops the fragment reference so the unbinder no longer holds it.
      target = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.mySimpleSearchView = null;
    }
  }
}
