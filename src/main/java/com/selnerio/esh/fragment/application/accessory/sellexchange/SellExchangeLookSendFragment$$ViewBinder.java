/*
 * Fills the fragment's annotated view fields from a layout and clears them again. bind goes
 * through the fifteen ids in turn, looks each one up through the finder and assigns it to the
 * matching field with a cast. It then returns an InnerUnbinder that holds the fragment. Calling
 * unbind on that unbinder nulls the same fifteen fields and drops its reference, so it works only
 * once per bind.
 */
package com.selnerio.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;

@SuppressWarnings("ALL")
public class SellExchangeLookSendFragment$$ViewBinder<T extends SellExchangeLookSendFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so it already holds the target; createUnbinder
        // is the hook a subclass can override to return its own InnerUnbinder subtype.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each field takes three steps: the view is fetched by id through findRequiredView, then passed to
        // castView with the same id and description, then cast directly to the field's type; the
        // quoted description names the target field.
        view = finder.findRequiredView(source, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        finder.castView(view, R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        target.tv_sender_no_data = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        finder.castView(view, R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_logistics, "field 'll_logistics'");
        finder.castView(view, R.id.ll_logistics, "field 'll_logistics'");
        target.ll_logistics = (LinearLayout) view;

        // The remark box is bound as ScrollEditText and the two lists as ExpendListView, so the
        // views at these ids must be of those types or the cast throws ClassCastException.
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mEditText'");
        finder.castView(view, R.id.et_remark, "field 'mEditText'");
        target.mEditText = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
        finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
        target.mLvAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.lv_product, "field 'mLvProduct'");
        finder.castView(view, R.id.lv_product, "field 'mLvProduct'");
        target.mLvProduct = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tve_send_name, "field 'mTextSendName'");
        finder.castView(view, R.id.tve_send_name, "field 'mTextSendName'");
        target.mTextSendName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tve_send_phone, "field 'mTextSendPhone'");
        finder.castView(view, R.id.tve_send_phone, "field 'mTextSendPhone'");
        target.mTextSendPhone = (TextView) view;

        view = finder.findRequiredView(source, R.id.tve_send_location, "field 'mTextSendLocation'");
        finder.castView(view, R.id.tve_send_location, "field 'mTextSendLocation'");
        target.mTextSendLocation = (TextView) view;

        view = finder.findRequiredView(source, R.id.tve_sendee_name, "field 'mTextSendeeName'");
        finder.castView(view, R.id.tve_sendee_name, "field 'mTextSendeeName'");
        target.mTextSendeeName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tve_sendee_phone, "field 'mTextSendeePhone'");
        finder.castView(view, R.id.tve_sendee_phone, "field 'mTextSendeePhone'");
        target.mTextSendeePhone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tve_sendee_location, "field 'mTextSendeeLocation'");
        finder.castView(view, R.id.tve_sendee_location, "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_send_type, "field 'tv_send_type'");
        finder.castView(view, R.id.tv_send_type, "field 'tv_send_type'");
        target.tv_send_type = (TextView) view;

        view = finder.findRequiredView(source, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        finder.castView(view, R.id.rl_send_accessory, "field 'rl_send_accessory'");
        target.rl_send_accessory = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_send_product, "field 'rl_send_product'");
        finder.castView(view, R.id.rl_send_product, "field 'rl_send_product'");
        target.rl_send_product = (RelativeLayout) view;
        // The returned unbinder is the only handle this binder gives for clearing these fields
        // later.
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return a subclass of InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SellExchangeLookSendFragment> implements Unbinder {
        /**
         * Non-null until unbind runs; after that, null marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws IllegalStateException instead of
            // clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before target is dropped, because clearFields needs the
                // reference.
                clearFields(target);
                target = null;
            }
        }

        protected void clearFields(T target) {
            // Nulls exactly the fifteen fields assigned in bind, so the fragment holds no bound
            // views after unbinding.
            target.tv_sender_no_data = null;
            target.tv_sendee_no_data = null;
            target.ll_logistics = null;
            target.mEditText = null;
            target.mLvAccessory = null;
            target.mLvProduct = null;
            target.mTextSendName = null;
            target.mTextSendPhone = null;
            target.mTextSendLocation = null;
            target.mTextSendeeName = null;
            target.mTextSendeePhone = null;
            target.mTextSendeeLocation = null;
            target.tv_send_type = null;
            target.rl_send_accessory = null;
            target.rl_send_product = null;
        }
    }
}
