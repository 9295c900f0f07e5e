/*
 * Binds four views of LogisticsChooseProductActivity into its package-visible fields through
 * ButterKnife's ViewBinder interface: the list, the search view, the no-data image and the title
 * layout. Each view is looked up by resource id, and the string passed with it names the target
 * field. bind returns an InnerUnbinder that later sets those same fields back to null.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class LogisticsChooseProductActivity$$ViewBinder<T extends LogisticsChooseProductActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    finder.castView(view, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.simple_searchView, "field 'mSimpleSearchView'");
    finder.castView(view, R.id.simple_searchView, "field 'mSimpleSearchView'");
    target.mSimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.image_nodata, "field 'mImgNodata'");
    finder.castView(view, R.id.image_nodata, "field 'mImgNodata'");
    target.mImgNodata = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'tl'");
    finder.castView(view, R.id.titleLayout, "field 'tl'");
    target.tl = (TitleLayout) view;

    return unbinder;
  }

  /**
   * It is protected so a subclass binder can return its own InnerUnbinder subclass with an
   * extended clearFields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LogisticsChooseProductActivity> implements Unbinder {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        // Each bind allows one unbind; a second call finds the target already null and throws.
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearFields(target);
      // Dropping the reference releases the activity and marks this unbinder as spent.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mListView = null;
      target.mSimpleSearchView = null;
      target.mImgNodata = null;
      target.tl = null;
    }
  }
}
