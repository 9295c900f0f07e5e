/*
 * Connects ChooseContractActivity's view fields to views in its layout and routes clicks on the
 * search button to onViewClicked. It returns an unbinder that later clears those fields. For each
 * known id, bind takes the view, checks it with castView, casts it and stores it on the target.
 * The search button is also remembered on the unbinder so its listener can be detached later.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

public class ChooseContractActivity$$ViewBinder<T extends ChooseContractActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Kept so that releaseViews can remove the click listener even after the target field has been
    // cleared.
    unbinder.goSearchView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat taps before forwarding the click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseContractActivity> implements Unbinder {
    private T target;

    View goSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.list_view = null;
      // The listener is removed through the remembered view, since target.tv_goSearch is set to
      // null just after.
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.mySimpleSearchView = null;
      target.tl = null;
    }
  }
}
