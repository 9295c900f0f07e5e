/*
 * Binds the send activity's views by resource id and routes four clickable views to its
 * onViewClicked. bind looks up each required view, checks its type with castView and assigns the
 * activity's package-private field. The click views are recorded in an InnerUnbinder so that
 * unbind can detach their listeners. unbind nulls every bound field and clears those listeners;
 * calling it a second time throws.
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

public class AllocationSendActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // Each field takes three steps. findRequiredView fails if the id is absent, castView checks
    // the type, and then a plain cast assigns the field. The description string names the field in
    // error messages.
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data=(TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
    finder.castView(view, R.id.edit, "field 'mEditText'");
    target.mEditText=(ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.lvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory=(ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lvProduct, "field 'mLvProduct'");
    finder.castView(view, R.id.lvProduct, "field 'mLvProduct'");
    target.mLvProduct=(ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'mTextSendName'");
    finder.castView(view, R.id.tv_send_name, "field 'mTextSendName'");
    target.mTextSendName=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.tv_send_phone, "field 'mTextSendPhone'");
    target.mTextSendPhone=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_location, "field 'mTextSendLocation'");
    finder.castView(view, R.id.tv_send_location, "field 'mTextSendLocation'");
    target.mTextSendLocation=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'mTextSendeeName'");
    finder.castView(view, R.id.tv_sendee_name, "field 'mTextSendeeName'");
    target.mTextSendeeName=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.tv_sendee_phone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.tv_sendee_location, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation=(TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type=(TextView) view;
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory=(RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product=(RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl=(TitleLayout) view;
    // The submit button is both a field and a click target, so its description names both. It is
    // kept as submitView.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit=(Button) view;
    unbinder.submitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick. All four
    // listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The other three click views are never stored on the activity. The unbinder keeps them only
    // so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.tv_send_sendee_change, "method 'onViewClicked'");
    unbinder.sendeeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_sender_change, "method 'onViewClicked'");
    unbinder.senderChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mode, "method 'onViewClicked'");
    unbinder.modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    return unbinder;
  }

  /**
   * An overridable factory. bind uses it to obtain the unbinder that records the click views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationSendActivity> implements Unbinder {
    private T target;

    View submitView;

    View sendeeChangeView;

    View senderChangeView;

    View modeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after clearing, so a second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      this.target = null;
    }

    /**
     * Nulls the fields so the activity no longer holds the views. Listener removal uses the views
     * recorded in bind, so this must run only after bind has completed.
     */
    protected void clearViews(T target) {
      target.tv_sender_no_data=null;
      target.tv_sendee_no_data=null;
      target.mEditText=null;
      target.mLvAccessory=null;
      target.mLvProduct=null;
      target.mTextSendName=null;
      target.mTextSendPhone=null;
      target.mTextSendLocation=null;
      target.mTextSendeeName=null;
      target.mTextSendeePhone=null;
      target.mTextSendeeLocation=null;
      target.tv_send_type=null;
      target.rl_send_accessory=null;
      target.rl_send_product=null;
      target.tl=null;

      submitView.setOnClickListener(null);
      target.btn_submit=null;

      sendeeChangeView.setOnClickListener(null);

      senderChangeView.setOnClickListener(null);

      modeView.setOnClickListener(null);
    }
  }
}
