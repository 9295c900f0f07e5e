/*
 * Connects the stock-in detail screen's view fields to layout views by numeric resource id and
 * later releases them. bind makes one pass per field, then returns an unbinder holding the same
 * target. That unbinder nulls every field it set, and its unbind may be called only once.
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

public class AllocationInStorageDetailActivity$$ViewBinder<T extends AllocationInStorageDetailActivity>
    implements ViewBinder<T> {
  /**
   * For each id, the view from finder.findRequiredView goes to castView with the same id and the field
   * description, then is cast to the field's declared type and stored. The fields are
   * package-private, so they can be assigned directly from here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must match a view in the layout inflated by the screen; the quoted text names the
    // field for error messages.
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
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
    finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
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
    // The title bar binds last, so initView can use tl only after bind has returned.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The returned unbinder is the only handle for clearing these references later.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind, so it can null exactly the fields that bind set.
   */
  protected static class InnerUnbinder<T extends AllocationInStorageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws IllegalStateException, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the target releases the screen and also arms the repeat-call check above.
      target = null;
    }

    /**
     * Mirrors bind field for field, so any field added to bind needs a matching line here.
     */
    protected void clearViews(T target) {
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
