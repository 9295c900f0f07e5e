/*
 * Binds the list_view and tl fields of CallCenterReturnExchangePayDetailActivity. Method bind looks
 * up each view by its R.id, casts it to XListView or TitleLayout and stores it on the target, then
 * returns an InnerUnbinder. That object's unbind nulls both fields and drops its target reference, so
 * it can be used only once.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class CallCenterReturnExchangePayDetailActivity$$ViewBinder<T extends CallCenterReturnExchangePayDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    // initView calls tl.setRightViewVisible, so this assignment has to be done before then.
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterReturnExchangePayDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws IllegalStateException instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Keep this in step with the fields assigned in bind.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
