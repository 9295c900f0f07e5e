/*
 * Connects NetSettlementOverActivity's view fields and click handlers to views found in the given
 * source, and returns an unbinder that undoes this. bind stores four views into the activity's
 * fields and gives both btn and a second clickable view a listener that forwards to onViewClicked,
 * which tells them apart by id. The unbinder keeps those two views so their listeners can be
 * removed later.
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

public class NetSettlementOverActivity$$ViewBinder<T extends NetSettlementOverActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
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
    // The same view is both the btn field and a click source; its id matches the submit case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // The library's debouncing listener calls doClick, which passes the tapped view on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has no field in the activity; it is kept only in the unbinder so its listener can
    // be cleared.
    view = finder.findRequiredView(source, R.id.ll_result, "method 'onViewClicked'");
    unbinder.selectTypeView = view;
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

  protected static class InnerUnbinder<T extends NetSettlementOverActivity> implements Unbinder {
    private T target;

    View btnView;

    View selectTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tv_approval_result = null;
      target.et_content = null;
      target.tl = null;
      // Listeners are removed through the views held here, since only btn is also a field of the
      // activity.
      btnView.setOnClickListener(null);
      target.btn = null;
      selectTypeView.setOnClickListener(null);
    }
  }
}
