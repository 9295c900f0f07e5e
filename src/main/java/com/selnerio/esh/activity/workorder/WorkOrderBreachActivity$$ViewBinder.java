/*
 * Binds the Butter Knife views and click handlers of WorkOrderBreachActivity and undoes them
 * later. bind finds each required view in the source, casts it and assigns it to a field of the
 * target. Clicks on btn and btn_order_camera both go to the target's onViewClicked through
 * debouncing listeners. The InnerUnbinder it returns keeps those two views so unbind can remove
 * their listeners and null the target's fields, and it can only be used once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class WorkOrderBreachActivity$$ViewBinder<T extends WorkOrderBreachActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this id, so a layout without
    // R.id.btn fails here with a message saying what is missing.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept on the unbinder because clearViews needs the view again to remove this listener after
    // target.btn has been set to null.
    unbinder.btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.et_backfill_reason, "field 'mEditText'");
    finder.castView(view, R.id.et_backfill_reason, "field 'mEditText'");
    target.mEditText = (ScrollEditText) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    // The camera button has no field on the activity, so addImageView is the only reference to it
    // that unbinding can use.
    view = finder.findRequiredView(source, R.id.btn_order_camera, "method 'onViewClicked'");
    unbinder.addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with more views to
   * clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkOrderBreachActivity> implements Unbinder {
    private T target;

    View btnView;

    View addImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of clearing
      // the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly what bind set: the two click listeners and the four view fields on the
     * target.
     */
    protected void clearViews(T target) {
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tl = null;
      target.mEditText = null;
      target.gridview_image = null;
      addImageView.setOnClickListener(null);
    }
  }
}
