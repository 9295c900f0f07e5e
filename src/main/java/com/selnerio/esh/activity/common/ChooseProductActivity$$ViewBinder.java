/*
 * Wires ChooseProductActivity's view fields to views in the given source through ButterKnife's
 * Finder, and returns an Unbinder that clears them again. bind looks up each id as a required
 * view, so a missing view fails the bind, and casts it to the field's type.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class ChooseProductActivity$$ViewBinder<T extends com.selnerio.esh.activity.common.ChooseProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.common.ChooseProductActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because the target reference is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      this.target = null;
    }

    /**
     * Sets every field that bind assigned back to null, so the activity no longer holds those
     * views.
     */
    protected void clearFields(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mImgNodata = null;
      target.tl = null;
    }
  }
}
