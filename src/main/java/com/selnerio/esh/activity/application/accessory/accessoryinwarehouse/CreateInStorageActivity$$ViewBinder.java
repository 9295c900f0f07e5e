/*
 * Generated ButterKnife binder for the in-storage screen. bind looks up each required view by ID,
 * casts it and assigns it to the activity's fields. It also gives five clickable views debounced
 * listeners that all call onViewClicked. The returned unbinder keeps those clickable views so
 * unbind can detach their listeners and null the fields, and it can run only once.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CreateInStorageActivity$$ViewBinder<T extends CreateInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) { InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a field and a click target, so its view is also kept in the unbinder for
    // listener removal.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's frame has finished, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // warehouse, type, add and scan have click handlers but no fields, so only the unbinder holds
    // a reference to them.
    view = finder.findRequiredView(source, R.id.warehouse, "method 'onViewClicked'");
    unbinder.warehouseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.type, "method 'onViewClicked'");
    unbinder.typeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    unbinder.addButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    unbinder.scanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass binder supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CreateInStorageActivity> implements Unbinder {
    /**
     * Set to null after unbinding; a null value marks the bindings as already cleared.
     */
    private T target;

    View btnView;

    View warehouseButton;

    View typeButton;

    View addButton;

    View scanButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every view field of the activity and removes the five click listeners, leaving no
     * bound view reachable through the activity.
     */
    protected void unbind(T target) {
      target.tv_warehouse = null;
      target.tv_type = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      warehouseButton.setOnClickListener(null);
      typeButton.setOnClickListener(null);
      addButton.setOnClickListener(null);
      scanButton.setOnClickListener(null);
    }
  }
}
