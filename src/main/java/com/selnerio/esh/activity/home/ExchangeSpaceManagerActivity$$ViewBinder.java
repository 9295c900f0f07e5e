/*
 * Generated ButterKnife binder that finds each required view by id, casts it and assigns it to the
 * manager activity's fields. No click listeners are attached here, because the activity sets its
 * own in addListneer. unbind nulls every field and may be called only once.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ExchangeSpaceManagerActivity$$ViewBinder<T extends ExchangeSpaceManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field in the message.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.ll_mine_create, "field 'll_mine_create'");
    finder.castView(view, R.id.ll_mine_create, "field 'll_mine_create'");
    target.ll_mine_create = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_create, "field 'list_create'");
    finder.castView(view, R.id.list_create, "field 'list_create'");
    target.list_create = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_create, "field 'll_create'");
    finder.castView(view, R.id.ll_create, "field 'll_create'");
    target.ll_create = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_mine_join, "field 'll_mine_join'");
    finder.castView(view, R.id.ll_mine_join, "field 'll_mine_join'");
    target.ll_mine_join = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_join, "field 'list_join'");
    finder.castView(view, R.id.list_join, "field 'list_join'");
    target.list_join = (ExpendListView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only so unbind can clear its fields; target becomes null after the first
   * call.
   */
  protected static class InnerUnbinder<T extends ExchangeSpaceManagerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tl = null;
      target.ll_mine_create = null;
      target.list_create = null;
      target.ll_create = null;
      target.ll_mine_join = null;
      target.list_join = null;
    }
  }
}
