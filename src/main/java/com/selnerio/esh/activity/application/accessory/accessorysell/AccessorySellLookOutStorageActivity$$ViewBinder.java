/*
 * Fills eighteen view fields of the outbound-storage activity, which are the header, the two
 * lists, the approval block and the title bar, from the layout through ButterKnife's Finder. It
 * returns an unbinder that sets every one of them back to null.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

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
 * T is bounded by the activity class so the fields can be assigned directly.
 */
public class AccessorySellLookOutStorageActivity$$ViewBinder<T extends AccessorySellLookOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so it holds the target no matter which field is
    // bound first.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field follows one pattern: two finder calls with the id and a description naming the
    // field, then a cast to the field's declared type.
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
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
    // list_product and list_accessory are cast to ExpendListView, so the layout must use that
    // class for both ids.
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
    finder.castView(view, R.id.ll_approver, "field 'll_approver'");
    // The approval container is a LinearLayout, which matches the field that showDetail toggles to
    // VISIBLE.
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
    // The title bar is bound last; the activity's initView calls tl right away, so it must be set
    // by then.
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Kept separate from bind so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds a reference to the activity until unbind, which keeps its views reachable until then.
   */
  protected static class InnerUnbinder<T extends AccessorySellLookOutStorageActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws IllegalStateException because the target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Clearing the reference after the fields is what lets the check above detect a repeat call.
      this.target = null;
    }

    /**
     * Must list exactly the eighteen fields bind assigns; a field missed here would keep its view
     * after unbind.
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
      // After this the activity's view fields are null, so later calls such as showDetail would
      // throw NullPointerException.
      target.tl = null;
    }
  }
}
