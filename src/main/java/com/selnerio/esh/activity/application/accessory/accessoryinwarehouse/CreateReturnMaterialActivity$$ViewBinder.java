/*
 * Wires CreateReturnMaterialActivity's views and clicks in the ButterKnife style. bind looks up
 * each required view by ID, assigns it to the target's field, and hooks five clickable views to
 * the single onViewClicked handler. It returns an InnerUnbinder that keeps those clickable views,
 * so unbind can later remove their listeners and null the fields exactly once.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class CreateReturnMaterialActivity$$ViewBinder<T extends CreateReturnMaterialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CreateReturnMaterialActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is missing from the inflated layout, so every ID listed
    // here must exist. The description string names the field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
    target.tv_staff = finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // The unbinder keeps the view itself because btn's field is nulled on unbind, yet its listener
    // still has to be removed.
    unbinder.btnView = view;
    // DebouncingOnClickListener drops clicks that come too close together. Every click view routes
    // to onViewClicked, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    target.list_product = finder.castView(view, R.id.list_product, "field 'list_product'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // Click-only views get no field on the activity. They are reachable later only through the
    // unbinder.
    view = finder.findRequiredView(source, R.id.warehouse_click_view, "method 'onViewClicked'");
    unbinder.warehouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.staff_click_view, "method 'onViewClicked'");
    unbinder.staffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.add_item_click_view, "method 'onViewClicked'");
    unbinder.addItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.scan_click_view, "method 'onViewClicked'");
    unbinder.scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }
  /**
   * Subclasses may override this to supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simple convenience class that does two things by default: it implements the Unbinder interface
   * as required by the v2 API, and it also 'unbinds' by simple assigning 'null' to all fields
   * specified in the target class. Subclasses can override the unbindFields() method for custom unbind
   * behaviors.
   */
  protected static class InnerUnbinder<T extends CreateReturnMaterialActivity> implements Unbinder {
    private T target;

    View btnView;

    View warehouseClickView;

    View staffClickView;

    View addItemClickView;

    View scanClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is null after the first unbind, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      this.target = null;
    }

    protected void unbindFields(T target) {
      target.tv_staff = null;

      // Listeners are cleared on the stored views, so those views no longer call back into the
      // activity once its fields are nulled.
      btnView.setOnClickListener(null);
      target.btn = null;

      target.tv_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;

      warehouseClickView.setOnClickListener(null);

      staffClickView.setOnClickListener(null);

      addItemClickView.setOnClickListener(null);

      scanClickView.setOnClickListener(null);
    }
  }
}
