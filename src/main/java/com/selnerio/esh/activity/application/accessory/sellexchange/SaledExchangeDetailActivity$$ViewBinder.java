/*
 * Binds the detail activity's views. bind gets each id through finder.findRequiredView, casts the view and
 * assigns it to the matching field of the target. For clickable ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. The views that receive
 * listeners are kept on the InnerUnbinder that bind returns. unbind nulls every bound field and
 * removes those listeners, and a second call throws because the first clears the target reference.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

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
 * Generic over the activity type, so any subclass of SaledExchangeDetailActivity can be bound with
 * the same code.
 */
public class SaledExchangeDetailActivity$$ViewBinder<T extends SaledExchangeDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every field follows the same three steps: get the view by id with a description naming
        // the field, call castView with the same id, then do a plain Java cast onto the field. A
        // view of the wrong type throws ClassCastException at that last cast.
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
        // ll_more is both a field and a click source, so its description names the method too. The
        // view is saved on the unbinder so its listener can be removed later.
        view = finder.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_more, "field 'll_more'");
        target.ll_more = (LinearLayout) view;
        unbinder.llMoreView = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before calling
        // onViewClicked, where the goods-list toggle is handled.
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
        view = finder.findRequiredView(source, R.id.ll_goods_more, "field 'll_goods_more'");
        finder.castView(view, R.id.ll_goods_more, "field 'll_goods_more'");
        target.ll_goods_more = (LinearLayout) view;
        // btn follows the same pattern; its click reaches performAction through onViewClicked.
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
        // The remaining four ids have no field. They are looked up only to attach the click
        // forwarder, and each view is kept on the unbinder.
        view = finder.findRequiredView(source, R.id.tv_process, "method 'onViewClicked'");
        unbinder.processDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_look_logistics, "method 'onViewClicked'");
        unbinder.processEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id reaches the branch in onViewClicked that opens the linked return/exchange detail
        // by SaledID.
        view = finder.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        unbinder.actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id shares a branch with R.id.tv_process in onViewClicked; both open the full process
        // list.
        view = finder.findRequiredView(source, R.id.img_state, "method 'onViewClicked'");
        unbinder.returnExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Returned so the caller can release the bindings later.
        return unbinder;
    }

    /**
     * 从activity创建绑定器
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // Protected and overridable, so a subclass binder can return its own InnerUnbinder
        // subclass.
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the six views that got click listeners. bind sets the package-visible
     * view fields directly.
     */
    protected static class InnerUnbinder<T extends SaledExchangeDetailActivity> implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as already released.
         */
        private T target;
        /**
         * All six are set during bind, and clearViews calls setOnClickListener on each. unbind
         * therefore needs a completed bind.
         */
        View llMoreView;
        View btnView;
        View processDetailView;
        View processEntryView;
        View actionView;
        View returnExchangeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses can change only clearViews and not the single-use check.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds null here and throws, so callers must release exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the target reference is dropped, because clearViews needs
            // the target.
            clearViews(target);
            this.target = null;
        }

        /**
         * Nulls the target's view fields so the activity no longer holds them. It also detaches
         * listeners so the saved views stop calling back into the activity.
         */
        protected void clearViews(T target) {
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
            target.tv_customer_name = null;
            target.tv_contact_name = null;
            target.tv_contact_phone = null;
            target.tv_logistics = null;
            target.tv_area = null;
            target.tv_address_customer = null;
            target.tv_order_code = null;
            target.tv_process = null;
            target.tv_process_item = null;
            target.list_view = null;
            target.list_view_process = null;
            // The listener is removed through the saved view just before the matching field is
            // nulled.
            llMoreView.setOnClickListener(null);
            target.ll_more = null;
            target.tv_more = null;
            target.cb_more = null;
            target.ll_goods_more = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            // These four click-only views have no field on the target, so the saved references are
            // the only way to detach their listeners.
            processDetailView.setOnClickListener(null);
            processEntryView.setOnClickListener(null);
            actionView.setOnClickListener(null);
            returnExchangeView.setOnClickListener(null);
        }
    }
}
