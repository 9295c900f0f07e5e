/*
 * Binds the single xlist_view field of CallCenterShopOrderProcessActivity. Method bind finds the view
 * by R.id.xlist_view, casts it to XListView and assigns it, then returns an InnerUnbinder. Calling
 * that unbinder's unbind nulls the field and its own target reference, and a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class CallCenterShopOrderProcessActivity$$ViewBinder<T extends CallCenterShopOrderProcessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterShopOrderProcessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null target also serves as the "already unbound" flag, and it is set only at the end
      // of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Add a matching null here whenever a new field is bound in bind.
     */
    protected void unbindViews(T target) {
      target.xlist_view = null;
    }
  }
}
