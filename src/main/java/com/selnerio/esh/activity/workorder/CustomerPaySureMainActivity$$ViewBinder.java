/*
 * Butter Knife binder for CustomerPaySureMainActivity. bind looks up each annotated view in
 * source, casts it and assigns it to the matching field, then wires the submit button and the view
 * with id R.id.ll_selet_settle_type to onViewClicked through debouncing listeners. It returns an InnerUnbinder
 * that keeps both clickable views, so unbind can detach their listeners and null every field.
 * unbind works only once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerPaySureMainActivity$$ViewBinder<T extends CustomerPaySureMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it while
    // binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind if the layout lacks the id; the description string names the
    // field or method in that error.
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
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    target.tv_submit = (Button) view;
    // Kept here because clearViews nulls target.tv_submit but still needs the view to remove its
    // listener.
    unbinder.submitView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    // This view has no field, so only its listener is bound, but a missing view still fails the
    // bind.
    view = finder.findRequiredView(source, R.id.ll_selet_settle_type, "method 'onViewClicked'");
    unbinder.settlementMethodView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerPaySureMainActivity> implements Unbinder {
    View submitView;

    View settlementMethodView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls the fields and detaches the two click listeners; list_view's adapter and item listener
     * are left as they are.
     */
    protected void clearViews(T target) {
      target.tv_name = null;
      target.tv_price = null;
      target.tv_price_sure = null;
      target.tv_settlement_method = null;
      target.list_view = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      settlementMethodView.setOnClickListener(null);
    }
  }
}
