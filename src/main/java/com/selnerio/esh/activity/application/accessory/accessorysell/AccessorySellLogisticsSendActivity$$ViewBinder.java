/*
 * Binds the activity's views and click handlers for the ButterKnife view-binding library. bind
 * takes the view returned for each id from source, casts it, and writes it straight into the
 * activity's package-visible fields. Every clickable view gets a debouncing listener that forwards
 * to onViewClicked, where the id picks the action. Views that received listeners are also held on
 * an InnerUnbinder, whose unbind removes those listeners and nulls the activity's fields. unbind
 * may run once; a second call throws.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class AccessorySellLogisticsSendActivity$$ViewBinder<T extends AccessorySellLogisticsSendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be recorded on it as
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
    target.tv_sender_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
    target.tv_sendee_no_data = (TextView) view;
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    finder.castView(view, R.id.sc, "field 'sc'");
    target.sc = (ScrollView) view;
    // btn_submit is both a field and a click target, so its view is also kept as submitView for
    // listener removal.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    unbinder.submitView = view;
    // A debouncing listener collapses rapid repeated clicks into one, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img6, "field 'img6'");
    finder.castView(view, R.id.img6, "field 'img6'");
    target.img6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img5, "field 'img5'");
    finder.castView(view, R.id.img5, "field 'img5'");
    target.img5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    finder.castView(view, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.mLvAccessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.mLvAccessory, "field 'mLvAccessory'");
    target.mLvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mLvProduct, "field 'mLvProduct'");
    finder.castView(view, R.id.mLvProduct, "field 'mLvProduct'");
    target.mLvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.mTextSendName, "field 'mTextSendName'");
    finder.castView(view, R.id.mTextSendName, "field 'mTextSendName'");
    target.mTextSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    finder.castView(view, R.id.mTextSendPhone, "field 'mTextSendPhone'");
    target.mTextSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    finder.castView(view, R.id.mTextSendLocation, "field 'mTextSendLocation'");
    target.mTextSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    finder.castView(view, R.id.mTextSendeeName, "field 'mTextSendeeName'");
    target.mTextSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    finder.castView(view, R.id.mTextSendeePhone, "field 'mTextSendeePhone'");
    target.mTextSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    finder.castView(view, R.id.mTextSendeeLocation, "field 'mTextSendeeLocation'");
    target.mTextSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
    finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
    target.tv_send_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
    target.rl_send_accessory = (RelativeLayout) view;
    // rl_send_product also forwards clicks to onViewClicked, whose switch has no case for its id,
    // so those clicks end in the default branch.
    view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
    target.rl_send_product = (RelativeLayout) view;
    unbinder.productRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // tv_send_modify, tv_sendee_modify and rl_send_mode have no field in the activity; they are
    // held only on the unbinder so their listeners can be removed.
    view = finder.findRequiredView(source, R.id.tv_send_modify, "method 'onViewClicked'");
    unbinder.senderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendee_modify, "method 'onViewClicked'");
    unbinder.sendeeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_send_mode, "method 'onViewClicked'");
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
   * A protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind, plus the five views that got click listeners in bind.
   */
  protected static class InnerUnbinder<T extends AccessorySellLogisticsSendActivity> implements Unbinder {
    private T target;

    View submitView;

    View productRowView;

    View senderTypeView;

    View sendeeTypeView;

    View modeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference afterwards is what lets the null check above catch a repeated call.
      this.target = null;
    }

    /**
     * Every listener set in bind is removed here, next to the matching field where one exists. The
     * five views held on the unbinder must have been set by bind, or the listener removals fail.
     */
    protected void clearFields(T target) {
      target.tv_sender_no_data = null;
      target.tv_sendee_no_data = null;
      target.sc = null;
      submitView.setOnClickListener(null);
      target.btn_submit = null;
      target.img6 = null;
      target.img5 = null;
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
      productRowView.setOnClickListener(null);
      target.rl_send_product = null;
      target.tl = null;
      senderTypeView.setOnClickListener(null);
      sendeeTypeView.setOnClickListener(null);
      modeView.setOnClickListener(null);
    }
  }
}
