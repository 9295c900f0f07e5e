/*
 * Connects ExchangeSpaceActivity's view fields and its click handler to the views found in a
 * source. Each field view is looked up, cast and stored on the target. The five clickable views
 * get a debouncing listener that forwards to onViewClicked. The returned InnerUnbinder keeps the
 * clickable views, so a single unbind can detach their listeners and null the target's view
 * fields.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class ExchangeSpaceActivity$$ViewBinder<T extends ExchangeSpaceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ExchangeSpaceActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // Each field binding runs in the same order: look the view up, cast it, then assign it to
        // the target.
        View view = finder.findRequiredView(source, R.id.list_exchangeSpace, "field \'list_exchangeSpace\'");
        finder.castView(view, R.id.list_exchangeSpace, "field \'list_exchangeSpace\'");
        target.list_exchangeSpace = (XListView) view;
        view = finder.findRequiredView(source, R.id.ll_create, "field \'ll_create\' and method \'onViewClicked\'");
        finder.castView(view, R.id.ll_create, "field \'ll_create\'");
        target.ll_create = (LinearLayout) view;
        // ll_create is both a field and a click target, so its view is also kept as createView so
        // the listener can be removed later.
        unbinder.createView = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding to the
        // activity's single onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.progressbar_exchange, "field \'progressbar_exchange\'");
        finder.castView(view, R.id.progressbar_exchange, "field \'progressbar_exchange\'");
        target.progressbar_exchange = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.view, "field \'view\'");
        finder.castView(view, R.id.view, "field \'view\'");
        target.view = (LinearLayout) view;
        // The remaining four views are click targets only, not fields, so only the unbinder holds
        // them: backView, closeView, cancelView and manageView.
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onViewClicked\'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl, "method \'onViewClicked\'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method \'onViewClicked\'");
        unbinder.cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_manager, "method \'onViewClicked\'");
        unbinder.manageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Kept protected so a subclass binder can supply its own InnerUnbinder.
     */
    protected ExchangeSpaceActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ExchangeSpaceActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and the five clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends ExchangeSpaceActivity> implements Unbinder {
        private T target;
        View createView;
        View backView;
        View closeView;
        View cancelView;
        View manageView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws, because the first one nulls target.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(target);
                // Cleared after releaseViews, which still needs the target to null its fields.
                this.target = null;
            }
        }

        /**
         * Nulls the target's four view fields and removes all five click listeners, so the views
         * no longer call back into the activity.
         */
        protected void releaseViews(T target) {
            target.list_exchangeSpace = null;
            this.createView.setOnClickListener((View.OnClickListener)null);
            target.ll_create = null;
            target.progressbar_exchange = null;
            target.view = null;
            this.backView.setOnClickListener((View.OnClickListener)null);
            this.closeView.setOnClickListener((View.OnClickListener)null);
            this.cancelView.setOnClickListener((View.OnClickListener)null);
            this.manageView.setOnClickListener((View.OnClickListener)null);
        }
    }
}
