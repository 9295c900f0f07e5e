/*
 * Binds CustomerSettlementNoFragment's view fields by looking up each id in the source and casting
 * the view to the field's type, and routes clicks on two views to the fragment's onViewClicked.
 * bind returns an InnerUnbinder that keeps those clicked views, so unbind can detach their
 * listeners and null the fields. An unbinder works once: a second unbind throws
 * IllegalStateException.
 */
package com.selnerio.esh.fragment.application.settlement;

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

public class CustomerSettlementNoFragment$$ViewBinder<T extends CustomerSettlementNoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded in it while binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    unbinder.goSearchView = view;
    // This id matches the search case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    finder.castView(view, R.id.ll, "field 'll'");
    target.ll = (LinearLayout) view;
    // Bound only for its click and stored in no fragment field; its id is the second case in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementNoFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so that clearFields can remove the click listeners.
     */
    View goSearchView;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);
      // Nulling target makes any later unbind call throw.
      this.target = null;
    }

    protected void clearFields(T target) {
      // Nulls every field that bind set, including ll, and detaches both click listeners; after
      // this the fragment's view fields must not be used.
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
