/*
 * Connects the detail activity's fields to its layout views and routes clicks on nine views to the
 * activity's single onViewClicked method. bind looks up each view by id, assigns it to the
 * matching target field and, for clickable views, records the view on the unbinder and attaches a
 * DebouncingOnClickListener. The returned InnerUnbinder keeps exactly those clickable views, so
 * unbind can later detach every listener and null every activity field. Unbinding is allowed only
 * once.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Generic over T so that the same binding code also serves any subclass of the activity.
 */
public class CallCenterShopReturnExchangeDetailActivity$$ViewBinder<T extends CallCenterShopReturnExchangeDetailActivity>
        implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_more, "field 'll_more'");
    target.ll_more = (LinearLayout) view;
    // Stored so that clearBindings can remove this listener later; only views that receive a
    // listener are kept on the unbinder.
    unbinder.moreView = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive before the
    // pending one has been handled. Every handler here forwards to onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields are only assigned; they get no listener, so the unbinder has nothing to
    // keep for them.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    finder.castView(view, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_code, "field 'tv_pay_code'");
    finder.castView(view, R.id.tv_pay_code, "field 'tv_pay_code'");
    target.tv_pay_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
    finder.castView(view, R.id.cb_more, "field 'cb_more'");
    target.cb_more = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact'");
    finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
    target.tv_contact = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tv_goods_type'");
    finder.castView(view, R.id.tv_goods_type, "field 'tv_goods_type'");
    target.tv_goods_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    finder.castView(view, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_discount, "field 'tv_price_discount'");
    finder.castView(view, R.id.tv_price_discount, "field 'tv_price_discount'");
    target.tv_price_discount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    finder.castView(view, R.id.tv_price_realy_tv, "field 'tv_price_realy_tv'");
    target.tv_price_realy_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_realy, "field 'tv_price_realy'");
    finder.castView(view, R.id.tv_price_realy, "field 'tv_price_realy'");
    target.tv_price_realy = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    finder.castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    finder.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    target.tv_contact_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    finder.castView(view, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    finder.castView(view, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
    finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");
    target.tv_address_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    finder.castView(view, R.id.tv_process, "field 'tv_process'");
    target.tv_process = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
    finder.castView(view, R.id.tv_process_item, "field 'tv_process_item'");
    target.tv_process_item = (TextView) view;
    // Its clicks reach onViewClicked carrying this view's id, like every other listener in this
    // method.
    view = finder.findRequiredView(source, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goods_all_remove, "field 'tv_goods_all_remove'");
    target.tv_goods_all_remove = (TextView) view;
    unbinder.goodsAllRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_saled_exchange_return_name, "field 'tv_saled_exchange_return_name'");
    finder.castView(view, R.id.tv_saled_exchange_return_name, "field 'tv_saled_exchange_return_name'");
    target.tv_saled_exchange_return_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_saled_exchange_return, "field 'tv_saled_exchange_return'");
    finder.castView(view, R.id.tv_saled_exchange_return, "field 'tv_saled_exchange_return'");
    target.tv_saled_exchange_return = (TextView) view;
    // The bottom action button; its clicks hit the R.id.btn case, which calls dispatchAction with
    // the first ActionList key.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
    target.ll_goods_more = (LinearLayout) view;
    unbinder.goodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its clicks hit the rl_saled_exchange_return case, which opens the linked sales document or
    // shows a toast when there is none.
    view = finder.findRequiredView(source, R.id.rl_saled_exchange_return, "field 'rl_saled_exchange_return' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_saled_exchange_return, "field 'rl_saled_exchange_return'");
    target.rl_saled_exchange_return = (RelativeLayout) view;
    unbinder.exchangeReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
    // The next four views get listeners but no activity field. They are looked up by raw numeric
    // id, kept only on the unbinder, and matched by the same numbers in onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.tv_process, "method 'onViewClicked'");
    unbinder.detailProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    unbinder.orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    unbinder.payDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
    unbinder.processView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later; until unbind is called, the
    // activity's fields point at the live views.
    return unbinder;
  }

  /**
   * A factory hook, so a subclass binder can supply its own InnerUnbinder while reusing bind
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every view that received a listener in bind; the nine View fields mirror
   * those clickable views one for one.
   */
  protected static class InnerUnbinder<T extends CallCenterShopReturnExchangeDetailActivity> implements Unbinder {
    private T target;

    View moreView;

    View goodsAllRemoveView;

    View actionButtonView;

    View goodsMoreView;

    View exchangeReturnView;

    /**
     * These four views are reachable only through the unbinder, since the activity has no fields
     * for them.
     */
    View detailProcessView;

    View orderDetailView;

    View payDetailView;

    View processView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it becomes null after the first unbind, so a second call
      // throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before target is nulled because clearBindings needs the target to reset its
      // fields.
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
      // Listeners are removed from the stored views and every activity view field is set to null;
      // after this, any activity code that touches those fields finds null.
      moreView.setOnClickListener(null);
      target.ll_more = null;
      target.tv_more = null;
      target.tv_pay_code = null;
      target.cb_more = null;
      target.tl = null;
      target.tv_code = null;
      target.tv_state = null;
      target.tv_name = null;
      target.tv_contact = null;
      target.tv_phone = null;
      target.tv_address = null;
      target.tv_goods_type = null;
      target.tv_price = null;
      target.tv_price_discount = null;
      target.tv_price_realy_tv = null;
      target.tv_price_realy = null;
      target.tv_invoice = null;
      target.tv_customer_name = null;
      target.tv_contact_name = null;
      target.tv_contact_phone = null;
      target.tv_des = null;
      target.tv_order_code = null;
      target.tv_date = null;
      target.tv_type = null;
      target.tv_area = null;
      target.tv_reason = null;
      target.tv_address_customer = null;
      target.tv_process = null;
      target.tv_process_item = null;
      goodsAllRemoveView.setOnClickListener(null);
      target.tv_goods_all_remove = null;
      target.tv_saled_exchange_return_name = null;
      target.tv_saled_exchange_return = null;
      actionButtonView.setOnClickListener(null);
      target.btn = null;
      target.list_view = null;
      goodsMoreView.setOnClickListener(null);
      target.ll_goods_more = null;
      exchangeReturnView.setOnClickListener(null);
      target.rl_saled_exchange_return = null;
      target.gridview_image = null;
      target.scroll_view = null;
      // Views that have no activity field only have their listeners removed; there is nothing on
      // the target to null for them.
      detailProcessView.setOnClickListener(null);
      orderDetailView.setOnClickListener(null);
      payDetailView.setOnClickListener(null);
      processView.setOnClickListener(null);
    }
  }
}
