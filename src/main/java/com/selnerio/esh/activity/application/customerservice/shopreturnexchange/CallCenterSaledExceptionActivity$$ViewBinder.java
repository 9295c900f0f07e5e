/*
 * Binds the exception activity's views from source through Finder and assigns them to the target's
 * fields. Both the button and the pick view are wired to onViewClicked through
 * DebouncingOnClickListener. The returned InnerUnbinder keeps those two views so that unbind can
 * remove their listeners and null the fields.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.R;

public class CallCenterSaledExceptionActivity$$ViewBinder<T extends CallCenterSaledExceptionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each binding follows the same pattern: fetch the view by id with finder.findRequiredView, pass it to
        // castView with the same id and description, then cast it and store it on the target.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
        finder.castView(view, R.id.tv_info, "field 'tv_info'");
        target.tv_info = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        finder.castView(view, R.id.tv_state, "field 'tv_state'");
        target.tv_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        finder.castView(view, R.id.ll_price, "field 'll_price'");
        target.ll_price = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        finder.castView(view, R.id.et_price, "field 'et_price'");
        target.et_price = (EditText) view;
        // btn is both a field and a click source, so its view is also kept in the unbinder for
        // listener removal.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // Clicks are debounced before reaching onViewClicked, which then dispatches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pick view has no field on the activity; only the unbinder holds it, so its listener
        // can be cleared later.
        view = finder.findRequiredView(source, R.id.ll_staff, "method 'onViewClicked'");
        unbinder.pickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterSaledExceptionActivity> implements Unbinder {
        private T target;

        View btnView;

        View pickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is set to null after the first unbind, so a second call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and detaches the listeners from the same btn and pick views
         * saved during bind.
         */
        protected void clearFields(T target) {
            target.tv_type = null;
            target.tv_info = null;
            target.tv_state = null;
            target.ll_price = null;
            target.et_remark = null;
            target.et_price = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            pickView.setOnClickListener(null);
        }
    }
}
