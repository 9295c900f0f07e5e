/*
 * Fills the seven view fields of ChooseAccessoryProductMultiActivity from the layout by resource
 * id and returns an Unbinder that sets them back to null. bind handles each field in the same
 * three steps, and InnerUnbinder keeps the activity only until unbind is called.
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

public class ChooseAccessoryProductMultiActivity$$ViewBinder<T extends ChooseAccessoryProductMultiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_category, "field 'mListView'");
    finder.castView(view, R.id.lv_category, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.xlv_product, "field 'mXListView'");
    finder.castView(view, R.id.xlv_product, "field 'mXListView'");
    target.mXListView = (XListView) view;
    view = finder.findRequiredView(source, R.id.simple_search, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.simple_search, "field 'mSimpleSearchView'");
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

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccessoryProductMultiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity alive after unbinding.
      this.target = null;
    }

    /**
     * Sets every field that bind assigned back to null, in the same order.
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
