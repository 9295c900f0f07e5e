/*
 * Binds the fifteen view fields of AccessorySellAllocationLookSendFragment for ButterKnife. For
 * each field, bind takes the view obtained for a resource id from source, casts it to the field's
 * widget type and assigns it straight to the target. That is why those fields are package-visible
 * rather than private. The returned InnerUnbinder keeps the target and, on unbind, sets every one
 * of those fields back to null. createUnbinder is the hook a subclass can override to supply its
 * own unbinder.
 */
package com.selnerio.esh.fragment.application.accessory.accessorysell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.R;

public class AccessorySellAllocationLookSendFragment$$ViewBinder<T extends AccessorySellAllocationLookSendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned only after all fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_sender_no_data,
                "field 'tv_sender_no_data'");
        // The value returned here is discarded; the assignment below does the cast that actually
        // sets the field.
        finder.castView(view,
                R.id.tv_sender_no_data, "field 'tv_sender_no_data'");
        // Direct field assignment works only because the binder sits in the same package as the
        // fragment and the fields are not private.
        target.tv_sender_no_data = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_sendee_no_data,
                "field 'tv_sendee_no_data'");
        finder.castView(view,
                R.id.tv_sendee_no_data, "field 'tv_sendee_no_data'");
        target.tv_sendee_no_data = ((TextView)view);
        view = finder.findRequiredView(source, R.id.ll_logistics,
                "field 'll_logistics'");
        finder.castView(view,
                R.id.ll_logistics, "field 'll_logistics'");
        target.ll_logistics = ((LinearLayout)view);
        view = finder.findRequiredView(source, R.id.edit,
                "field 'mEditText'");
        finder.castView(view,
                R.id.edit, "field 'mEditText'");
        target.mEditText = ((ScrollEditText)view);
        view = finder.findRequiredView(source, R.id.lvAccessory,
                "field 'mLvAccessory'");
        finder.castView(view, R.id.lvAccessory,
                "field 'mLvAccessory'");
        target.mLvAccessory = ((ExpendListView)view);
        view = finder.findRequiredView(source, R.id.lvProduct,
                "field 'mLvProduct'");
        finder.castView(view, R.id.lvProduct,
                "field 'mLvProduct'");
        target.mLvProduct = ((ExpendListView)view);
        view = finder.findRequiredView(source, R.id.tv_send_name,
                "field 'mTextSendName'");
        finder.castView(view, R.id.tv_send_name,
                "field 'mTextSendName'");
        target.mTextSendName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_send_phone,
                "field 'mTextSendPhone'");
        finder.castView(view, R.id.tv_send_phone,
                "field 'mTextSendPhone'");
        target.mTextSendPhone = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_send_location,
                "field 'mTextSendLocation'");
        finder.castView(view, R.id.tv_send_location,
                "field 'mTextSendLocation'");
        target.mTextSendLocation = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_sendee_name,
                "field 'mTextSendeeName'");
        finder.castView(view, R.id.tv_sendee_name,
                "field 'mTextSendeeName'");
        target.mTextSendeeName = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_sendee_phone,
                "field 'mTextSendeePhone'");
        finder.castView(view, R.id.tv_sendee_phone,
                "field 'mTextSendeePhone'");
        target.mTextSendeePhone = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_sendee_location,
                "field 'mTextSendeeLocation'");
        finder.castView(view, R.id.tv_sendee_location,
                "field 'mTextSendeeLocation'");
        target.mTextSendeeLocation = ((TextView)view);
        view = finder.findRequiredView(source, R.id.tv_send_type,
                "field 'tv_send_type'");
        finder.castView(view, R.id.tv_send_type,
                "field 'tv_send_type'");
        target.tv_send_type = ((TextView)view);
        view = finder.findRequiredView(source, R.id.rl_send_accessory,
                "field 'rl_send_accessory'");
        finder.castView(view,
                R.id.rl_send_accessory, "field 'rl_send_accessory'");
        target.rl_send_accessory = ((RelativeLayout)view);
        view = finder.findRequiredView(source, R.id.rl_send_product,
                "field 'rl_send_product'");
        finder.castView(view, R.id.rl_send_product,
                "field 'rl_send_product'");
        // All fifteen fields are now set. clearFields must list the same fields so that unbinding
        // releases each one.
        target.rl_send_product = ((RelativeLayout)view);
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return a subclass of InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AccessorySellAllocationLookSendFragment>
            implements Unbinder {
        /**
         * Non-null until unbind runs; null marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the target means the unbinder itself no longer references the fragment.
            this.target = null;
        }

        /**
         * Nulling each field lets the fragment stop holding its views after unbinding. A field
         * added to bind but not here would keep its view.
         */
        protected void clearFields(T target) {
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
