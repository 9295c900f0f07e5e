/*
 * Wires the views of NetSettlementAccountActivity to its fields and click handlers and returns an
 * unbinder that undoes this. bind handles each resource id in turn: the view from finder.findRequiredView goes
 * through castView and is then stored in the matching field. The submit button and the result row
 * also get a DebouncingOnClickListener that forwards to onViewClicked. The unbinder keeps those
 * two views so their listeners can be removed later.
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

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class NetSettlementAccountActivity$$ViewBinder<T extends NetSettlementAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    finder.castView(view, R.id.et_content, "field 'et_content'");
    target.et_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button is both a field and a click target, so it is also kept in btnView for unbind.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is a click target only, with no field, so it is kept only in resultSelectView.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.resultSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementAccountActivity> implements Unbinder {
    private T target;

    View btnView;

    View resultSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tv_approval_result = null;
      target.et_content = null;
      target.tl = null;
      target.btn = null;

      // Removing the listeners stops the views from holding the anonymous listeners that capture
      // the activity.
      btnView.setOnClickListener(null);
      resultSelectView.setOnClickListener(null);
    }
  }
}
