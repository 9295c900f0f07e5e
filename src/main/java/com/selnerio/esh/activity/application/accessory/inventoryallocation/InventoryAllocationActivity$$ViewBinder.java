/*
 * Binds the activity's views by resource id and routes clicks on the go-search view and the clear
 * button to onViewClicked. Each view found for an id is cast and stored in the matching activity
 * field. The returned unbinder keeps the two clickable views so that unbinding can remove their
 * listeners and null the fields.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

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

public class InventoryAllocationActivity$$ViewBinder<T extends InventoryAllocationActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    // This view fills a field and also takes a click handler, so it is kept in the unbinder as
    // well.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    // Clicks go through DebouncingOnClickListener before reaching onViewClicked, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    // The button has no field; it is kept only so that its listener can be removed later.
    view = finder.findRequiredView(source, R.id.button, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InventoryAllocationActivity> implements Unbinder {

    private T activity;

    View goSearchView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one nulls activity.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(activity);
      activity = null;
    }

    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_goSearch = null;

      // The listener is removed through the stored view, because the activity field was nulled on
      // the line before.
      goSearchView.setOnClickListener(null);
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;

      clickView.setOnClickListener(null);
    }
  }
}
