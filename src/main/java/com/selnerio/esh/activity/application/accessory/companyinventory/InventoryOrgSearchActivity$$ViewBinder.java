/*
 * Butterknife view binding for InventoryOrgSearchActivity. bind looks up each view by its resource
 * id through the Finder, casts it and stores it in the activity's field. It also attaches
 * onViewClicked to the scan icon and returns an InnerUnbinder. The unbinder later nulls those
 * fields and removes the click listener.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class InventoryOrgSearchActivity$$ViewBinder<T extends InventoryOrgSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;

    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    // The clicked view is kept in unbinder.clickView so that clearFields can detach its listener.
    // DebouncingOnClickListener is Butterknife's listener that ignores rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InventoryOrgSearchActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      clickView.setOnClickListener(null);
    }
  }
}
