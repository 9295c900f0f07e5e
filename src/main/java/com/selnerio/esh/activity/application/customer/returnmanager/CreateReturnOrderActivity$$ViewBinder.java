/*
 * Binds CreateReturnOrderActivity's input, title and button views to its fields. It wires three
 * clickable views to onViewClicked, which tells them apart by id: the submit button and the two
 * views whose ids onViewClicked handles as the payment mode and date pickers. The returned
 * InnerUnbinder remembers those three views so that releaseViews can detach their listeners and
 * set the activity's fields to null.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CreateReturnOrderActivity$$ViewBinder<T extends CreateReturnOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
    finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
    target.tv_state_pay = (TextView) view;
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
    // Each clickable view gets its own debouncing listener, and all of them call the same
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field on the activity and is kept only on the unbinder. Its clicks reach
    // the payment mode branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_type_pay, "method 'onViewClicked'");
    unbinder.paymentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is also kept only on the unbinder; its clicks reach the branch that opens the date
    // picker.
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    unbinder.dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateReturnOrderActivity> implements Unbinder {
    private T target;

    View submitView;

    View paymentModeView;

    View dateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.et_price = null;
      target.tv_date = null;
      target.tv_state_pay = null;
      target.et_remark = null;
      target.tl = null;
      // Listeners are detached through the remembered views, because the two picker views have no
      // activity field that could reach them.
      submitView.setOnClickListener(null);
      target.btn = null;
      paymentModeView.setOnClickListener(null);
      dateView.setOnClickListener(null);
    }
  }
}
