/*
 * Connects the layout's views to the fields of CreateInventoryAllocationActivity and sends clicks
 * on five views to its onViewClicked, which switches on the clicked view's ID. For each field, the
 * view the finder returns for its resource ID is cast and stored on the target. The submit button
 * is both a field and a click source, while the other four views are click-only. The returned
 * InnerUnbinder keeps the target and the five click views so it can later null the fields and
 * detach the listeners.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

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

public class CreateInventoryAllocationActivity$$ViewBinder<T extends CreateInventoryAllocationActivity>
                implements ViewBinder<T>
{
    /**
     * Binds the views of the target found in source and wires their click listeners.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source)
    {
        // The unbinder is created through a protected method, so a subclass of this binder can
        // supply its own InnerUnbinder subclass.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
        finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
        target.tv_warehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_in_warehouse, "field 'tv_in_warehouse'");
        finder.castView(view, R.id.tv_in_warehouse, "field 'tv_in_warehouse'");
        target.tv_in_warehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
        finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
        target.edit_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
        finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The button view is stored in the unbinder as well as on the target, because releaseViews
        // nulls the target field before it removes the listener.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // Every listener forwards to the same onViewClicked method. The debouncing base class
        // drops rapid repeat clicks before they reach it.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // These four views are never stored on the target, so the unbinder fields are their only
        // reference for removing listeners later.
        unbinder.warehouseView = view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        unbinder.targetWarehouseView = view = finder.findRequiredView(source, R.id.rl_in_warehouse, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        unbinder.addItemView = view = finder.findRequiredView(source, R.id.layout_choose, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        unbinder.scanView = view = finder.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CreateInventoryAllocationActivity> implements
                    Unbinder
    {
        /**
         * Set to null after the first unbind, which is how a second unbind call is detected.
         */
        private T target;

        View btnView;

        View warehouseView;

        View targetWarehouseView;

        View addItemView;

        View scanView;

        protected InnerUnbinder(T target)
        {
            this.target = target;
        }

        public final void unbind()
        {

            T target = this.target;
            // Unbinding is one-shot: a second call throws IllegalStateException instead of
            // touching the activity again.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        /**
         * The target's fields are nulled first, then the listeners on all five click views are
         * removed. The button's listener is reached through btnView, because its field is already
         * null by then.
         */
        protected void releaseViews(T target)
        {
            target.tv_warehouse = null;
            target.tv_in_warehouse = null;
            target.tv = null;
            target.rl = null;
            target.edit_remark = null;
            target.list_accessory = null;
            target.list_product = null;
            target.tl = null;
            target.btn = null;

            btnView.setOnClickListener(null);
            warehouseView.setOnClickListener(null);
            targetWarehouseView.setOnClickListener(null);
            addItemView.setOnClickListener(null);
            scanView.setOnClickListener(null);
        }
    }
}
