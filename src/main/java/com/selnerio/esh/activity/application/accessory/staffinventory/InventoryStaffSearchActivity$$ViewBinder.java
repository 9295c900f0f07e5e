/*
 * Looks up the activity's views by id and assigns them to its fields, and sends taps on the search
 * text and the camera icon to onViewClicked. Those taps go through a debouncing listener that
 * drops rapid repeat taps. bind looks up each view as required, casts it to the field's type and
 * returns an unbinder that keeps the two clickable views. unbind nulls the fields and removes both
 * click listeners, and it may run only once.
 */
package com.selnerio.esh.activity.application.accessory.staffinventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class InventoryStaffSearchActivity$$ViewBinder<T extends InventoryStaffSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.list_search, "field 'list_search'");
    finder.castView(view, R.id.list_search, "field 'list_search'");
    target.list_search = (XListView) view;
    view = finder.findRequiredView(source, R.id.ll_searchOrder, "field 'll_searchOrder'");
    finder.castView(view, R.id.ll_searchOrder, "field 'll_searchOrder'");
    target.ll_searchOrder = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept so that unbind can remove the listener even after the field itself has been nulled.
    unbinder.searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // iv_camera gets only a click binding and no field. The activity tells it apart from the
    // search text by id.
    view = finder.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    unbinder.cameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * A hook that binder subclasses can override to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InventoryStaffSearchActivity> implements Unbinder {
    private T target;

    View searchClickView;

    View cameraClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.list_search = null;
      target.ll_searchOrder = null;
      target.mySimpleSearchView = null;
      searchClickView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tl = null;
      cameraClickView.setOnClickListener(null);
    }
  }
}
