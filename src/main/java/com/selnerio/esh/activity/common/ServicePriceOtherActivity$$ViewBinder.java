/*
 * Binds the title layout of ServicePriceOtherActivity to its tl field through ButterKnife's
 * Finder, requiring the view to exist. It returns an unbinder that later sets the field back to
 * null.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ServicePriceOtherActivity$$ViewBinder<T extends ServicePriceOtherActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ServicePriceOtherActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the view is absent, and the message names field 'tl'.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own unbinder.
     */
    protected ServicePriceOtherActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ServicePriceOtherActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ServicePriceOtherActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // unbind works only once: target is nulled after the fields are released, so a second
            // call throws IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseFields(target);
            this.target = null;
        }

        protected void releaseFields(T target) {
            target.tl = null;
        }
    }
}
