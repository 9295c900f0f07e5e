/*
 * Binds CallCenterEmailDetailCreateRemarkActivity's et_remark, tl and btn fields to the views with
 * matching ids, and routes btn clicks to onViewClicked. bind returns an InnerUnbinder that keeps
 * the clickable view so its listener can be removed later. Unbinding nulls the fields on the
 * activity.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CallCenterEmailDetailCreateRemarkActivity$$ViewBinder<T extends CallCenterEmailDetailCreateRemarkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the button view can be stored on it while
        // binding proceeds.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each view is looked up and cast by id, with a text naming the field, and for btn also
        // the method it feeds.
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The button is remembered on the unbinder because unbind must detach this listener.
        unbinder.clickView = view;
        // DebouncingOnClickListener ignores rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound activity until unbind, then drops it, so each unbinder can be used once.
     */
    protected static class InnerUnbinder<T extends CallCenterEmailDetailCreateRemarkActivity> implements Unbinder {
        private T target;

        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, and a second call throws instead of clearing
            // twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.et_remark = null;
            target.tl = null;
            // The listener is removed from the stored view because the field is nulled right
            // after.
            clickView.setOnClickListener(null);
            target.btn = null;
        }
    }
}
