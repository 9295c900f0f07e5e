/*
 * Binds CallCenterCustomerOrderCreateActivity's view fields and click handling to its layout. bind
 * looks up each required view by ID, type-checks it and stores it in the activity's field. The
 * submit button and each clickable row are routed to the activity's onViewClicked through
 * debouncing listeners. The returned InnerUnbinder keeps the clickable views so that unbind can
 * null the activity's fields and detach those listeners, and it allows only one unbind.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterCustomerOrderCreateActivity$$ViewBinder<T extends CallCenterCustomerOrderCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up and then checked by castView before being assigned, so a view of the
    // wrong type fails with that field's name.
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    finder.castView(view, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dial, "field 'tv_dial'");
    finder.castView(view, R.id.tv_dial, "field 'tv_dial'");
    target.tv_dial = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_is_propety, "field 'tv_is_propety'");
    finder.castView(view, R.id.tv_is_propety, "field 'tv_is_propety'");
    target.tv_is_propety = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
    finder.castView(view, R.id.et_price, "field 'et_price'");
    target.et_price = (EditText) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
    target.tvConstractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_goods, "field 'tv_price_goods'");
    finder.castView(view, R.id.tv_price_goods, "field 'tv_price_goods'");
    target.tv_price_goods = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button is both a field and a click target, so it is stored on the unbinder too for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // The debouncing listener ignores taps that arrive in quick succession, and each tap passes
    // the clicked view to onViewClicked, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows below have no field in the activity, so the unbinder holds the only reference used
    // to detach their listeners.
    view = finder.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    unbinder.invoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    unbinder.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
    unbinder.goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    unbinder.customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_district, "method 'onViewClicked'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and every view that got a click listener; the activity reference is
   * cleared after the first unbind.
   */
  protected static class InnerUnbinder<T extends CallCenterCustomerOrderCreateActivity> implements Unbinder {
    private T target;

    View btnView;

    View invoiceView;

    View contactView;

    View typeView;

    View goodsView;

    View customerView;

    View addressView;

    View districtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the activity reference is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every field bind assigned, then detaches the click listeners through the stored views.
     * This relies on bind having set all eight of them.
     */
    protected void clearViews(T target) {
      target.tv_customer = null;
      target.tv_dial = null;
      target.tv_contact = null;
      target.tv_type = null;
      target.tv_is_propety = null;
      target.et_phone = null;
      target.et_address = null;
      target.et_remark = null;
      target.et_price = null;
      target.tvConstractArea = null;
      target.tv_price_goods = null;
      target.tv_price_should = null;
      target.lv_goods = null;
      target.tl = null;
      target.btn = null;

      btnView.setOnClickListener(null);
      invoiceView.setOnClickListener(null);
      contactView.setOnClickListener(null);
      typeView.setOnClickListener(null);
      goodsView.setOnClickListener(null);
      customerView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      districtView.setOnClickListener(null);
    }
  }
}
