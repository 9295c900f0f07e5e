/*
 * Generated ButterKnife binder that fills CustomerMergeChooseCustomerActivity's four @BindView
 * fields from the layout. It returns an Unbinder that nulls those fields again. bind has to run
 * before the activity uses the fields, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class CustomerMergeChooseCustomerActivity$$ViewBinder<T extends CustomerMergeChooseCustomerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field gets the same three steps for its id: the view is fetched, handed to finder.castView
    // with the id and field description, then cast to the field's declared type, which throws
    // ClassCastException if the layout holds another kind of view.
    view = finder.findRequiredView(source, R.id.search_iew, "field 'search_iew'");
    finder.castView(view, R.id.search_iew, "field 'search_iew'");
    target.search_iew = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerMergeChooseCustomerActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the same four fields bind set, so the activity no longer holds its views.
     */
    protected void releaseViews(T target) {
      target.search_iew = null;
      target.xlist_view = null;
      target.tl = null;
      target.btn = null;
    }
  }
}
