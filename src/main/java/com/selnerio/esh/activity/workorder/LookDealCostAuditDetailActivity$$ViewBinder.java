/*
 * Connects the cost detail screen's five view fields to the views with matching ids in its layout,
 * and later disconnects them. bind looks up each id in the source and stops with an error naming
 * the field if one is absent. It stores each cast view on the target and returns an unbinder that
 * holds that target; calling unbind on it nulls the same five fields and may be done only once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.CustomExpandableListView;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class LookDealCostAuditDetailActivity$$ViewBinder<T extends LookDealCostAuditDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder captures the target before any lookup. Its clearFields must list the same
    // fields assigned below, or unbind would leave some views still referenced.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.elist_view, "field 'elist_view'");
    finder.castView(view, R.id.elist_view, "field 'elist_view'");
    target.elist_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandable_listview'");
    finder.castView(view, R.id.expandable_listview, "field 'expandable_listview'");
    target.expandable_listview = (CustomExpandableListView) view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'text_content'");
    finder.castView(view, R.id.text_content, "field 'text_content'");
    target.text_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_result, "field 'text_result'");
    finder.castView(view, R.id.text_result, "field 'text_result'");
    target.text_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookDealCostAuditDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means clearFields has already run, so a second unbind throws rather than
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.elist_view = null;
      target.expandable_listview = null;
      target.text_content = null;
      target.text_result = null;
      target.tl = null;
    }
  }
}
