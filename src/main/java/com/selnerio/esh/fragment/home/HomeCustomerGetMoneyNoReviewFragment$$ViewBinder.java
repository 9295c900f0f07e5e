/*
 * Connects the fragment's view fields to views from its layout and routes clicks to onViewClicked,
 * which chooses its action by view id. bind fills each field through castView. Two views get
 * debounced click listeners: the search button and a view kept for clicks only. The returned
 * unbinder keeps those two views so unbinding can detach their listeners and null the fragment's
 * fields.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class HomeCustomerGetMoneyNoReviewFragment$$ViewBinder<T extends com.selnerio.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    target.list_view = finder.castView(view, R.id.listView, "field 'list_view'");
    // This view is both a field and a click target, so it is also stored in the unbinder for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    target.tv_goSearch = finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    unbinder.goSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    target.ll_show = finder.castView(view, R.id.ll_show, "field 'll_show'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    // Bound only for its click, with no fragment field, so the unbinder alone holds it.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment> implements Unbinder {
    private T target;

    View goSearchView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }

    /**
     * Releases the fragment's references to its views and removes the two click listeners, so
     * unbound views no longer call back into the fragment.
     */
    protected void releaseFields(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      target.ll = null;
      clickView.setOnClickListener(null);
    }
  }
}
