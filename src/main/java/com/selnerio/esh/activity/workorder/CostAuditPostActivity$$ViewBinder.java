/*
 * Connects CostAuditPostActivity's remark field, title bar and submit button to its layout by
 * resource id. The submit button is stored in btn_submit and also wired to onViewClicked through a
 * debouncing listener. The unbinder keeps that view as submitView, so unbind can detach its
 * listener and clear all three fields. A second unbind is refused with an exception.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CostAuditPostActivity$$ViewBinder<T extends CostAuditPostActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
        CostAuditPostActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.edt_content, "field \'edt_content\'");
        finder.castView(view, R.id.edt_content, "field \'edt_content\'");
        target.edt_content = (EditText)view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view;
        // One view serves both as a field and as the click target, so the description string names
        // both for error messages.
        view = finder.findRequiredView(source, R.id.btn_submit, "field \'btn_submit\' and method \'onViewClicked\'");
        finder.castView(view, R.id.btn_submit, "field \'btn_submit\'");
        target.btn_submit = (Button)view;
        // Kept on the unbinder so clearFields can remove the listener through its own reference,
        // not through the activity's field.
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected CostAuditPostActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CostAuditPostActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CostAuditPostActivity> implements butterknife.Unbinder {
        private T target;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null after the first unbind, so a repeated call throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the view fields and the submit listener so the activity no longer references its
         * views after unbind.
         */
        protected void clearFields(T target) {
            target.edt_content = null;
            target.tl = null;
            this.submitView.setOnClickListener(null);
            target.btn_submit = null;
        }
    }
}
