/*
 * Assigns every view field of AllocationOutStorageDetailActivity from its layout by numeric id and
 * clears them again on unbind. Unlike the out-storage binder, it attaches no click listeners, so
 * its unbinder only needs the target. The title's close and right-text actions are set up by the
 * activity itself in initView. bind must run before initView uses tl or the lists, and unbind may
 * run only once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * The generic bound lets the same binder serve subclasses of the detail activity.
 */
public class AllocationOutStorageDetailActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationOutStorageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it holds the target that releaseViews will clear.
    AllocationOutStorageDetailActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field follows the same three steps: look up the required view by id, check it with
    // castView, then assign it to the field with a plain cast. A missing id makes findRequiredView
    // fail, with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
    finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
    finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
    target.tv_take_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
    finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
    target.tv_make_user = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    // These two list fields and tl use the same ids as in the out-storage binder; each activity's
    // own layout provides the views.
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
    finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    // The approval container is bound whether or not it is visible; bindDetail only toggles its
    // visibility.
    view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
    finder.castView(view, R.id.ll_approver, "field 'll_approver'");
    target.ll_approver = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
    finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
    target.tv_approval_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
    finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
    target.tv_approval_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
    finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
    target.tv_approval_content = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Returns the unbinder; the caller keeps it to release these fields later.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationOutStorageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null; there are no listeners to detach.
     */
    protected void releaseViews(T target) {
      target.tv_warehose = null;
      target.tv_type = null;
      target.tv_take_user = null;
      target.tv_make_user = null;
      target.tv_date = null;
      target.tv_code = null;
      target.tv_accessory_type = null;
      target.tv_remark = null;
      target.list_product = null;
      target.list_accessory = null;
      target.ll_approver = null;
      target.tv_approval_name = null;
      target.tv_approval_date = null;
      target.tv_approval_result = null;
      target.tv_approval_content = null;
      target.tl = null;
    }
  }
}
