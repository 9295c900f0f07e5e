/*
 * Connects the activity's annotated fields and its click handler to views in the activity's
 * layout, and undoes that on unbind. bind looks up each id through the Finder, casts the view and
 * assigns it to the matching field. The submit button and the view with the numeric id both get a
 * debouncing listener that calls onViewClicked. The returned InnerUnbinder keeps those two views
 * so that unbind can remove their listeners and null the fields; a second unbind throws.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class LogisticsReceivingGoodsActivity$$ViewBinder<T extends LogisticsReceivingGoodsActivity>
        implements ViewBinder<T> {
    /**
     * findRequiredView fails on an id missing from the layout, and the quoted description names
     * the field or method in that error.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvSendName, "field 'tvSendName'");
        // castView checks the view's type against the field, using the description for its error
        // message; the next line then assigns the view with a plain cast.
        finder.castView(view, R.id.tvSendName, "field 'tvSendName'");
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
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
        target.btn_submit = (Button) view;
        // Kept so that clearFields can still detach this listener after the button field itself
        // has been nulled.
        unbinder.submitView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click and has no field, so the unbinder holds the only
        // reference to it.
        view = finder.findRequiredView(source, R.id.stateLayout, "method 'onViewClicked'");
        unbinder.statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Protected so that a binder for a subclass of the activity can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsReceivingGoodsActivity> implements Unbinder {
        /**
         * Set to null by unbind; a null value marks the bindings as already cleared.
         */
        private T target;

        View submitView;

        View statusView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls every bound field and removes both click listeners. The unbinder's own references
         * to the two views are not cleared.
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
            submitView.setOnClickListener(null);
            target.btn_submit = null;
            statusView.setOnClickListener(null);
        }
    }
}
