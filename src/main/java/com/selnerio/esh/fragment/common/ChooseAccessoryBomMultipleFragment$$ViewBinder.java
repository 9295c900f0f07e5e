/*
 * Binds the mListView and mSimpleSearchView fields of a ChooseAccessoryBomMultipleFragment to
 * views found by resource id. It returns an InnerUnbinder that later sets both fields back to
 * null.
 */
package com.selnerio.esh.fragment.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ChooseAccessoryBomMultipleFragment$$ViewBinder<T extends ChooseAccessoryBomMultipleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is fetched by its resource id, cast to the field's declared view type and
    // assigned to target. The quoted text names the field.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    finder.castView(view, R.id.listView, "field 'mListView'");
    target.mListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccessoryBomMultipleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once. target is nulled after the fields are cleared, so a second call
      // throws instead of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
    }
  }
}
