/*
 * Connects AllocationCreateActivity to its layout. bind looks up each view id in the source and
 * stores it in the activity's matching field. The seven clickable ids get a listener that forwards
 * to onViewClicked. The returned InnerUnbinder keeps those clickable views, so unbind can remove
 * their listeners and null every field; it may be called only once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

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

/**
 * Generic over the activity type, so bind can write straight into the activity's package-visible
 * fields.
 */
public class AllocationCreateActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationCreateActivity>
implements ViewBinder<T>{

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Each field follows the same steps: look up by id, check its type with castView, then assign
   * it. The description string names the field or method for the lookup's error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rl_warehouse, "field 'rl_warehouse' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_warehouse, "field 'rl_warehouse'");
    target.rl_warehouse = (RelativeLayout) view;
    // Kept so clearFields can detach this listener later.
    unbinder.warehouseView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvClass, "field 'tvClass'");
    finder.castView(view, R.id.tvClass, "field 'tvClass'");
    target.tvClass = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
    finder.castView(view, R.id.tv_service_net, "field 'tv_service_net'");
    target.tv_service_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'listAccessory'");
    finder.castView(view, R.id.listAccessory, "field 'listAccessory'");
    target.listAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.listProduct, "field 'listProduct'");
    finder.castView(view, R.id.listProduct, "field 'listProduct'");
    target.listProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.editRemark, "field 'editRemark'");
    finder.castView(view, R.id.editRemark, "field 'editRemark'");
    target.editRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_category, "field 'img_category'");
    finder.castView(view, R.id.img_category, "field 'img_category'");
    target.img_category = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_class, "field 'img_class'");
    finder.castView(view, R.id.img_class, "field 'img_class'");
    target.img_class = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_service_net, "field 'img_service_net'");
    finder.castView(view, R.id.img_service_net, "field 'img_service_net'");
    target.img_service_net = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // The submit button keeps both a field on the activity and a listener reference on the
    // unbinder.
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;

    // This id only takes clicks: no activity field is set, and the view is held only by the
    // unbinder. The same holds for classType, add, serviceNet and scan below.
    view = finder.findRequiredView(source, R.id.applyType, "method 'onViewClicked'");
    unbinder.applyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.classType, "method 'onViewClicked'");
    unbinder.classTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    unbinder.addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.serviceNet, "method 'onViewClicked'");
    unbinder.serviceNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0

        );
      }
    });
    // The caller keeps this unbinder and must call unbind to release the views.
    return unbinder;
  }

  /**
   * Holds the target and the seven clickable views; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.netallocation.AllocationCreateActivity> implements Unbinder {
    private T target;

    View warehouseView;
    View submitView;
    View applyTypeView;
    View classTypeView;
    View addItemView;
    View serviceNetView;
    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Detaches every click listener set in bind and nulls every field it assigned, so the activity
     * holds no view references after unbinding.
     */
    protected void clearFields(T target) {
      warehouseView.setOnClickListener(null);
      target.rl_warehouse = null;
      target.tv_warehouse = null;
      target.tvCategory = null;
      target.tvClass = null;
      target.tv_service_net = null;
      target.listAccessory = null;
      target.listProduct = null;
      target.editRemark = null;
      target.rl = null;
      target.tv = null;
      target.img_category = null;
      target.img_class = null;
      target.img_service_net = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;

      applyTypeView.setOnClickListener(null);
      classTypeView.setOnClickListener(null);
      addItemView.setOnClickListener(null);
      serviceNetView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
