/*
 * Connects the fragment's view fields and two click handlers to a layout, and undoes that on
 * unbind. bind casts each view with castView and stores it on the target. It wires tv_goSearch and
 * the back view to onViewClicked, and keeps both views in the unbinder so their listeners can be
 * removed later.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class HomeCustomerPayMoneyReviewFragment$$ViewBinder<T extends HomeCustomerPayMoneyReviewFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field \'list_view\'");
    target.list_view = finder.castView(view, R.id.listView, "field \'list_view\'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field \'tv_goSearch\' and method \'onViewClicked\'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field \'tv_goSearch\'");
    // The view is kept in the unbinder because clearFields must remove its listener after the
    // target's field is already null.
    unbinder.goSearchView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one burst of taps starts only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field \'tv_show\'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field \'tv_show\'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
    view = finder.findRequiredView(source, R.id.ll_show, "field \'ll_show\'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field \'ll_show\'");
    view = finder.findRequiredView(source, R.id.ll, "field \'ll\'");
    target.ll = finder.castView(view, R.id.ll, "field \'ll\'");
    // The back view has no field on the fragment. Only the unbinder holds it, and its clicks reach
    // the R.id.back case of onViewClicked.
    view = finder.findRequiredView(source, R.id.backView, "method \'onViewClicked\'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeCustomerPayMoneyReviewFragment> implements Unbinder {
    private T target;

    View backView;

    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Sets each bound field back to null and removes both click listeners, so the views no longer
     * refer back to this fragment.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;
      backView.setOnClickListener(null);
    }
  }
}
