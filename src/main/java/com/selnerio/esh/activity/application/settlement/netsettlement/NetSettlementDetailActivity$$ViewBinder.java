/*
 * Binds NetSettlementDetailActivity's list view, empty image and title layout by id into its
 * fields. No click listeners are set, so the unbinder only has fields to clear.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class NetSettlementDetailActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when the id is not in the layout, and the error message names the field.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Nulls the bound fields so the activity no longer holds its views after unbinding.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      target.iv_empty = null;
      target.tl = null;
    }
  }
}
