/*
 * Attaches the layout's views to CustomerSettlementPaySureMainActivity's package-visible fields
 * and routes clicks on two of them to onViewClicked. bind casts the view obtained for each listed
 * id to the field's type and assigns it. It also keeps the two clickable views in an InnerUnbinder
 * so their listeners can be removed when unbind runs.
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

public class CustomerSettlementPaySureMainActivity$$ViewBinder<T extends CustomerSettlementPaySureMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be stored on it as they are looked up.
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
    // This id both fills tv_submit and gets a click listener; it is the same id onViewClicked
    // tests for submission.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    unbinder.submitView = view;
    // Each listener forwards the clicked view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id has no field, only a click handler, so the view is kept solely on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_selet_settle_type, "method 'onViewClicked'");
    unbinder.chooseTypeView = view;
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

  /**
   * Holds the target plus the two views whose listeners must be cleared; target is nulled once
   * unbinding is done.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementPaySureMainActivity> implements Unbinder {
    private T target;

    View submitView;

    View chooseTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      // Listeners are removed through the stored views rather than target fields, since the
      // choose-type view has no field on the activity.
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      chooseTypeView.setOnClickListener(null);
    }
  }
}
