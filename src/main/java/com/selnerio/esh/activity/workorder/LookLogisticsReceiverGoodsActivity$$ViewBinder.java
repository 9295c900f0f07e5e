/*
 * Binds the logistics receipt screen's views for the ButterKnife library. bind looks up each
 * annotated field's view by resource id in the source, checks its type and stores it on the
 * target. It returns an unbinder that later sets every one of those fields back to null.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class LookLogisticsReceiverGoodsActivity$$ViewBinder<T extends LookLogisticsReceiverGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start; it is returned after all lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a view missing from the layout stops binding, and the quoted field
    // name identifies which one in the resulting error.
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
    finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
    finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
    target.tvSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
    finder.castView(view, R.id.tv_send_location, "field 'tvSendLocation'");
    target.tvSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
    finder.castView(view, R.id.tv_sendee_name, "field 'tvSendeeName'");
    target.tvSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    finder.castView(view, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    target.tvSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    finder.castView(view, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.lvAccessory, "field 'lvAccessory'");
    finder.castView(view, R.id.lvAccessory, "field 'lvAccessory'");
    target.lvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lvProduct, "field 'lvProduct'");
    finder.castView(view, R.id.lvProduct, "field 'lvProduct'");
    target.lvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    finder.castView(view, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
    finder.castView(view, R.id.rl_product, "field 'rl_product'");
    target.rl_product = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
    finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
    target.rl_accessory = (RelativeLayout) view;
    // Uses the same id as tl in LookReturnVisitActivity's binder, since both activities reference
    // R.id.tl.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target only until unbind, so the cleared activity's fields no longer hold views.
   */
  protected static class InnerUnbinder<T extends LookLogisticsReceiverGoodsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; a field added to bind but left out here keeps its
     * view after unbinding.
     */
    protected void clearViews(T target) {
      target.tvSendName = null;
        target.tvSendPhone = null;
        target.tvSendLocation = null;
        target.tvSendeeName = null;
        target.tvSendeePhone = null;
        target.tvSendeeLocation = null;
        target.lvAccessory = null;
        target.lvProduct = null;
        target.tvState = null;
        target.edit = null;
        target.rl_product = null;
        target.rl_accessory = null;
        target.tl = null;
    }
  }
}
