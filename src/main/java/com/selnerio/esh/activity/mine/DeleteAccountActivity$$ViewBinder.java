/*
 * Connects DeleteAccountActivity's views to its fields and its click handler. bind looks up each
 * required view by id and assigns it to the matching field on the target. It also attaches
 * debounced click listeners to the code and submit views, and both forward to onViewClicked. The
 * InnerUnbinder it returns keeps those two clickable views so that unbind can later detach their
 * listeners and null the fields.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class DeleteAccountActivity$$ViewBinder<T extends DeleteAccountActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is missing, so every view
        // bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_code, "field 'tv_code'");
        target.tv_code = (TextView) view;
        // The view is also kept on the unbinder because clearViews needs it to remove the
        // listener, even though target.tv_code is set to null.
        unbinder.tvCodeView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // cannot send two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Submit is bound only for its click and has no field on the target, so the unbinder holds
        // the only reference used to detach it.
        view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends DeleteAccountActivity> implements Unbinder {
        private T target;

        View tvCodeView;
        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind works only once: the first call sets target to null, so any later call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.tv_phone = null;
            // Listeners are removed through the saved views because the target's fields are
            // cleared in the same pass.
            tvCodeView.setOnClickListener(null);
            target.tv_code = null;
            target.et_code = null;
            target.tl = null;
            submitView.setOnClickListener(null);
        }
    }
}
