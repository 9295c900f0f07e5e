/*
 * Binds four fields of DeviceMultipleSeriActivity to views in the source by resource id: the
 * search view, the search title layout, the product list and the title layout. It returns an
 * unbinder that sets all four back to null. tl uses the same id as in ChooseServiceTypeActivity's
 * binder. The unbinder keeps the activity until unbind is called, which may happen only once.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class DeviceMultipleSeriActivity$$ViewBinder<T extends DeviceMultipleSeriActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each of the four bindings finds the view for the id, passes it through the finder again with
    // the same id and field label, then casts it to the field's type. A view of another type
    // throws ClassCastException at the cast.
    view = finder.findRequiredView(source, R.id.v_search, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.v_search, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.rlSearchTitle, "field 'rlSearchTitle'");
    finder.castView(view, R.id.rlSearchTitle, "field 'rlSearchTitle'");
    target.rlSearchTitle = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_product_file, "field 'mListProductFile'");
    finder.castView(view, R.id.list_product_file, "field 'mListProductFile'");
    target.mListProductFile = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * After unbind, all four view fields on the activity are null, so listeners or callbacks that
   * run later would hit null views.
   */
  protected static class InnerUnbinder<T extends DeviceMultipleSeriActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mSimpleSearchView = null;
      target.rlSearchTitle = null;
      target.mListProductFile = null;
      target.tl = null;
    }
  }
}
