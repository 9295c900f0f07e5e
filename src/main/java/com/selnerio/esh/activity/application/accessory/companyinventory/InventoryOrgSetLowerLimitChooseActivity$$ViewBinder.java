/*
 * Looks up the four views the activity marks with @BindView, checks that each one exists and has
 * the declared type, and stores them on the activity's fields. The returned unbinder holds the
 * activity and, on unbind, nulls those same fields; it works only once.
 */
package com.selnerio.esh.activity.application.accessory.companyinventory;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

@SuppressWarnings("unchecked")
public class InventoryOrgSetLowerLimitChooseActivity$$ViewBinder<T extends InventoryOrgSetLowerLimitChooseActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes binding fail if the view is absent, so a layout that drops one of
    // these views breaks the screen when it opens.
    view = finder.findRequiredView(source, R.id.search_iew, "field 'search_iew'");
    finder.castView(view, R.id.search_iew, "field 'search_iew'");
    target.search_iew = (SimpleSearchView) view;

    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;

    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;

    return unbinder;
  }

  /**
   * Overridable, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InventoryOrgSetLowerLimitChooseActivity> implements Unbinder {


    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must list the same fields that bind assigns, so no view stays referenced after unbind.
     */
    protected void clearFields(T target) {
      target.search_iew = null;
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
