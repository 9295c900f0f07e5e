/*
 * Looks up the activity's views by id, stores them in its package-visible fields, and routes
 * clicks from btn and the warehouse view to onViewClicked through debouncing listeners. The
 * warehouse view is found only by its numeric id and is not given a field. bind(...) returns an
 * InnerUnbinder that keeps both clickable views; calling its unbind() once nulls the fields and removes
 * both listeners, and a second call throws.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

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

public class SaledExchangeInStorageActivity$$ViewBinder<T extends SaledExchangeInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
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
    // btn is bound both as a field and as a click source, and its view is kept in the unbinder so
    // the listener can be removed later.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view gets only a click listener; the unbinder's reference is the only way to detach it.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SaledExchangeInStorageActivity> implements Unbinder {
    private T target;

    View btnView;

    View warehouseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.tv_warehouse = null;
      target.edit_remark = null;
      target.list_accessory = null;
      target.tl = null;
      target.btn = null;
      // Listeners are cleared through the stored views because the warehouse view has no field on
      // the target.
      btnView.setOnClickListener(null);
      warehouseView.setOnClickListener(null);
    }
  }
}
