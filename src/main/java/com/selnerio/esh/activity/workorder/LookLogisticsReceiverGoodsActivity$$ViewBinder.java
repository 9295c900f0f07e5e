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

public class LookLogisticsReceiverGoodsActivity$$ViewBinder<T extends LookLogisticsReceiverGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds the target from the start; it is returned after all lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required: a view missing from the layout stops binding, and the quoted field
    // name identifies which one in the resulting error.
    view = (View) finder.findRequiredView(source, 2131298225, "field 'tvSendName'");
    finder.castView(view, 2131298225, "field 'tvSendName'");
    target.tvSendName = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131298226, "field 'tvSendPhone'");
    finder.castView(view, 2131298226, "field 'tvSendPhone'");
    target.tvSendPhone = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131298224, "field 'tvSendLocation'");
    finder.castView(view, 2131298224, "field 'tvSendLocation'");
    target.tvSendLocation = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131298229, "field 'tvSendeeName'");
    finder.castView(view, 2131298229, "field 'tvSendeeName'");
    target.tvSendeeName = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131298231, "field 'tvSendeePhone'");
    finder.castView(view, 2131298231, "field 'tvSendeePhone'");
    target.tvSendeePhone = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131298228, "field 'tvSendeeLocation'");
    finder.castView(view, 2131298228, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131297181, "field 'lvAccessory'");
    finder.castView(view, 2131297181, "field 'lvAccessory'");
    target.lvAccessory = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, 2131297189, "field 'lvProduct'");
    finder.castView(view, 2131297189, "field 'lvProduct'");
    target.lvProduct = (ExpendListView) view;
    view = (View) finder.findRequiredView(source, 2131298284, "field 'tvState'");
    finder.castView(view, 2131298284, "field 'tvState'");
    target.tvState = (TextView) view;
    view = (View) finder.findRequiredView(source, 2131296480, "field 'edit'");
    finder.castView(view, 2131296480, "field 'edit'");
    target.edit = (ScrollEditText) view;
    view = (View) finder.findRequiredView(source, 2131297512, "field 'rl_product'");
    finder.castView(view, 2131297512, "field 'rl_product'");
    target.rl_product = (RelativeLayout) view;
    view = (View) finder.findRequiredView(source, 2131297435, "field 'rl_accessory'");
    finder.castView(view, 2131297435, "field 'rl_accessory'");
    target.rl_accessory = (RelativeLayout) view;
    // Uses the same id as tl in LookReturnVisitActivity's binder, since both activities reference
    // R.id.tl.
    view = (View) finder.findRequiredView(source, 2131297742, "field 'tl'");
    finder.castView(view, 2131297742, "field 'tl'");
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
