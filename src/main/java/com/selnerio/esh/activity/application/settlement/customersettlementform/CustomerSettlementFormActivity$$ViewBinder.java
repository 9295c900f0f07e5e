/*
 * Binds the activity's annotated view fields by resource id and routes clicks on tv_search and
 * cancel to onViewClicked through debouncing click listeners. findRequiredView fails when a view
 * is absent, so the layout must contain all six ids. The returned InnerUnbinder keeps the two
 * clickable views so that unbind can remove their listeners and null the fields, and it can be
 * used only once.
 */
package com.selnerio.esh.activity.application.settlement.customersettlementform;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class CustomerSettlementFormActivity$$ViewBinder<T extends CustomerSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.searchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.view_search, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // cancel has no field on the activity, so its view is kept only in the unbinder, for removing
    // its listener later.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind; a second unbind call finds it null and throws
   * IllegalStateException.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementFormActivity> implements Unbinder {
    private T target;

    View searchView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears every field set in bind and detaches both click listeners, so later clicks no longer
     * call into the activity.
     */
    protected void unbindViews(T target) {
      target.list_view = null;

      searchView.setOnClickListener(null);
      target.tv_search = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;

      resetView.setOnClickListener(null);
    }
  }
}
