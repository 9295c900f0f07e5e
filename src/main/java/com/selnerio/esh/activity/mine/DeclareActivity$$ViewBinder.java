/*
 * Assigns DeclareActivity's title layout from the inflated source and returns an unbinder that
 * nulls it again. Unbinding can happen only once, because a second call finds the target cleared
 * and throws.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class DeclareActivity$$ViewBinder<T extends com.selnerio.esh.activity.mine.DeclareActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // Only tl is bound here; the WebView is found by DeclareActivity itself.
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends DeclareActivity>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against a second unbind, since the first one clears target.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

        /**
         * Only the single bound field needs clearing; no listeners were attached.
         */
        protected void unbindViews(T target) {
            target.tl = null;
        }
    }
}
