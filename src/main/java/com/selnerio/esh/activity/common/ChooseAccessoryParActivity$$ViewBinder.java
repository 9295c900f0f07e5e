/*
 * Connects the activity's view fields to the views of its layout through ButterKnife, and later
 * clears them. bind looks up each view by its R.id and assigns it to the matching package-private
 * field of ChooseAccessoryParActivity. The returned InnerUnbinder keeps the activity until unbind
 * sets those same fields back to null.
 */
package com.selnerio.esh.activity.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class ChooseAccessoryParActivity$$ViewBinder<T extends ChooseAccessoryParActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks the id, and the description names the field in
    // that error. castView's return value is ignored, and the plain cast below does the
    // assignment.
    view = finder.findRequiredView(source, R.id.lv_product, "field 'mListView'");
    finder.castView(view, R.id.lv_product, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.xlv_product, "field 'mXListView'");
    finder.castView(view, R.id.xlv_product, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.simple_searchview, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.simple_searchview, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
    finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
    target.mLlProductInfo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /** Creates a unbinder for the target. Override to extend the InnerUnbinder.*/
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity only until unbind runs.
   */
  protected static class InnerUnbinder<T extends ChooseAccessoryParActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; a second call throws because target was nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the seven fields that bind assigned.
     */
    protected void unbind(T target) {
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
