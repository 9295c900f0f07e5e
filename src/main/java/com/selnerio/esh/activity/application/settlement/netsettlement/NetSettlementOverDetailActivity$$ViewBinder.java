/*
 * Binds the five views of NetSettlementOverDetailActivity into its fields and returns an unbinder
 * that clears them. No click listeners are set, so the unbinder holds no view references of its
 * own and only nulls the fields.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class NetSettlementOverDetailActivity$$ViewBinder<T extends NetSettlementOverDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that unbind later clears this same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tv_result'");
    finder.castView(view, R.id.tv_result, "field 'tv_result'");
    target.tv_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    finder.castView(view, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    // The title layout is bound with the same id on all three settlement screens.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementOverDetailActivity> implements Unbinder {
    /**
     * Set to null on unbind; null marks the bindings as already released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only the activity's fields are nulled; the views themselves are left as they are.
     */
    protected void clearFields(T target) {
      target.tv_result = null;
      target.tv_content = null;
      target.tv_person = null;
      target.tv_date = null;
      target.tl = null;
    }
  }
}
