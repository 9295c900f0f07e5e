/*
 * Connects the layout's views to the fields of CallCenterShopOrderDetailGoodsActivity and later
 * clears them. The binding method bind looks up each view by its R.id, casts it to the field's type,
 * stores it on the target and returns an InnerUnbinder holding that activity. Calling the
 * unbinder's unbind nulls those fields once and throws on any second call.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CallCenterShopOrderDetailGoodsActivity$$ViewBinder<T extends CallCenterShopOrderDetailGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    // The cast throws ClassCastException if the view with this id is not an XListView.
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbinding; setting it to null afterwards both releases the
   * activity and marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends CallCenterShopOrderDetailGoodsActivity> implements Unbinder {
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

    /**
     * Must null every field that bind assigns, here xlist_view and btn, so the two methods have to be
     * changed together.
     */
    protected void unbindViews(T target) {
      target.xlist_view = null;
      target.btn = null;
    }
  }
}
