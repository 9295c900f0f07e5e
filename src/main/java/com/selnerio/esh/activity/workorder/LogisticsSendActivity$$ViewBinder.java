/*
 * Binds the views of LogisticsSendActivity's layout to its fields and routes clicks to its
 * onViewClicked, using Butter Knife's finder to look up each view by id. bind fails if a required
 * view is missing, assigns every field, and wires six clickable views, saving each one in the
 * returned unbinder. unbind later clears those fields and listeners, and may run only once per
 * bind.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Generic over subclasses of the activity, so a subclass can reuse these bindings.
 */
public class LogisticsSendActivity$$ViewBinder<T extends LogisticsSendActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    // One variable holds each looked-up view in turn; each block must finish with it before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of leaving a null field. The description string names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    finder.castView(view, R.id.sc, "field 'sc'");
    target.sc = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    // Saved in the unbinder so the listener set next can still be removed after the target's field
    // has been nulled.
    unbinder.submitButtonView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another and passes the
    // clicked view on; onViewClicked then switches on the id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_send_info_remark, "field 'mEditText'");
    finder.castView(view, R.id.et_send_info_remark, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.lv_send_accessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lv_send_accessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_send_product, "field 'mLvProduct'");
    finder.castView(view, R.id.lv_send_product, "field 'mLvProduct'");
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
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    unbinder.accessoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    unbinder.productLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The two change buttons and the delivery mode row have no field in the activity. They are
    // looked up only to attach the click handler, so the unbinder is the only holder of them.
    view = finder.findRequiredView(source, R.id.tv_sender_change, "method 'onViewClicked'");
    unbinder.senderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendee_change, "method 'onViewClicked'");
    unbinder.sendeeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_type, "method 'onViewClicked'");
    unbinder.logisticsModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * A separate factory, so a subclass binder can supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six click-wired views, so unbind can undo exactly what bind set up.
   */
  protected static class InnerUnbinder<T extends LogisticsSendActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    View accessoryLayoutView;

    View productLayoutView;

    View senderChangeView;

    View sendeeChangeView;

    View logisticsModeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned and removes the listener from each of the six saved
     * views. This must stay in step with bind, or a stale field or listener is left behind.
     */
    protected void unbindViews(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.sc = null;
      submitButtonView.setOnClickListener(null);
      target.btn_submit = null;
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
      accessoryLayoutView.setOnClickListener(null);
      target.rl_send_accessory = null;
      productLayoutView.setOnClickListener(null);
      target.rl_send_product = null;
      target.tl = null;
      senderChangeView.setOnClickListener(null);
      sendeeChangeView.setOnClickListener(null);
      logisticsModeView.setOnClickListener(null);
    }
  }
}
