/*
 * Connects NetSettlementCreateActivity to its layout: bind looks up each required view by id in
 * source and stores it in the matching activity field. For the two date views, the button and two
 * views bound only by id, it also sets debouncing click listeners that all forward to
 * onViewClicked. The returned InnerUnbinder keeps those clickable views so that unbind can later
 * remove their listeners and null the activity's fields. bind must run before the activity uses
 * any bound field, and unbind can be called only once.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class NetSettlementCreateActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field or method in the error message.
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    finder.castView(view, R.id.et_title, "field 'et_title'");
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_coefficient, "field 'et_coefficient'");
    finder.castView(view, R.id.et_coefficient, "field 'et_coefficient'");
    target.et_coefficient = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_price_deduct, "field 'et_price_deduct'");
    finder.castView(view, R.id.et_price_deduct, "field 'et_price_deduct'");
    target.et_price_deduct = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_price_subsidy, "field 'et_price_subsidy'");
    finder.castView(view, R.id.et_price_subsidy, "field 'et_price_subsidy'");
    target.et_price_subsidy = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // The unbinder keeps its own reference so releaseFields can remove this listener even after
    // the activity's field has been set to null.
    unbinder.startDateView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier bound click is still
    // being handled, so a quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Keeping the button here lets unbind remove the submit listener, so a late click cannot reach
    // a cleared activity.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This view has no field on the activity and is bound only for clicks, so ruleView is the only
    // reference kept to it; onViewClicked matches it by the same numeric id.
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    unbinder.ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Also bound only for clicks; chooseNetView is kept so its listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.iv_choose_net, "method 'onViewClicked'");
    unbinder.chooseNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementCreateActivity> implements Unbinder {
    private T target;

    View startDateView;

    View endDateView;

    View submitView;

    View ruleView;

    View chooseNetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice, because target is set to null after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Removes each click listener along with nulling the fields, so the views stop calling into
     * the activity once it is unbound.
     */
    protected void releaseFields(T target) {
      target.et_title = null;
      target.et_coefficient = null;
      target.et_price_deduct = null;
      target.et_price_subsidy = null;
      startDateView.setOnClickListener(null);
      target.tv_date_start = null;
      endDateView.setOnClickListener(null);
      target.tv_date_end = null;
      target.tv_rule = null;
      target.list_view = null;
      target.et_remark = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      ruleView.setOnClickListener(null);
      chooseNetView.setOnClickListener(null);
    }
  }
}
