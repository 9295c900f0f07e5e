/*
 * Butter Knife view binder for ChooseMaintainStaffActivity. bind finds the title text, list,
 * refresh layout and title bar by resource ID, casts each one to its field type and stores it in
 * the activity. It then returns an InnerUnbinder that holds the activity. unbind nulls those four
 * fields and drops the reference, and a second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ChooseMaintainStaffActivity$$ViewBinder<T extends ChooseMaintainStaffActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view passes through finder.findRequiredView and then finder.castView with the same source, ID and field
    // description before the cast; a view of another type makes the cast throw ClassCastException.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.recycle_maintain_staff, "field 'mRecycleMaintainStaff'");
    finder.castView(view, R.id.recycle_maintain_staff, "field 'mRecycleMaintainStaff'");
    target.mRecycleMaintainStaff = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh_maintain_staff, "field 'mRefreshMaintainStaff'");
    finder.castView(view, R.id.refresh_maintain_staff, "field 'mRefreshMaintainStaff'");
    target.mRefreshMaintainStaff = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseMaintainStaffActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled by the first unbind, so a repeated call fails here instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must clear every field that bind assigned; a view added to bind needs a matching null here.
     */
    protected void unbindViews(T target) {
      target.mTvTitle = null;
      target.mRecycleMaintainStaff = null;
      target.mRefreshMaintainStaff = null;
      target.tl = null;
    }
  }
}
