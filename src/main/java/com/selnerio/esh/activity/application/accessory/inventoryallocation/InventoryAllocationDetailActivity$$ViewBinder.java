/*
 * Generated ButterKnife binder that wires twenty view fields of InventoryAllocationDetailActivity
 * to views in its layout and returns an unbinder that nulls them again. bind handles every field
 * in the same three steps, keyed by an R.id constant and the field's name.
 * InnerUnbinder.clearViews releases exactly the same set of fields. Because the binder writes the
 * fields directly, they must stay non-private and in this package, and any field added to the
 * activity needs a matching entry in both bind and clearViews.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * The bound on T lets a subclass of the activity reuse this binder, since every assignment goes
 * through fields that subclass inherits.
 */
public class InventoryAllocationDetailActivity$$ViewBinder<T extends InventoryAllocationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, holding target, so it can be returned once all fields are
    // set.
    InventoryAllocationDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is passed through finder.findRequiredView and then finder.castView with the same id and a "field
    // '...'" description, then cast to the field's declared type, so the view class in the layout
    // must match that type.
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    finder.castView(view, R.id.img_state, "field 'img_state'");
    target.img_state = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
    finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
    target.tv_warehose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    finder.castView(view, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    target.tv_warehose_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
    finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
    target.tv_type_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    finder.castView(view, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    target.tv_take_user_text = (TextView) view;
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
    // Both lists are ExpendListView instances; the activity attaches its adapters to them in
    // initView.
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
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
    // tl is bound last; every field is assigned before bind returns, so the activity can use any
    // of them once binding is done.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder, for example one whose
   * clearViews also clears extra fields.
   */
  protected InventoryAllocationDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InventoryAllocationDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs; that reference is its only state.
   */
  protected static class InnerUnbinder<T extends InventoryAllocationDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference both marks the bindings as cleared and stops the unbinder from
      // keeping the activity reachable.
      target = null;
    }

    /**
     * Nulls the same twenty fields that bind assigned; after this, any use of those fields in the
     * activity sees null.
     */
    protected void clearViews(T target) {
      target.img_state = null;
      target.tv_warehose = null;
      target.tv_warehose_text = null;
      target.tv_type_text = null;
      target.tv_take_user_text = null;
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
