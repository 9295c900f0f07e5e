/*
 * Connects AllocationOutStorageActivity's view fields to views in its layout by numeric id and
 * routes clicks from two views to onViewClicked. bind looks up each required view, casts it and
 * assigns the field. The submit button and the warehouse row also get debounced click listeners
 * and are kept in the unbinder. unbind reverses this: it nulls the fields and removes the
 * listeners, so activity code may touch these fields only between bind and unbind.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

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

/**
 * The generic bound lets the same binder serve subclasses of the activity.
 */
public class AllocationOutStorageActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AllocationOutStorageActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the layout; the description string names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    target.tv_recipient_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
    finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view is both the btn field and a click source, which is why its description names both.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept so releaseViews can detach this listener later.
    unbinder.buttonView = view;
    // The debouncing wrapper drops clicks that follow one another too quickly, then forwards the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This view has a click handler but no field; its id is the one matched by the first case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the two click views, whose listeners must be removed on release.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationOutStorageActivity> implements Unbinder {
    private T target;

    View buttonView;

    View warehouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners; the warehouse view has no field
     * to clear.
     */
    protected void releaseViews(T target) {
      target.tv_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;
      buttonView.setOnClickListener(null);
      target.btn = null;
      warehouseView.setOnClickListener(null);
    }
  }
}
