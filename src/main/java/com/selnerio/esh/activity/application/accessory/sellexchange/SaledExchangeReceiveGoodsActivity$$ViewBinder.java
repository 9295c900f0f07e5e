/*
 * Connects the receive activity's view fields to layout views by numeric id and routes clicks from
 * the submit button and the status view to onViewClicked. Each field gets the result of the finder
 * call for its id, cast to its declared type. The returned unbinder keeps the two clickable views
 * so it can detach their listeners and null the activity's fields later. bind must run before the
 * activity reads any of these fields, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class SaledExchangeReceiveGoodsActivity$$ViewBinder<T extends SaledExchangeReceiveGoodsActivity>
        implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // Created first so the clickable views can be stored on it as they are bound.
        SaledExchangeReceiveGoodsActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
        finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
        target.tvSendName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
        finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
        target.tvSendPhone = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
        finder.castView(view, R.id.tv_send_location, "field 'tvSendLocation'");
        target.tvSendLocation = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
        finder.castView(view, R.id.tv_sendee_name, "field 'tvSendeeName'");
        target.tvSendeeName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        finder.castView(view, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        target.tvSendeePhone = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        finder.castView(view, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        target.tvSendeeLocation = (TextView)view;
        view = finder.findRequiredView(source, R.id.lvAccessory, "field 'lvAccessory'");
        finder.castView(view, R.id.lvAccessory, "field 'lvAccessory'");
        target.lvAccessory = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.lvProduct, "field 'lvProduct'");
        finder.castView(view, R.id.lvProduct, "field 'lvProduct'");
        target.lvProduct = (ExpendListView)view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        finder.castView(view, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView)view;
        view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
        finder.castView(view, R.id.edit, "field 'edit'");
        target.edit = (ScrollEditText)view;
        view = finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
        finder.castView(view, R.id.rl_product, "field 'rl_product'");
        target.rl_product = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
        finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
        target.rl_accessory = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        // The submit button is both a field and a click target; its view is also kept on the
        // unbinder so unbind can remove its listener.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button)view;
        unbinder.submitView = view;
        // Butter Knife's debouncing listener drops a click that arrives right after another before
        // it re-enables itself, adding to the guard in submitReceive.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view)
        {
            target.onViewClicked(view);
        }
    });
        // The status view has no field on the activity; the unbinder's reference is the only one
        // kept, and it is needed to detach the listener.
        view = finder.findRequiredView(source, R.id.stateLayout, "method 'onViewClicked'");
        unbinder.statusView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected SaledExchangeReceiveGoodsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
    {
        return new SaledExchangeReceiveGoodsActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SaledExchangeReceiveGoodsActivity>
            implements Unbinder
    {

        private T target;
        View submitView;
        View statusView;

        /**
         * Nulling target after the first call makes a second call throw, so views are cleared at
         * most once.
         */
        @Override
        public final void unbind()
        {
            T t = target;
            if(t == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearViews(t);
            target = null;
        }

        /**
         * Removing listeners stops the views from calling onViewClicked after unbinding; the
         * fields are nulled so the activity no longer references its views.
         */
        protected void clearViews(T target)
        {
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
            submitView.setOnClickListener(null);
            target.btn_submit = null;
            statusView.setOnClickListener(null);
        }

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }
    }
}
