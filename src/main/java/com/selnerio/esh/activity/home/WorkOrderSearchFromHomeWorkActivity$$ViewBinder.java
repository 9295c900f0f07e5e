/*
 * Binds the activity's title layout to its tl field and returns an unbinder that later sets that
 * field back to null. bind finds the required view by id through the Finder, then casts and
 * assigns it, so the field is filled before the activity's own setup code reads it.
 */
package com.selnerio.esh.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class WorkOrderSearchFromHomeWorkActivity$$ViewBinder<T extends WorkOrderSearchFromHomeWorkActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderSearchFromHomeWorkActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first unbind, so a second call finds null and throws
            // instead of clearing the field twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clear(target);
            target = null;
        }

        protected void clear(T target) {

            target.tl = null;

        }
    }
}
