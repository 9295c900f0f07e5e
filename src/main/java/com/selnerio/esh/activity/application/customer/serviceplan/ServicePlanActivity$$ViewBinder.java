/*
 * Binds ServicePlanActivity's view fields to the layout by id and routes clicks on the create icon
 * and the clear-filter control to onViewClicked through ButterKnife's Finder and debounced click
 * listeners. bind returns an unbinder that keeps the two clickable views, so that unbind can
 * detach their listeners and null the activity's fields.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class ServicePlanActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.customer.serviceplan.ServicePlanActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView checks the view
    // type; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // Kept on the unbinder so releaseViews can still detach this listener after target.img_create
    // is nulled.
    unbinder.imgCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Clear-filter is bound only for its click and has no field on the activity.
    view = finder.findRequiredView(source, R.id.clear_filter, "method 'onViewClicked'");
    unbinder.clearFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customer.serviceplan.ServicePlanActivity> implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws IllegalStateException.
     */
    private T target;

    View imgCreateView;

    View clearFilterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners, so the views stop calling back
     * into the activity.
     */
    protected void releaseViews(T target) {
      target.list_view = null;
      imgCreateView.setOnClickListener(null);
      target.img_create = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      clearFilterView.setOnClickListener(null);
    }
  }
}
