/*
 * Connects the layout's views to CreateOutStorageActivity's fields and sends clicks on five views
 * to its onViewClicked, which switches on the view ID. The binding method returns an InnerUnbinder
 * that keeps the clickable views so their listeners can be removed later. Unbinding clears the
 * fields and the listeners, and it may run only once per binding.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CreateOutStorageActivity$$ViewBinder<T extends CreateOutStorageActivity> implements ViewBinder<T> {
    /**
     * Each field is set from the view found under its resource ID and cast to the field's declared
     * type, so a layout view of another type would throw ClassCastException. The submit button is
     * both a field and a click target. The other four click targets are held only by the unbinder.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        CreateOutStorageActivity$$ViewBinder.InnerUnbinder innerUnbinder = this.createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tv_warehouse, "field \'tv_warehouse\'");
        finder.castView(view, R.id.tv_warehouse, "field \'tv_warehouse\'");
        target.tv_warehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field \'tv_type\'");
        finder.castView(view, R.id.tv_type, "field \'tv_type\'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv, "field \'tv\'");
        finder.castView(view, R.id.tv, "field \'tv\'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl, "field \'rl\'");
        finder.castView(view, R.id.rl, "field \'rl\'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_remark, "field \'edit_remark\'");
        finder.castView(view, R.id.edit_remark, "field \'edit_remark\'");
        target.edit_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_recipient_name, "field \'tv_recipient_name\'");
        finder.castView(view, R.id.tv_recipient_name, "field \'tv_recipient_name\'");
        target.tv_recipient_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.listAccessory, "field \'list_accessory\'");
        finder.castView(view, R.id.listAccessory, "field \'list_accessory\'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field \'list_product\'");
        finder.castView(view, R.id.list_product, "field \'list_product\'");
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field \'btn\' and method \'onViewClicked\'");
        finder.castView(view, R.id.btn, "field \'btn\'");
        target.btn = (Button) view;
        innerUnbinder.btnView = view;
        // Every listener passes the clicked view on unchanged, so onViewClicked must handle each
        // of these IDs in its switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are stored only in the unbinder, so that their click listeners can be
        // removed when unbinding.
        view = finder.findRequiredView(source, R.id.rl_warehouse, "method \'onViewClicked\'");
        innerUnbinder.warehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_type, "method \'onViewClicked\'");
        innerUnbinder.typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_choose, "method \'onViewClicked\'");
        innerUnbinder.accessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is stored as productView, but the activity handles its ID as the continuous QR
        // scan action.
        view = finder.findRequiredView(source, R.id.layout_scan, "method \'onViewClicked\'");
        innerUnbinder.productView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        return innerUnbinder;
    }

    protected CreateOutStorageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CreateOutStorageActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound target and the five clickable views until unbinding.
     */
    protected static class InnerUnbinder<T extends CreateOutStorageActivity> implements Unbinder {
        View btnView;
        View warehouseView;
        View typeView;
        View accessoryView;
        View productView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws IllegalStateException, because the first call sets target to null.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(target);
                this.target = null;
            }
        }

        /**
         * Clears every bound field and removes all five click listeners, so the views no longer
         * call into the activity after unbinding.
         */
        protected void unbindViews(T target) {
            target.tv_warehouse = null;
            target.tv_type = null;
            target.tv = null;
            target.rl = null;
            target.edit_remark = null;
            target.tv_recipient_name = null;
            target.list_accessory = null;
            target.list_product = null;
            target.tl = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.warehouseView.setOnClickListener(null);
            this.typeView.setOnClickListener(null);
            this.accessoryView.setOnClickListener(null);
            this.productView.setOnClickListener(null);
        }
    }
}
