/*
 * Connects the fragment's layout views to its package-private fields and sends clicks on the
 * search button and the close button to onViewClicked. bind looks up each view by resource ID,
 * casts it to its field type, and keeps the two clickable views in the returned unbinder. That
 * lets unbind remove their listeners later. Unbinding sets every bound field to null, so the
 * fragment must not use its views afterwards.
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

/**
 * Type parameter T lets a subclass of the fragment reuse the same bindings.
 */
public class HomeAccessoryNetAllocationReviewFragment$$ViewBinder<T extends HomeAccessoryNetAllocationReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each click goes to target.onViewClicked, which branches on the clicked view's ID.
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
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
    // The close button has no field in the fragment. Only the unbinder keeps a reference to it, so
    // its listener can be removed later.
    view = finder.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder for the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends HomeAccessoryNetAllocationReviewFragment> implements Unbinder {
    private T target;

    View goSearchView;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);

      this.target = null;
    }

    protected void unbindFields(T target) {
      target.list_view = null;

      // The click listener is removed before the field reference is dropped, so the view no longer
      // calls back into the fragment.
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;

      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;

      closeView.setOnClickListener(null);
    }
  }
}
