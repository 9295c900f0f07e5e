/*
 * Connects AccessorySellDetailActivity's view fields and click handling to its layout. bind takes
 * each view returned by finder.findRequiredView for a resource id, casts it to the field's type and assigns it on
 * the target. For btn, ll_more and four views known only by id, it also attaches a debouncing
 * listener that forwards to onViewClicked. The returned InnerUnbinder keeps those clickable views,
 * so unbind can later detach their listeners and null every field. After unbind the activity's
 * view fields are all null.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * Typed on T, any subclass of the activity, so subclasses reuse the same bindings for the fields
 * they inherit.
 */
public class AccessorySellDetailActivity$$ViewBinder<T extends AccessorySellDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    AccessorySellDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field follows the same three steps: the view from finder.findRequiredView, a finder.castView call with the
    // same id and field description, then a cast. A layout view of the wrong type fails at the
    // cast with a ClassCastException.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = (ScrollView) view;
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
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
    finder.castView(view, R.id.tv_from, "field 'tv_from'");
    target.tv_from = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person_create, "field 'tv_person_create'");
    finder.castView(view, R.id.tv_person_create, "field 'tv_person_create'");
    target.tv_person_create = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date_create, "field 'tv_date_create'");
    finder.castView(view, R.id.tv_date_create, "field 'tv_date_create'");
    target.tv_date_create = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    finder.castView(view, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process, "field 'tv_process'");
    finder.castView(view, R.id.tv_process, "field 'tv_process'");
    target.tv_process = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_process_item, "field 'tv_process_item'");
    finder.castView(view, R.id.tv_process_item, "field 'tv_process_item'");
    target.tv_process_item = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_process, "field 'list_view_process'");
    finder.castView(view, R.id.list_view_process, "field 'list_view_process'");
    target.list_view_process = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more'");
    finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
    target.ll_goods_more = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tv_contact_name'");
    finder.castView(view, R.id.tv_contact_name, "field 'tv_contact_name'");
    target.tv_contact_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    finder.castView(view, R.id.tv_contact_phone, "field 'tv_contact_phone'");
    target.tv_contact_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics'");
    finder.castView(view, R.id.tv_logistics, "field 'tv_logistics'");
    target.tv_logistics = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    finder.castView(view, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_customer, "field 'tv_address_customer'");
    finder.castView(view, R.id.tv_address_customer, "field 'tv_address_customer'");
    target.tv_address_customer = (TextView) view;
    // btn is both a field and a click source, so its description names the field and
    // onViewClicked, and the view is also stored on the unbinder.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so clearViews can remove this listener later; the target field itself is nulled
    // separately.
    unbinder.btnView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before it
    // re-enables, so a fast double tap does not start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_more gets the same treatment as btn; its clicks drive the expand and collapse toggle in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_more, "field 'll_more'");
    target.ll_more = (LinearLayout) view;
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    finder.castView(view, R.id.tv_more, "field 'tv_more'");
    target.tv_more = (TextView) view;
    view = finder.findRequiredView(source, R.id.cb_more, "field 'cb_more'");
    finder.castView(view, R.id.cb_more, "field 'cb_more'");
    target.cb_more = (CheckBox) view;
    // This view has no field on the activity, only a click listener. This id is one onViewClicked
    // routes to the process list screen.
    view = finder.findRequiredView(source, R.id.tv_process, "method 'onViewClicked'");
    // With no field to null, this stored reference is the only way clearViews can reach the view
    // to detach its listener.
    unbinder.processView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to onViewClicked like the others, stored as extraClickView, and detached in
    // clearViews.
    view = finder.findRequiredView(source, R.id.rl_look_logistics, "method 'onViewClicked'");
    unbinder.extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // onViewClicked matches this id to open the linked shop order.
    view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    unbinder.orderLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second view that onViewClicked maps to the process list screen.
    view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
    unbinder.processIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The caller keeps this unbinder and calls unbind once, when the views go away.
    return unbinder;
  }

  /**
   * A hook that returns the unbinder used by bind; an override can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable views so their listeners and the target's fields can be
   * released together.
   */
  protected static class InnerUnbinder<T extends AccessorySellDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private T target;

    View btnView;

    View moreView;

    View processView;

    View extraClickView;

    View orderLinkView;

    View processIconView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields and listeners are cleared before target is dropped, because clearViews needs the
      // target reference.
      clearViews(target);

      target = null;
    }

    protected void clearViews(T target) {
      // Nulls every field bind assigned, so the activity keeps no references to its views after
      // unbind.
      target.scroll_view = null;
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
      target.tv_from = null;
      target.tv_person_create = null;
      target.tv_date_create = null;
      target.tv_order_code = null;
      target.tv_process = null;
      target.tv_process_item = null;
      target.list_view = null;
      target.list_view_process = null;
      target.ll_goods_more = null;
      target.tv_customer_name = null;
      target.tv_contact_name = null;
      target.tv_contact_phone = null;
      target.tv_logistics = null;
      target.tv_area = null;
      target.tv_address_customer = null;
      // The listener is removed before the field is nulled, because this stored view is the only
      // reference left to reach it.
      btnView.setOnClickListener(null);
      target.btn = null;
      moreView.setOnClickListener(null);
      target.ll_more = null;
      target.tv_more = null;
      target.cb_more = null;
      // The four id-only views have no field, so only their listeners are removed, through the
      // references stored during bind.
      processView.setOnClickListener(null);
      extraClickView.setOnClickListener(null);
      orderLinkView.setOnClickListener(null);
      processIconView.setOnClickListener(null);
    }
  }
}
