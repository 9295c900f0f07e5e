/*
 * Connects the receipt activity to its layout. bind looks up each of thirteen views by a numeric
 * id, casts it to the field's declared type and stores it straight into the activity's fields. It
 * then returns an unbinder that can undo this. The unbinder holds the activity until unbind nulls
 * every field and drops its own reference, so it can be used only once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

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

public class AllocationLookReceiverGoodsActivity$$ViewBinder<T extends AllocationLookReceiverGoodsActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup and refers to the same target whose fields are
    // written below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each view goes through the same three steps: fetch it from source by id, pass it to finder.castView
    // with the same id and a label naming the field, then cast and assign it. A view whose type
    // differs from the field fails the cast with ClassCastException.
    View view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
    finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
    finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
    target.tvSendPhone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
    finder.castView(view, R.id.tv_send_location, "field 'tvSendLocation'");
    target.tvSendLocation = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
    finder.castView(view, R.id.tv_sendee_name, "field 'tvSendeeName'");
    target.tvSendeeName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    finder.castView(view, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
    target.tvSendeePhone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    finder.castView(view, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = ((TextView)view);
    view = finder.findRequiredView(source, R.id.lvAccessory, "field 'lvAccessory'");
    finder.castView(view, R.id.lvAccessory, "field 'lvAccessory'");
    target.lvAccessory = ((ExpendListView)view);
    view = finder.findRequiredView(source, R.id.lvProduct, "field 'lvProduct'");
    finder.castView(view, R.id.lvProduct, "field 'lvProduct'");
    target.lvProduct = ((ExpendListView)view);
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    finder.castView(view, R.id.tv_state, "field 'tvState'");
    target.tvState = ((TextView)view);
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = ((ScrollEditText)view);
    view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
    finder.castView(view, R.id.rl_product, "field 'rl_product'");
    target.rl_product = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
    finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
    target.rl_accessory = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = ((TitleLayout)view);
    return unbinder;
  }
  
  /**
   * Protected so that a subclass binder can return its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends AllocationLookReceiverGoodsActivity>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null target means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearFields(this.target);
      // Cleared after the fields so that the unbinder no longer keeps the activity reachable.
      this.target = null;
    }
    
    protected void clearFields(T target)
    {
      // Nulls every field that bind assigned, so the activity keeps no view references. The list
      // must match the thirteen fields set in bind.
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
