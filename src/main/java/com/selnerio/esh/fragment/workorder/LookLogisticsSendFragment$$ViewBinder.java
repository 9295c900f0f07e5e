/*
 * Binds the fifteen views of LookLogisticsSendFragment for ButterKnife. Each view is looked up in
 * the source by resource id, checked against its field's type and assigned to the target. No click
 * listeners are attached, so the unbinder has nothing to detach besides the fields. The returned
 * InnerUnbinder holds the fragment until unbind, which nulls all fifteen fields exactly once. A
 * second call throws IllegalStateException.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.R;

public class LookLogisticsSendFragment$$ViewBinder<T extends LookLogisticsSendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only after all fifteen assignments
    // succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed with each id names the target field, so a missing view or a
    // wrong type can report which binding failed.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    // The container that showDeliveryInfo appends delivery rows to.
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
    finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
    target.ll_logistics = (LinearLayout) view;
    // The remark box is bound as ScrollEditText, the type the fragment's initView then locks
    // against editing.
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
    finder.castView(view, R.id.edit, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    // Both lists are bound as ExpendListView, and the fragment attaches its adapters to them in
    // initView.
    view = finder.findRequiredView(source, R.id.lvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lvProduct, "field 'mLvProduct'");
    finder.castView(view, R.id.lvProduct, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTextSendName'");
    finder.castView(view, R.id.tv_send_name, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.tv_send_phone, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_location, "field 'mTextSendLocation'");
    finder.castView(view, R.id.tv_send_location, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'mTextSendeeName'");
    finder.castView(view, R.id.tv_sendee_name, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    // Receives the delivery-type name that showDeliveryInfo always writes, whatever the delivery
    // type.
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    // These two sections are shown or hidden by goods type in the fragment.
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LookLogisticsSendFragment> implements Unbinder {
    /**
     * Doubles as the bound flag: non-null from construction until the first unbind.
     */
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind(){
      // Rejects a second unbind instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Set to null after clearing, which turns any later unbind call into the exception above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned. Any field added to bind must also be cleared here, or
     * the fragment keeps that view after unbind.
     */
    protected void clearFields(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.ll_logistics = null;
      target.mEditText = null;
      target.mLvAccessory = null;
      target.mLvProduct = null;
      target.mTextSendName = null;
      target.mTextSendPhone = null;
      target.mTextSendLocation = null;
      target.mTextSendeeName = null;
      target.mTextSendeePhone = null;
      target.mTextSendeeLocation = null;
      target.tv_send_type = null;
      target.rl_send_accessory = null;
      target.rl_send_product = null;

    }
  }
}
