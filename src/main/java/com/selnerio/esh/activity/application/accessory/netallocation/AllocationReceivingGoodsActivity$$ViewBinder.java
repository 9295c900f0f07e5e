/*
 * Connects the activity's view fields and click handling to its inflated layout. Each field is
 * looked up by resource id, cast and assigned, while the submit button and the goods-status layout
 * get click listeners that call onViewClicked. InnerUnbinder keeps those two click views so that
 * unbind can remove their listeners and null the activity's fields.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AllocationReceivingGoodsActivity$$ViewBinder<T extends AllocationReceivingGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views found below can be stored on it as they are wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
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
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view is both stored in btn_submit and wired to onViewClicked, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    // Kept so unbindViews can detach the listener set below.
    unbinder.submitButton = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, which
    // reduces double submits on top of the activity's own disabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status layout has no field, so the unbinder's reference is the only place its listener
    // can later be cleared from.
    view = finder.findRequiredView(source, R.id.stateLayout, "method 'onViewClicked'");
    unbinder.goodsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AllocationReceivingGoodsActivity> implements Unbinder {
    private T target;

    View submitButton;

    View goodsStatusView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first unbind, so a second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears every field bound above, along with both click listeners.
     */
    protected void unbindViews(T target) {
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
      // The listener is removed while the view is still reachable through the unbinder, before the
      // field is cleared.
      submitButton.setOnClickListener(null);
      target.btn_submit = null;
      // goodsStatusView has no matching activity field, so only its listener is cleared.
      goodsStatusView.setOnClickListener(null);
    }
  }
}
