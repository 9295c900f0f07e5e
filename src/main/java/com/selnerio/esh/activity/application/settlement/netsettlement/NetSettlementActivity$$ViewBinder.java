/*
 * Binds NetSettlementActivity's views with ButterKnife: each required view is found by id, cast
 * and assigned to the matching activity field. The img_create and btn_clear views get debouncing
 * click listeners that both call onViewClicked, which tells them apart by view id. The returned
 * unbinder keeps those two views so it can later detach their listeners and null the activity's
 * fields.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class NetSettlementActivity$$ViewBinder<T extends NetSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // img_create is both a field and a click source, so its view is also stored in the unbinder.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    unbinder.createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    target.view_search = finder.castView(view, R.id.view_search, "field 'view_search'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // btn_clear has no field on the activity; only the unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementActivity> implements Unbinder {
    private T target;

    View createView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.releaseViews(target);

      this.target = null;
    }

    /**
     * Detaches both click listeners and nulls every bound field, so the activity no longer points
     * at the views after unbinding.
     */
    protected void releaseViews(T target) {
      createView.setOnClickListener(null);
      target.img_create = null;

      target.list_view = null;

      target.tv_show = null;

      target.view_search = null;

      target.ll_show = null;

      target.tl = null;

      clearView.setOnClickListener(null);
    }
  }
}
