/*
 * Connects MsgChooseSpaceActivity's list_exchangeSpace field to the view with id
 * R.id.list_exchangeSpace, cast to XListView. bind returns an InnerUnbinder that keeps the target
 * until unbind is called.
 */
package com.selnerio.esh.activity.msg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.xlistview.XListView;

public class MsgChooseSpaceActivity$$ViewBinder<T extends com.selnerio.esh.activity.msg.MsgChooseSpaceActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;

        // The field description string is passed with the view id to both finder calls.
        view = finder.findRequiredView(source, R.id.list_exchangeSpace, "field \'list_exchangeSpace\'");
        finder.castView(view, R.id.list_exchangeSpace, "field 'list_exchangeSpace'");
        target.list_exchangeSpace = (XListView) view;

        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder <T extends com.selnerio.esh.activity.msg
            .MsgChooseSpaceActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran once for this binding, so a second call
            // throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);
            this.target = null;
        }

        /**
         * Sets list_exchangeSpace back to null; unbind calls this before it drops the target
         * reference.
         */
        protected void unbindViews(T target) {
            target.list_exchangeSpace = null;
        }
    }
}
