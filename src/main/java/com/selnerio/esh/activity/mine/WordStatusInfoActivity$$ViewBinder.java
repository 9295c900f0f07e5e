/*
 * Connects WordStatusInfoActivity's tl field to the view with id R.id.tl, cast to TitleLayout.
 * bind returns an InnerUnbinder that keeps the target and later sets tl back to null. unbind works
 * once per binding: it clears its own target reference, so a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WordStatusInfoActivity$$ViewBinder<T extends com.selnerio.esh.activity.mine.WordStatusInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder, for example one that clears more
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder <T extends com.selnerio.esh.activity.mine
            .WordStatusInfoActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Called from unbind before the target reference is dropped; subclasses override it to
         * clear their own fields.
         */
        protected void unbindViews(T target) {
            target.tl = null;
        }
    }
}
