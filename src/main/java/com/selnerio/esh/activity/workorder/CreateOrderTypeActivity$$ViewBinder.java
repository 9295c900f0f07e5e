/*
 * Binds CreateOrderTypeActivity's list view and title bar to its layout by resource id, checking
 * each view's type before the cast. No click bindings are made here; item clicks are set up in the
 * activity's addListneer instead. The unbinder nulls both fields once and throws on a second
 * unbind.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CreateOrderTypeActivity$$ViewBinder<T extends CreateOrderTypeActivity> implements ViewBinder<T> {
    @Override
    public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
        CreateOrderTypeActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field \'list_view\'");
        // castView checks the view's type first; the quoted string names the field in any error
        // message.
        finder.castView(view, R.id.listView, "field \'list_view\'");
        target.list_view = (ListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected CreateOrderTypeActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CreateOrderTypeActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CreateOrderTypeActivity> implements butterknife.Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is cleared after the first unbind, so calling it again throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Only the two view fields are cleared, since this binder attached no listeners.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.tl = null;
        }
    }
}
