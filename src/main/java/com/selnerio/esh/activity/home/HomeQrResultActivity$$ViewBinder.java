/*
 * Binds the list and title views of HomeQrResultActivity from the inflated layout and returns an
 * unbinder that nulls them again. bind looks each view up by its ID, type-checks it, then stores
 * it in the activity's field, and the unbinder may run only once.
 */
package com.selnerio.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class HomeQrResultActivity$$ViewBinder<T extends HomeQrResultActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder here before any
    // view is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeQrResultActivity> implements Unbinder {
    private T activity;

    protected InnerUnbinder(T paramT) {
      this.activity = paramT;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one nulled activity after clearing the
      // views.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(activity);
      activity = null;
    }

    /**
     * Must null the same fields that bind sets.
     */
    protected void clearViews(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
