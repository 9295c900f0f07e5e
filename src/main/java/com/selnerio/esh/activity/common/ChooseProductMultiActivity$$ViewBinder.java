/*
 * Binds the activity's seven view fields by fetching each id through the Finder and casting it to
 * the field's type. It returns an unbinder that later nulls those same fields. bind must run
 * before the fields are used, and unbind may run only once per bind.
 */
package com.selnerio.esh.activity.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class ChooseProductMultiActivity$$ViewBinder<T extends ChooseProductMultiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and createUnbinder lets a subclass supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: finder.findRequiredView fetches the view for the id, then castView converts it
    // to the field's type, with the string naming the field.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.xListView, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.xListView, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.simpleSearchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = finder.castView(view, R.id.simpleSearchView, "field 'mSimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseProductMultiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls every field set in bind, dropping the activity's references to the views.
     */
    protected void unbindViews(T target) {
      target.mListView = null;
      target.mRecyclerView = null;
      target.mXListView = null;
      target.mSimpleSearchView = null;
      target.mLlProductInfo = null;
      target.mImgNodata = null;
      target.tl = null;
    }
  }
}
