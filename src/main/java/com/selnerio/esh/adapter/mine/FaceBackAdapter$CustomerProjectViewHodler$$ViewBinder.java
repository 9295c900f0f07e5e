/*
 * Binds the feedback holder's mTextName field to its view by ID, and returns an unbinder that sets
 * that field back to null. Bind and unbind must alternate, because the unbinder drops its target
 * after the first unbind and a second call throws.
 */
package com.selnerio.esh.adapter.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class FaceBackAdapter$CustomerProjectViewHodler$$ViewBinder<T extends FaceBackAdapter.CustomerProjectViewHodler> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.text_name, "field 'mTextName'");
        // castView converts the found view to the field's declared type, CheckBox here, and
        // carries the field description along.
        target.mTextName = finder.castView(view, R.id.text_name, "field 'mTextName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FaceBackAdapter.CustomerProjectViewHodler> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, hence the exception.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBinding(target);
            target = null;
        }

        protected void clearBinding(T target) {
            target.mTextName = null;
        }
    }

}
