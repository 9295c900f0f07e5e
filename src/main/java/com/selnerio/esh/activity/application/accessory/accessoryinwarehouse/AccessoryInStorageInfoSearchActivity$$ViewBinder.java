/*
 * Connects four fields of AccessoryInStorageInfoSearchActivity to views in its layout: the list,
 * the search-condition panel, the search view and the title bar. It returns an Unbinder that sets
 * those four fields to null again. bind looks up each view by id as a required view, casts it to
 * the field's type and assigns it. The InnerUnbinder holds the target until its one allowed
 * unbind.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class AccessoryInStorageInfoSearchActivity$$ViewBinder<T extends AccessoryInStorageInfoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All four lookups must succeed before the unbinder is returned; a missing view stops binding
    // with an error.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccessoryInStorageInfoSearchActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccessoryInStorageInfoSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the target reference was cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must match the fields assigned in bind, so that no view stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
