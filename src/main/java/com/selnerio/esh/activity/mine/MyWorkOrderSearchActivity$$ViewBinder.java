/*
 * Links the views of MyWorkOrderSearchActivity to its four view fields and lets them be cleared
 * again. bind looks up each view in source by a layout id, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds the same target, and whose unbind
 * nulls those fields.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class MyWorkOrderSearchActivity$$ViewBinder<T extends MyWorkOrderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after every field has been set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'simpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'simpleSearchView'");
    target.simpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.list_search, "field 'mXListView'");
    finder.castView(view, R.id.list_search, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'llSearchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'llSearchOrder'");
    target.llSearchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A subclass can override this to supply a different InnerUnbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWorkOrderSearchActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target reference is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set and leaves the rest of the activity's state as it is.
     */
    protected void clearFields(T target) {
      target.simpleSearchView = null;
      target.mXListView = null;
      target.llSearchOrder = null;
      target.tl = null;
    }
  }
}
