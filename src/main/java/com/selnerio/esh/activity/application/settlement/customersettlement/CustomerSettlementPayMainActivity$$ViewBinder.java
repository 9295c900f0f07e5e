/*
 * Binds the activity's views and click handlers from its layout. Each view is looked up by
 * resource id and assigned to the activity's package-visible field. The submit button and the
 * settlement-method row both send clicks to onViewClicked, which branches on the view id. The
 * returned unbinder keeps both clickable views so it can later detach their listeners and null out
 * the fields.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CustomerSettlementPayMainActivity$$ViewBinder<T extends CustomerSettlementPayMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored in it as
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_sure, "field 'tv_price_sure'");
    finder.castView(view, R.id.tv_price_sure, "field 'tv_price_sure'");
    target.tv_price_sure = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button is both a field and a click source, so it is also kept as submitView for
    // unbinding.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settlement-method row has no field and is kept only in the unbinder, so its listener can
    // be cleared.
    view = finder.findRequiredView(source, R.id.ll_selet_settle_type, "method 'onViewClicked'");
    unbinder.settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementPayMainActivity> implements Unbinder {
    private T target;

    View submitView;

    View settlementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners, so the views no longer call back
     * into the activity.
     */
    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      target.tv_submit = null;

      submitView.setOnClickListener(null);
      settlementView.setOnClickListener(null);
    }
  }
}
