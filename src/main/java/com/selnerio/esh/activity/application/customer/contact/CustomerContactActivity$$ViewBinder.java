/*
 * Binds the activity's annotated view fields and its two click handlers to views in the layout,
 * and undoes this on unbind. bind looks up each view by id, casts it and assigns it to the target.
 * img_create and ll_delete are wired to onViewClicked through debouncing listeners, and both views
 * are kept in the unbinder so their listeners can be cleared later.
 */
package com.selnerio.esh.activity.application.customer.contact;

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

public class CustomerContactActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.customer.contact.CustomerContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the two click views can be stored in it while they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // img_create is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // ll_delete has no field on the activity; only its listener is kept, through clearView.
    view = finder.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind and keeps the two clickable views whose listeners unbind must
   * remove.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customer.contact.CustomerContactActivity> implements Unbinder {
    private T activity;

    View createView;

    View clearView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      T target = this.activity;
      // activity is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.activity = null;
    }

    /**
     * Nulls every bound field and removes both click listeners. It is protected, so a subclass can
     * extend the cleanup.
     */
    protected void unbind(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      createView.setOnClickListener(null);
      target.img_create = null;
      target.tl = null;
      clearView.setOnClickListener(null);
    }
  }
}
