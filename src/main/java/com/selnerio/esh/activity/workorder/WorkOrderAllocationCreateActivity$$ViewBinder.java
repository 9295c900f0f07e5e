/*
 * Binds the activity's views by id and routes five clickable views to onViewClicked. bind looks up
 * each required view and casts it into the matching field. It also attaches a
 * DebouncingOnClickListener whose doClick passes the view on, so onViewClicked switches on its id.
 * The clickable views are kept in an InnerUnbinder, whose unbind nulls the fields and removes the
 * listeners; unbind may be called only once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WorkOrderAllocationCreateActivity$$ViewBinder<T extends WorkOrderAllocationCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    WorkOrderAllocationCreateActivity$$ViewBinder.InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string in its message when the id is missing, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
    target.listAccessory = finder.castView(view, R.id.list_accessory, "field 'listAccessory'");
    view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
    target.listProduct = finder.castView(view, R.id.list_product, "field 'listProduct'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
    target.editRemark = finder.castView(view, R.id.edit_remark, "field 'editRemark'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.img_category, "field 'img_category'");
    target.img_category = finder.castView(view, R.id.img_category, "field 'img_category'");
    view = finder.findRequiredView(source, R.id.img_class, "field 'img_class'");
    target.img_class = finder.castView(view, R.id.img_class, "field 'img_class'");
    view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
    target.tv_service_net = finder.castView(view, R.id.tv_service_net, "field 'tv_service_net'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    // The btn view is both stored in a field and given a click listener, and it is also kept as
    // submitView so unbind can detach that listener.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");

    viewBinding.submitView = view;
    // The debouncing listener suppresses rapid repeat clicks before submitAllocation disables the
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    // The remaining views get only a click listener and no field; their ids select the branch in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_category, "method 'onViewClicked'");
    viewBinding.applyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    viewBinding.classTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = finder.findRequiredView(source, R.id.add_item, "method 'onViewClicked'");
    viewBinding.addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_service_net, "method 'onViewClicked'");
    viewBinding.serviceNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    return viewBinding;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views captured in bind; target becoming null marks the
   * binding as cleared.
   */
  protected static class InnerUnbinder<T extends WorkOrderAllocationCreateActivity> implements Unbinder {
    private T target;

    View submitView;

    View applyTypeView;

    View classTypeView;

    View addItemView;

    View serviceNetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches the click listeners, so the views no longer call
     * onViewClicked after unbinding.
     */
    protected void clearFields(T target) {
      target.tvCategory = null;
      target.tvClass = null;
      target.listAccessory = null;
      target.listProduct = null;
      target.editRemark = null;
      target.rl = null;
      target.tv = null;
      target.img_category = null;
      target.img_class = null;
      target.tv_service_net = null;
      target.tl = null;
      target.btn = null;

      submitView.setOnClickListener(null);
      applyTypeView.setOnClickListener(null);
      classTypeView.setOnClickListener(null);
      addItemView.setOnClickListener(null);
      serviceNetView.setOnClickListener(null);
    }
  }
}
