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

public class AllocationInStorageDetailActivity$$ViewBinder<T extends AllocationInStorageDetailActivity>
    implements ViewBinder<T> {
  /**
   * For each id, the view from finder.b goes to castView with the same id and the field
   * description, then is cast to the field's declared type and stored. The fields are
   * package-private, so they can be assigned directly from here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id must match a view in the layout inflated by the screen; the quoted text names the
    // field for error messages.
    view = finder.findRequiredView(source, 2131298370, "field 'tv_warehose'");
    finder.castView(view, 2131298370, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = finder.findRequiredView(source, 2131298338, "field 'tv_type'");
    finder.castView(view, 2131298338, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, 2131298312, "field 'tv_take_user'");
    finder.castView(view, 2131298312, "field 'tv_take_user'");
    target.tv_take_user = (TextView) view;
    view = finder.findRequiredView(source, 2131298047, "field 'tv_make_user'");
    finder.castView(view, 2131298047, "field 'tv_make_user'");
    target.tv_make_user = (TextView) view;
    view = finder.findRequiredView(source, 2131297924, "field 'tv_date'");
    finder.castView(view, 2131297924, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, 2131297865, "field 'tv_code'");
    finder.castView(view, 2131297865, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, 2131297791, "field 'tv_accessory_type'");
    finder.castView(view, 2131297791, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, 2131298185, "field 'tv_remark'");
    finder.castView(view, 2131298185, "field 'tv_remark'");
    target.tv_remark = (TextView) view;
    view = finder.findRequiredView(source, 2131296970, "field 'list_product'");
    finder.castView(view, 2131296970, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, 2131296938, "field 'list_accessory'");
    finder.castView(view, 2131296938, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, 2131297022, "field 'll_approver'");
    finder.castView(view, 2131297022, "field 'll_approver'");
    target.ll_approver = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131297821, "field 'tv_approval_name'");
    finder.castView(view, 2131297821, "field 'tv_approval_name'");
    target.tv_approval_name = (TextView) view;
    view = finder.findRequiredView(source, 2131297820, "field 'tv_approval_date'");
    finder.castView(view, 2131297820, "field 'tv_approval_date'");
    target.tv_approval_date = (TextView) view;
    view = finder.findRequiredView(source, 2131297822, "field 'tv_approval_result'");
    finder.castView(view, 2131297822, "field 'tv_approval_result'");
    target.tv_approval_result = (TextView) view;
    view = finder.findRequiredView(source, 2131297819, "field 'tv_approval_content'");
    finder.castView(view, 2131297819, "field 'tv_approval_content'");
    target.tv_approval_content = (TextView) view;
    // The title bar binds last, so initView can use tl only after bind has returned.
    view = finder.findRequiredView(source, 2131297742, "field 'tl'");
    finder.castView(view, 2131297742, "field 'tl'");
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
