/*
 * Connects the activity's fields and click handling to its layout. bind looks up three required
 * views in source, stores them in list_view, tl and btn, and routes clicks on btn and on one more
 * view to onViewClicked. The returned InnerUnbinder keeps the two clickable views so unbind can
 * remove their listeners and clear the fields. unbind may be called only once per binding.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class CustomerProductDetailBomEditActivity$$ViewBinder<T extends CustomerProductDetailBomEditActivity> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder)this.createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field instead of returning null when the
    // view is missing, so later code can rely on these fields being set.
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    // Kept only so releaseViews can remove this listener later.
    unbinder.buttonView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is not stored in a field; onViewClicked tells it apart from btn by its id.
    view = finder.findRequiredView(source, R.id.add_accessory, "method 'onViewClicked'");
    unbinder.addAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerProductDetailBomEditActivity> implements Unbinder {
    private T target;

    View buttonView, addAccessoryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of releasing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Clears the views and listeners so the bindings no longer hold on to the activity's views
     * after unbind.
     */
    protected void releaseViews(T target) {
      target.list_view = null;

      target.tl = null;

      buttonView.setOnClickListener(null);

      target.btn = null;

      addAccessoryView.setOnClickListener(null);

    }
  }
}
