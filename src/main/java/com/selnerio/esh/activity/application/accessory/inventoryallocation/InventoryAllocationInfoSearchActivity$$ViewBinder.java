/*
 * Links the search activity's list, prompt layout, search view and title bar to views found by id.
 * bind returns an InnerUnbinder that later nulls those four fields and releases the target.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class InventoryAllocationInfoSearchActivity$$ViewBinder<T extends InventoryAllocationInfoSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder can be overridden, so a subclass can return an InnerUnbinder that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up with finder.findRequiredView, checked by castView against the named field, then cast
    // and stored on the target.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InventoryAllocationInfoSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity no longer refers to those
     * views.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
