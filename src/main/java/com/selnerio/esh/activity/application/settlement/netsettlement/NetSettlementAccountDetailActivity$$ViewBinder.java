/*
 * Assigns the five views of NetSettlementAccountDetailActivity to its fields and returns an
 * unbinder that clears them. For each resource id, the view from finder.findRequiredView is checked with castView
 * and then cast and stored in the matching field. No click listeners are attached, so unlike the
 * binder for the editing screen, this unbinder keeps only the target and has no views to detach.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class NetSettlementAccountDetailActivity$$ViewBinder<T extends NetSettlementAccountDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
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
    // tl is looked up with the same id as in the editing screen's binder, so both layouts carry
    // their title bar under one id.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementAccountDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is set to null after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Only the fields are nulled here; no listeners were attached, so there is nothing else to
     * remove.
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
