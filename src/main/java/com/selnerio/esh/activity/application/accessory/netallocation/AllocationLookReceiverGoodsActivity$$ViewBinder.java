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

public class AllocationLookReceiverGoodsActivity$$ViewBinder<T extends AllocationLookReceiverGoodsActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source)
  {
    // The unbinder is created before any lookup and refers to the same target whose fields are
    // written below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each view goes through the same three steps: fetch it from source by id, pass it to finder.a
    // with the same id and a label naming the field, then cast and assign it. A view whose type
    // differs from the field fails the cast with ClassCastException.
    View view = (View)finder.findRequiredView(source, 2131298225, "field 'tvSendName'");
    finder.castView(view, 2131298225, "field 'tvSendName'");
    target.tvSendName = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131298226, "field 'tvSendPhone'");
    finder.castView(view, 2131298226, "field 'tvSendPhone'");
    target.tvSendPhone = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131298224, "field 'tvSendLocation'");
    finder.castView(view, 2131298224, "field 'tvSendLocation'");
    target.tvSendLocation = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131298229, "field 'tvSendeeName'");
    finder.castView(view, 2131298229, "field 'tvSendeeName'");
    target.tvSendeeName = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131298231, "field 'tvSendeePhone'");
    finder.castView(view, 2131298231, "field 'tvSendeePhone'");
    target.tvSendeePhone = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131298228, "field 'tvSendeeLocation'");
    finder.castView(view, 2131298228, "field 'tvSendeeLocation'");
    target.tvSendeeLocation = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131297181, "field 'lvAccessory'");
    finder.castView(view, 2131297181, "field 'lvAccessory'");
    target.lvAccessory = ((ExpendListView)view);
    view = (View)finder.findRequiredView(source, 2131297189, "field 'lvProduct'");
    finder.castView(view, 2131297189, "field 'lvProduct'");
    target.lvProduct = ((ExpendListView)view);
    view = (View)finder.findRequiredView(source, 2131298284, "field 'tvState'");
    finder.castView(view, 2131298284, "field 'tvState'");
    target.tvState = ((TextView)view);
    view = (View)finder.findRequiredView(source, 2131296480, "field 'edit'");
    finder.castView(view, 2131296480, "field 'edit'");
    target.edit = ((ScrollEditText)view);
    view = (View)finder.findRequiredView(source, 2131297512, "field 'rl_product'");
    finder.castView(view, 2131297512, "field 'rl_product'");
    target.rl_product = ((RelativeLayout)view);
    view = (View)finder.findRequiredView(source, 2131297435, "field 'rl_accessory'");
    finder.castView(view, 2131297435, "field 'rl_accessory'");
    target.rl_accessory = ((RelativeLayout)view);
    view = (View)finder.findRequiredView(source, 2131297742, "field 'tl'");
    finder.castView(view, 2131297742, "field 'tl'");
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
