/*
 * Wires the create screen's views to the activity. Each view is looked up by resource id, cast,
 * and stored in the target's package-visible fields. The five clickable views get a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. The returned
 * InnerUnbinder keeps those clickable views so that unbind can detach their listeners and null the
 * target's fields. It can be unbound only once.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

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

public class StaffSettlementCreateActivity$$ViewBinder<T extends StaffSettlementCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    finder.castView(view, R.id.et_title, "field 'et_title'");
    // The cast assumes the layout declares this id as an EditText; any other type throws
    // ClassCastException while binding.
    target.et_title = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
    target.tv_date_start = (TextView) view;
    // Kept on the unbinder so unbindViews can remove this listener.
    unbinder.dateStartView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive too quickly. The
    // clicked view is passed on so that onViewClicked's switch can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
    target.tv_date_end = (TextView) view;
    unbinder.dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The rule row has no field on the target and is bound only for clicks, so unbinder.ruleView
    // is the only reference kept for clearing its listener. The staff row below works the same
    // way.
    view = finder.findRequiredView(source, R.id.ll_rule, "method 'onViewClicked'");
    unbinder.ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_net, "method 'onViewClicked'");
    unbinder.staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StaffSettlementCreateActivity> implements Unbinder {
    /**
     * Nulled after unbinding; a null value here marks the bindings as already cleared.
     */
    private T target;

    View dateStartView;

    View dateEndView;

    View submitView;

    View ruleView;

    View staffView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Views with click listeners have their listeners removed first; views without listeners, such
     * as tl and list_view, are only nulled.
     */
    protected void unbindViews(T target) {
      target.et_title = null;
      dateStartView.setOnClickListener(null);
      target.tv_date_start = null;
      dateEndView.setOnClickListener(null);
      target.tv_date_end = null;
      target.tv_rule = null;
      target.list_view = null;
      target.et_remark = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      ruleView.setOnClickListener(null);
      staffView.setOnClickListener(null);
    }
  }
}
