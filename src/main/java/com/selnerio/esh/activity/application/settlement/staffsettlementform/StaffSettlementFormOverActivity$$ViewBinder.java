/*
 * Connects the activity's five annotated view fields and its two click targets to views found in
 * the source, and returns an unbinder that undoes this. Each field view is fetched by id, passed
 * through castView and then assigned to the target. The two clickable views send clicks to
 * onViewClicked through a DebouncingOnClickListener and are kept on the unbinder so their
 * listeners can be removed later. unbind works only once: it clears everything and drops the
 * target, and a second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlementform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class StaffSettlementFormOverActivity$$ViewBinder<T extends StaffSettlementFormOverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first because the two click views are stored on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    finder.castView(view, R.id.view_search, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The view is kept on the unbinder as well as wired up, since clearViews later needs it to
    // remove the listener.
    unbinder.searchButton = view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Debouncing drops rapid repeat clicks, so a double tap does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    unbinder.resetButton = view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StaffSettlementFormOverActivity> implements Unbinder {
    View searchButton;

    View resetButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target being null marks bindings already cleared, so a second unbind fails here instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes both click listeners so the views no longer call back
     * into the activity.
     */
    protected void clearViews(T target) {
      target.list_view = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;

      searchButton.setOnClickListener(null);
      resetButton.setOnClickListener(null);
    }
  }
}
