/*
 * Connects the activity's three view fields to the views in its layout and clears them again. bind
 * looks up each view by resource ID with a description naming its field, casts it to the field's
 * type and stores it on the target. It returns an InnerUnbinder holding the activity. Calling
 * unbind nulls the three fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class ChooseServiceByOrderActivity$$ViewBinder<T extends ChooseServiceByOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    finder.castView(view, R.id.search_view, "field 'search_view'");
    target.search_view = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind. unbindViews is protected so a subclass can clear further
   * fields before the target is dropped.
   */
  protected static class InnerUnbinder<T extends ChooseServiceByOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.search_view = null;
      target.xlist_view = null;
      target.title_layout = null;
    }
  }
}
