/*
 * Connects the activity's annotated fields to its views and wires click handling. For each view
 * id, bind casts the view obtained from source into the matching field. For the result row and the
 * submit button, it also installs a listener that forwards taps to onViewClicked. The returned
 * InnerUnbinder remembers those two views, so that unbind can detach their listeners and null
 * every field.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AllocationPriceComfirmActivity$$ViewBinder<T extends AllocationPriceComfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tvNet'");
    finder.castView(view, R.id.tv_net, "field 'tvNet'");
    target.tvNet = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    finder.castView(view, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    finder.castView(view, R.id.tv_accessory_type, "field 'tv_accessory_type'");
    target.tv_accessory_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    finder.castView(view, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    // This view serves as both a field and a click target, so it is stored in rlResult and also
    // remembered on the unbinder.
    view = finder.findRequiredView(source, R.id.rl_result, "field 'rlResult' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_result, "field 'rlResult'");
    target.rlResult = (RelativeLayout) view;
    // Kept so clearFields can remove this listener later, since target.rlResult is nulled there.
    unbinder.rlResultView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The submit button is bound the same way; its debouncing works alongside the setClickable
    // guard in submitAudit.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Returned so the caller can later call unbind to release the views.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two listener-bearing views from bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends AllocationPriceComfirmActivity> implements Unbinder {
    private T target;

    View rlResultView;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvNet = null;
      target.tvType = null;
      target.tv_accessory_type = null;
      target.tvTime = null;
      target.tvResult = null;
      target.tv_price = null;
      // The listener is removed before the field is cleared, so the view no longer calls back into
      // the activity.
      rlResultView.setOnClickListener(null);
      target.rlResult = null;
      target.edit = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
