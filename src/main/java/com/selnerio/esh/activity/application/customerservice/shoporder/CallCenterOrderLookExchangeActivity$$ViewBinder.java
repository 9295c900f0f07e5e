/*
 * Binds the exchange list activity's list_view and tl fields by id through ButterKnife's Finder
 * and returns an Unbinder that nulls both fields. No click listeners are attached, so unbinding
 * only clears the two references, and a second unbind throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class CallCenterOrderLookExchangeActivity$$ViewBinder<T extends CallCenterOrderLookExchangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    // findRequiredView makes a missing id fail the bind, so list_view and tl are non-null once
    // bind returns, which initView relies on when it calls methods on both.
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallCenterOrderLookExchangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    protected void clearViews(T target) {
      target.list_view = null;
      target.tl = null;
    }
  }
}
