/*
 * Connects ServiceNetListActivity to its layout. bind takes the view that finder.findRequiredView returns for
 * each id, casts it, and stores it in the matching activity field. It attaches one debouncing
 * click listener to img_create and another to tv_cancel, and both forward to onViewClicked, where
 * the view id picks the action. tv_cancel has no field and is reached only through
 * secondClickView. The returned InnerUnbinder holds both clicked views, so unbind can detach their
 * listeners and null the fields, and it may do so only once.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.view.View;
import android.widget.ImageView;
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

public class ServiceNetListActivity$$ViewBinder<T extends ServiceNetListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_simple_search_view, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.my_simple_search_view, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // img_create is both a field and a click source, so it is also kept in clickView for
    // clearFields.
    view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
    finder.castView(view, R.id.img_create, "field 'img_create'");
    target.img_create = (ImageView) view;
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // tv_cancel is looked up only for its click handler; it is never stored on the activity.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    unbinder.secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and both clicked views from bind, so that unbind can undo every assignment
   * and listener made there.
   */
  protected static class InnerUnbinder<T extends ServiceNetListActivity> implements Unbinder {
    private T target;

    View clickView;

    View secondClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second call to unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Fields are nulled in binding order, and each listener is removed from the view kept for it
     * rather than from the nulled field.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      // Both listeners capture target, so removing them drops those references to the activity.
      clickView.setOnClickListener(null);
      target.img_create = null;
      target.tl = null;
      // secondClickView comes last; tv_cancel has no field of its own to null.
      secondClickView.setOnClickListener(null);
    }
  }
}
