/*
 * Wires StaffSettlementActivity to its layout for ButterKnife: bind looks up each required view by
 * id, casts it into the activity's annotated field, and gives the create icon and the reset view
 * debounced click listeners that both call onViewClicked. The returned InnerUnbinder keeps those
 * two clickable views so that unbind can remove their listeners, and it nulls the view fields.
 * unbind may run only once per bind.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class StaffSettlementActivity$$ViewBinder<T extends StaffSettlementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, so a missing view in the layout fails
    // with a readable message.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    unbinder.createView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the create
    // screen only once.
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
    // The reset view gets only a click binding and no field; it is kept in the unbinder so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StaffSettlementActivity> implements Unbinder {
    private T target;

    View createView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      target = null;
    }

    /**
     * Only the two views given listeners in bind have them removed; the list, search and title
     * views are just released.
     */
    protected void unbindFields(T target) {
      createView.setOnClickListener(null);
      target.img_create = null;
      target.list_view = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;

      resetView.setOnClickListener(null);
    }
  }
}
