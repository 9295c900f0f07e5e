/*
 * Connects the receive-goods screen to its layout. bind looks up each required view by its R.id,
 * casts it to the declared type and stores it in the matching package-visible field of the
 * activity. It returns an unbinder that holds the activity. unbind nulls all thirteen fields and
 * then drops the reference, so the views are released. Calling unbind a second time throws,
 * because the reference is already null.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class SaledExchangeLookReceviceGoodsActivity$$ViewBinder<T extends SaledExchangeLookReceviceGoodsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView fails when no view with this id exists in the source. The
    // quoted field name appears in that failure message.
    view = finder.findRequiredView(source, R.id.tvSendName, "field 'tvSendName'");
    finder.castView(view, R.id.tvSendName, "field 'tvSendName'");
    // Each assignment casts the found view to the field's declared type. A view of another class
    // at this id causes a ClassCastException.
    target.tvSendName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendPhone, "field 'tvSendPhone'");
    finder.castView(view, R.id.tvSendPhone, "field 'tvSendPhone'");
    target.tvSendPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendLocation, "field 'tvSendLocation'");
    finder.castView(view, R.id.tvSendLocation, "field 'tvSendLocation'");
    target.tvSendLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeeName, "field 'tvSendeeName'");
    finder.castView(view, R.id.tvSendeeName, "field 'tvSendeeName'");
    target.tvSendeeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeePhone, "field 'tvSendeePhone'");
    finder.castView(view, R.id.tvSendeePhone, "field 'tvSendeePhone'");
    target.tvSendeePhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
    finder.castView(view, R.id.tvSendeeLocation, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = (TextView) view;
    view = finder.findRequiredView(source, R.id.lvAccessory, "field 'lvAccessory'");
    finder.castView(view, R.id.lvAccessory, "field 'lvAccessory'");
    target.lvAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lvProduct, "field 'lvProduct'");
    finder.castView(view, R.id.lvProduct, "field 'lvProduct'");
    target.lvProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    finder.castView(view, R.id.tvState, "field 'tvState'");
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
    // All thirteen fields are set by this point. The caller keeps the unbinder to release them
    // later.
    return unbinder;
  }

  /**
   * Kept as a separate method so that subclasses can supply their own unbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only until unbind runs. The field and its null check give unbind a
   * one-time use.
   */
  protected static class InnerUnbinder<T extends SaledExchangeLookReceviceGoodsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means clearFields has already run. A repeated call fails here instead of
      // silently succeeding.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls exactly the fields assigned in bind. Any field added to bind must also be cleared
     * here.
     */
    protected void clearFields(T target) {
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
