/*
 * Binds the delivery-mode activity's tab layout, frame, submit button, pager and title view from
 * source through Finder. Only the submit button gets a debounced click listener that forwards to
 * onViewClicked. The returned InnerUnbinder keeps that button's view so unbind can remove its
 * listener and null all fields.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CallCenterSaledLogisticeModeActivity$$ViewBinder<T extends CallCenterSaledLogisticeModeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each field is fetched by id with finder.findRequiredView, passed to castView with the same id and
        // description, then cast and stored on the target.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        finder.castView(view, R.id.fl, "field 'fl'");
        target.fl = (FrameLayout) view;
        // The submit button is the only click source here; its view is saved in the unbinder so
        // clearFields can detach the listener.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        target.btnSubmit = (Button) view;
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * A protected hook that lets a subclass binder supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterSaledLogisticeModeActivity> implements Unbinder {
        private T target;

        View submitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so a second call throws rather than
            // clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        /**
         * Nulls all five bound fields and detaches the submit listener from the view saved during
         * bind.
         */
        protected void clearFields(T target) {
            target.tabLayout = null;
            target.fl = null;
            submitView.setOnClickListener(null);
            target.btnSubmit = null;
            target.mViewPager = null;
            target.tl = null;
        }
    }
}
