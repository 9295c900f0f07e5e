/*
 * Wires the three views AcceptOrderActivity marks with @BindView into its fields and returns an
 * Unbinder that nulls them again. bind looks up each id in source, where findRequiredView fails on
 * a missing view, then casts and assigns the result to the field. The returned Unbinder keeps the
 * target only until unbind runs.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AcceptOrderActivity$$ViewBinder<T extends AcceptOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll_guaranteed, "field 'll_guaranteed'");
    finder.castView(view, R.id.ll_guaranteed, "field 'll_guaranteed'");
    target.ll_guaranteed = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_repair_state, "field 'mTextRepairState'");
    finder.castView(view, R.id.text_repair_state, "field 'mTextRepairState'");
    target.mTextRepairState = (TextView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AcceptOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so unbind works once and any second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tl = null;
      target.ll_guaranteed = null;
      target.mTextRepairState = null;
    }
  }
}
