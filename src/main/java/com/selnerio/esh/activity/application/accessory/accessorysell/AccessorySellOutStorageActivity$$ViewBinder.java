/*
 * Binds the out-storage activity's views to its fields with Butterknife and sends clicks on the
 * submit button and the warehouse row to onViewClicked. The returned unbinder clears those fields
 * and removes the two click listeners.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AccessorySellOutStorageActivity$$ViewBinder<T extends AccessorySellOutStorageActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up in source by id and checked with castView before it is cast and stored
   * on target.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button is both stored in btn and wired to onViewClicked. The debouncing listener
    // collapses rapid repeat taps into one call.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The warehouse row has no field on the activity; only the unbinder keeps it, so that its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the two clickable views so that unbind can detach their listeners.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellOutStorageActivity> implements Unbinder {
    private T target;

    View buttonView;

    View warehouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the view fields and removes the listeners, whose anonymous classes hold target, so the
     * views stop referencing the activity.
     */
    protected void unbind(T target) {
      target.tv_warehouse = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.tl = null;
      buttonView.setOnClickListener(null);
      target.btn = null;
      warehouseView.setOnClickListener(null);
    }
  }
}
