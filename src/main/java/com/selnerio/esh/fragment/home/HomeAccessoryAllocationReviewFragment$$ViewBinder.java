/*
 * Connects the fragment to its layout. It finds each view by id, casts it and stores it in the
 * matching fragment field. It also sends debounced clicks on tv_goSearch and rl_back to the
 * fragment's onViewClicked. The returned unbinder keeps the two clickable views so it can later
 * remove their listeners and null out the fragment fields.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class HomeAccessoryAllocationReviewFragment$$ViewBinder<T extends HomeAccessoryAllocationReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.list_view, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    // searchView holds the tv_goSearch view, so releaseFields can remove its click listener later.
    unbinder.searchView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    // rl_back has no fragment field. It is kept in backView only so its listener can be removed.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeAccessoryAllocationReviewFragment> implements Unbinder {
    private T target;

    View searchView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after release makes a second unbind throw instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * This nulls every bound field and detaches both click listeners, undoing everything bind set
     * up.
     */
    protected void releaseFields(T target) {
      target.list_view = null;

      searchView.setOnClickListener(null);
      target.tv_goSearch = null;

      target.tv_show = null;

      target.mySimpleSearchView = null;

      target.ll_show = null;

      backView.setOnClickListener(null);
    }
  }
}
