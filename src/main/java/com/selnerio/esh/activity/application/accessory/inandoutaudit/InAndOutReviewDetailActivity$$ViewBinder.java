/*
 * Links the activity's annotated view fields to views in its layout, routes btn clicks to
 * onViewClicked, and returns an unbinder that later clears them. bind looks up each id with
 * findRequiredView, which fails when the view is missing, and casts the view into its field. For
 * btn it also stores the view in the unbinder and attaches a click listener. unbind can run only
 * once: releaseViews nulls every field and detaches the listener, and a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.application.accessory.inandoutaudit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class InAndOutReviewDetailActivity$$ViewBinder<T extends InAndOutReviewDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clicked view can be stored in it as
    // soon as btn is found.
    InAndOutReviewDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    target.img_state = finder.castView(view, R.id.img_state, "field 'img_state'");
    view = finder.findRequiredView(source, R.id.tv_warehose, "field 'tv_warehose'");
    target.tv_warehose = finder.castView(view, R.id.tv_warehose, "field 'tv_warehose'");
    view = finder.findRequiredView(source, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    target.tv_warehose_text = finder.castView(view, R.id.tv_warehose_text, "field 'tv_warehose_text'");
    view = finder.findRequiredView(source, R.id.tv_type_text, "field 'tv_type_text'");
    target.tv_type_text = finder.castView(view, R.id.tv_type_text, "field 'tv_type_text'");
    view = finder.findRequiredView(source, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    target.tv_take_user_text = finder.castView(view, R.id.tv_take_user_text, "field 'tv_take_user_text'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_take_user, "field 'tv_take_user'");
    target.tv_take_user = finder.castView(view, R.id.tv_take_user, "field 'tv_take_user'");
    view = finder.findRequiredView(source, R.id.tv_make_user, "field 'tv_make_user'");
    target.tv_make_user = finder.castView(view, R.id.tv_make_user, "field 'tv_make_user'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    target.list_product = finder.castView(view, R.id.list_product, "field 'list_product'");
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
    target.list_accessory = finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
    view = finder.findRequiredView(source, R.id.ll_approver, "field 'll_approver'");
    target.ll_approver = finder.castView(view, R.id.ll_approver, "field 'll_approver'");
    view = finder.findRequiredView(source, R.id.tv_approval_name, "field 'tv_approval_name'");
    target.tv_approval_name = finder.castView(view, R.id.tv_approval_name, "field 'tv_approval_name'");
    view = finder.findRequiredView(source, R.id.tv_approval_date, "field 'tv_approval_date'");
    target.tv_approval_date = finder.castView(view, R.id.tv_approval_date, "field 'tv_approval_date'");
    view = finder.findRequiredView(source, R.id.tv_approval_result, "field 'tv_approval_result'");
    target.tv_approval_result = finder.castView(view, R.id.tv_approval_result, "field 'tv_approval_result'");
    view = finder.findRequiredView(source, R.id.tv_approval_content, "field 'tv_approval_content'");
    target.tv_approval_content = finder.castView(view, R.id.tv_approval_content, "field 'tv_approval_content'");
    // One view serves both the btn field and the click handler, so the error description names
    // both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Kept so that releaseViews can remove this listener later.
    unbinder.clickedView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one burst of
    // taps opens the audit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can supply its own unbinder type.
   */
  protected InAndOutReviewDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InAndOutReviewDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target is the marker that the bindings were already
   * released.
   */
  protected static class InnerUnbinder<T extends InAndOutReviewDetailActivity> implements Unbinder {
    /**
     * Set by bind to the btn view; releaseViews dereferences it, so an unbinder must come from
     * bind before it is unbound.
     */
    View clickedView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against double release, because the target is nulled at the end of the first
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      this.target = null;
    }

    /**
     * Nulls each bound field so the activity no longer points at views from its layout once
     * unbound.
     */
    protected void releaseViews(T target) {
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
      // The listener is removed through clickedView before the btn field is nulled, because btn is
      // the same view as clickedView.
      clickedView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
    }
  }
}
