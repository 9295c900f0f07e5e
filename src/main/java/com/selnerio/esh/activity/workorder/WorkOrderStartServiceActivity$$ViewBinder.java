/*
 * Wires the start-service screen's views into the activity's fields, and routes clicks on the
 * submit button and the two selector rows to the activity's one onViewClicked handler. bind looks
 * up each view by id and stores it on the target. It also records the three clickable views in an
 * InnerUnbinder, so that unbind can later detach their listeners and null every field. Each bind
 * allows one unbind: the unbinder forgets its target on the first call, and a second call throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class WorkOrderStartServiceActivity$$ViewBinder<T extends WorkOrderStartServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not found under the source, so a layout lacking any of
    // these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    finder.castView(view, R.id.title_layout, "field 'title_layout'");
    target.title_layout = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // All three listeners call the same onViewClicked, which tells the sources apart by view id;
    // the debouncing base drops clicks that arrive while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_repair_state, "field 'text_repair_state'");
    finder.castView(view, R.id.text_repair_state, "field 'text_repair_state'");
    target.text_repair_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_handle_state, "field 'text_handle_state'");
    finder.castView(view, R.id.text_handle_state, "field 'text_handle_state'");
    target.text_handle_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_handle, "field 'll_handle' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_handle, "field 'll_handle'");
    target.ll_handle = (LinearLayout) view;
    unbinder.handleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair, "field 'll_repair' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_repair, "field 'll_repair'");
    target.ll_repair = (LinearLayout) view;
    unbinder.repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderStartServiceActivity> implements Unbinder {
    private T target;

    View btnView;

    View handleView;

    View repairView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag: null means the bindings were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Listeners are cleared only on the three views kept during bind; the other fields are just
     * nulled.
     */
    protected void releaseViews(T target) {
      target.title_layout = null;

      btnView.setOnClickListener(null);
      target.btn = null;
      target.text_repair_state = null;
      target.text_handle_state = null;

      handleView.setOnClickListener(null);
      target.ll_handle = null;

      repairView.setOnClickListener(null);
      target.ll_repair = null;
      target.et_remark = null;
    }
  }
}
