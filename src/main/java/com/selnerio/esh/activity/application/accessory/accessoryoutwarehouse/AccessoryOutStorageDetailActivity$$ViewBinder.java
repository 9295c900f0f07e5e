/*
 * Connects the detail screen's view fields to its layout. bind looks up each required view by id
 * in source, checks that it fits the field's type, and assigns it to the matching field of target;
 * it then returns an unbinder that nulls those same fields. The text passed with each id names the
 * field, so a failed lookup or cast can report which one broke. Every field assigned in bind must
 * also be cleared in clearFields, or the unbinder will leave that view referenced.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AccessoryOutStorageDetailActivity$$ViewBinder<T extends AccessoryOutStorageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails instead of returning null, so a layout missing this id stops binding
    // at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    // castView only checks that the view can be the field's type; its result is not kept, and the
    // plain cast on the next line does the assignment.
    finder.castView(view, R.id.img_state, "field 'img_state'");
    target.img_state = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tv_category_name'");
    finder.castView(view, R.id.tv_category_name, "field 'tv_category_name'");
    target.tv_category_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder that also clears fields
   * it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and releases its view references exactly once.
   */
  protected static class InnerUnbinder<T extends AccessoryOutStorageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws instead of clearing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the same fields bind assigned, in the same order, so the activity keeps no references
     * to its views.
     */
    protected void clearFields(T target) {
      target.img_state = null;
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
      target.tv_category_name = null;
      target.tl = null;
    }
  }
}
