/*
 * Binds the activity's layout views to its fields by resource ID and routes clicks on img_scan and
 * btn_reset to onViewClicked through a debouncing listener. The returned unbinder keeps the two
 * clickable views so it can later null the fields and detach both listeners; it can be used only
 * once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WorkOrderViewListActivity$$ViewBinder<T extends WorkOrderViewListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;

        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        // img_scan is both a field and a click source, so its view is also kept in the unbinder
        // for detaching its listener.
        view = finder.findRequiredView(source, R.id.img_scan, "field 'img_scan' and method 'onViewClicked'");
        finder.castView(view, R.id.img_scan, "field 'img_scan'");
        target.img_scan = (ImageView) view;
        unbinder.scanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // btn_reset has no field in the activity; only its click is bound, and its view is stored
        // solely for unbinding.
        view = finder.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
        unbinder.resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkOrderViewListActivity> implements Unbinder {

        private T target;

        View scanButtonView;
        View resetButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is nulled after the first call, so a second unbind throws
         * IllegalStateException.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            this.target = null;
        }

        /**
         * Nulls each bound field and sets the two kept views' click listeners to null, so they
         * stop calling onViewClicked.
         */
        protected void clearViews(T target) {
            target.ll_show = null;
            target.mySimpleSearchView = null;
            target.tv_show = null;
            target.tl = null;
            scanButtonView.setOnClickListener(null);
            target.img_scan = null;
            resetButtonView.setOnClickListener(null);
        }
    }
}
