/*
 * Binds the refund activity's type label, price label, title layout and button from the source,
 * checking each view's type. Button clicks go through a DebouncingOnClickListener to
 * onViewClicked. The unbinder keeps the button view so unbind can remove its listener and then
 * null the activity's fields.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CallCenterShopReturnExchangeDetailRefundActivity$$ViewBinder<T extends CallCenterShopReturnExchangeDetailRefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required view is looked up by numeric id and type-checked before it is assigned. A
    // missing view makes binding fail, with the description naming the field.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailRefundActivity> implements Unbinder {
    private T target;

    View btnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tv_type = null;
      target.tv_price = null;
      target.tl = null;
      // The button's listener is removed before its field is cleared, so clicks stop reaching the
      // activity.
      btnView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
