/*
 * Binds CreateGetMaterialActivity's views: bind looks up each view by id, casts it and assigns it
 * straight into the activity's package-visible fields. For the five clickable views it also
 * installs debouncing listeners that forward to onViewClicked. It returns an InnerUnbinder that
 * keeps those five views, so unbind can detach their listeners and clear every bound field exactly
 * once.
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

public class CreateGetMaterialActivity$$ViewBinder<T extends CreateGetMaterialActivity>
    implements ViewBinder<T> {
  /**
   * Must run before the activity touches any bound field; the error strings name the field or
   * method that needed each id.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CreateGetMaterialActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
    finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
    target.tv_staff = (TextView) view;
    // btn is both a bound field and a click target, so its view is kept in the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'list_accessory'");
    finder.castView(view, R.id.listAccessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This literal id and the staff id below are also used as case labels in onViewClicked, so
    // changing either here means changing the switch as well.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_staff, "method 'onViewClicked'");
    unbinder.staffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_choose, "method 'onViewClicked'");
    unbinder.itemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_scan, "method 'onViewClicked'");
    unbinder.scanView = view;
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

  /**
   * Holds the target and the clicked views; the views are kept separately because some of them are
   * not stored as fields on the activity.
   */
  protected static class InnerUnbinder<T extends CreateGetMaterialActivity> implements Unbinder {
    private T target;

    View btnView;

    View warehouseView;

    View staffView;

    View itemsView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Listeners are removed only from the five clicked views; the other bindings are just set to
     * null.
     */
    protected void clearFields(T target) {
      target.tv_staff = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tv_warehouse = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;
      warehouseView.setOnClickListener(null);
      staffView.setOnClickListener(null);
      itemsView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
