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

public class InAndOutReviewDetailActivity$$ViewBinder<T extends InAndOutReviewDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that the clicked view can be stored in it as
    // soon as btn is found.
    InAndOutReviewDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131296743, "field 'img_state'");
    target.img_state = finder.castView(view, 2131296743, "field 'img_state'");
    view = finder.findRequiredView(source, 2131298370, "field 'tv_warehose'");
    target.tv_warehose = finder.castView(view, 2131298370, "field 'tv_warehose'");
    view = finder.findRequiredView(source, 2131298371, "field 'tv_warehose_text'");
    target.tv_warehose_text = finder.castView(view, 2131298371, "field 'tv_warehose_text'");
    view = finder.findRequiredView(source, 2131298346, "field 'tv_type_text'");
    target.tv_type_text = finder.castView(view, 2131298346, "field 'tv_type_text'");
    view = finder.findRequiredView(source, 2131298313, "field 'tv_take_user_text'");
    target.tv_take_user_text = finder.castView(view, 2131298313, "field 'tv_take_user_text'");
    view = finder.findRequiredView(source, 2131298338, "field 'tv_type'");
    target.tv_type = finder.castView(view, 2131298338, "field 'tv_type'");
    view = finder.findRequiredView(source, 2131298312, "field 'tv_take_user'");
    target.tv_take_user = finder.castView(view, 2131298312, "field 'tv_take_user'");
    view = finder.findRequiredView(source, 2131298047, "field 'tv_make_user'");
    target.tv_make_user = finder.castView(view, 2131298047, "field 'tv_make_user'");
    view = finder.findRequiredView(source, 2131297924, "field 'tv_date'");
    target.tv_date = finder.castView(view, 2131297924, "field 'tv_date'");
    view = finder.findRequiredView(source, 2131297865, "field 'tv_code'");
    target.tv_code = finder.castView(view, 2131297865, "field 'tv_code'");
    view = finder.findRequiredView(source, 2131297791, "field 'tv_accessory_type'");
    target.tv_accessory_type = finder.castView(view, 2131297791, "field 'tv_accessory_type'");
    view = finder.findRequiredView(source, 2131298185, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, 2131298185, "field 'tv_remark'");
    view = finder.findRequiredView(source, 2131296970, "field 'list_product'");
    target.list_product = finder.castView(view, 2131296970, "field 'list_product'");
    view = finder.findRequiredView(source, 2131296938, "field 'list_accessory'");
    target.list_accessory = finder.castView(view, 2131296938, "field 'list_accessory'");
    view = finder.findRequiredView(source, 2131297022, "field 'll_approver'");
    target.ll_approver = finder.castView(view, 2131297022, "field 'll_approver'");
    view = finder.findRequiredView(source, 2131297821, "field 'tv_approval_name'");
    target.tv_approval_name = finder.castView(view, 2131297821, "field 'tv_approval_name'");
    view = finder.findRequiredView(source, 2131297820, "field 'tv_approval_date'");
    target.tv_approval_date = finder.castView(view, 2131297820, "field 'tv_approval_date'");
    view = finder.findRequiredView(source, 2131297822, "field 'tv_approval_result'");
    target.tv_approval_result = finder.castView(view, 2131297822, "field 'tv_approval_result'");
    view = finder.findRequiredView(source, 2131297819, "field 'tv_approval_content'");
    target.tv_approval_content = finder.castView(view, 2131297819, "field 'tv_approval_content'");
    // One view serves both the btn field and the click handler, so the error description names
    // both.
    view = finder.findRequiredView(source, 2131296350, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, 2131296350, "field 'btn'");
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
    view = finder.findRequiredView(source, 2131297742, "field 'tl'");
    target.tl = finder.castView(view, 2131297742, "field 'tl'");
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
