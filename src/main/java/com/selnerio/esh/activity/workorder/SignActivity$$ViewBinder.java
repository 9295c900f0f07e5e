/*
 * Binds only SignActivity's title layout; every other view is found by findViewById in initView.
 * bind looks up R.id.tl in source, checks it with castView and assigns it to the package-visible
 * tl field. InnerUnbinder keeps the target until unbind nulls tl and drops the target. A second
 * unbind throws IllegalStateException.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SignActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is null only after an earlier unbind, which clears it right after
            // clearing the field.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.tl = null;
        }
    }
}
