/*
 * Injects the activity's views by resource id into its package-visible fields and routes clicks on
 * the search button and the clear view to onViewClicked through debouncing listeners. The returned
 * unbinder keeps those two clickable views, so that unbind can detach their listeners and null
 * every injected field.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class AccessoryInStorageActivity$$ViewBinder<T extends AccessoryInStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, so each of these views
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    // The view is kept in the unbinder because releaseFields must remove its click listener after
    // the field is nulled.
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create'");
    target.img_create = finder.castView(view, R.id.img_create, "field 'img_create'");
    // The clear view is bound only for its click; it has no field on the activity, so only the
    // unbinder keeps a reference to it.
    view = finder.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AccessoryInStorageActivity> implements Unbinder {
    private T target;

    View searchView;

    View clearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Nulls every injected field and detaches both click listeners, so callbacks stop reaching the
     * activity after unbinding.
     */
    protected void releaseFields(T target) {
      target.list_view = null;

      searchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.tl = null;
      target.img_create = null;
      clearView.setOnClickListener(null);
    }
  }
}
