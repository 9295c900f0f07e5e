/*
 * Wires HomeAccessorySellNoReviewFragment to its layout. bind looks up each view by id, stores it
 * in the matching package-private field (including ll), and sends clicks on tv_goSearch and the
 * back control to onViewClicked. The InnerUnbinder it returns keeps those two clicked views, so
 * unbind can remove their listeners and null every bound field.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

public class HomeAccessorySellNoReviewFragment$$ViewBinder<T extends HomeAccessorySellNoReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view passes through the same two finder calls, with its id and a label naming the
    // field, before being cast into place.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    // The debouncing listener ignores a click that comes in while a previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // ll is bound like the other layout fields, so a missing view with this id fails the finder
    // calls during bind.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // back is bound only for its click method, so it is kept in the unbinder and not stored on the
    // fragment.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAccessorySellNoReviewFragment> implements Unbinder {
    View goSearchView;

    View backView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Clearing target also releases the unbinder's hold on the fragment.
      target = null;
    }

    protected void unbindViews(T target) {
      target.list_view = null;

      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;

      target.tv_show = null;

      target.mySimpleSearchView = null;

      target.ll_show = null;

      // ll is nulled in the same way as the other bound fields.
      target.ll = null;

      // back has no fragment field, so only its listener is removed.
      backView.setOnClickListener(null);
    }
  }
}
