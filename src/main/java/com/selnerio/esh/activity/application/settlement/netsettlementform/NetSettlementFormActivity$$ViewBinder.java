/*
 * Binds NetSettlementFormActivity's five view fields and its two button clicks, using the Butter
 * Knife runtime types it imports. bind fetches each view by resource ID through finder.findRequiredView, passes it
 * to finder.castView with a description string, then casts it and stores it on the target. The two
 * buttons are not stored on the target; instead they are kept on the returned InnerUnbinder, whose
 * unbind() nulls the fields and removes both listeners exactly once.
 */
package com.selnerio.esh.activity.application.settlement.netsettlementform;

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

public class NetSettlementFormActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.settlement.netsettlementform.NetSettlementFormActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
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
    // The search and reset buttons route to the same onViewClicked, which chooses its action by
    // switching on the view ID.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    unbinder.searchButton = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap does
    // not start two list loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.resetButton = view;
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

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.settlement.netsettlementform.NetSettlementFormActivity> implements Unbinder {
    private T target;

    View searchButton;

    View resetButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding a second time throws instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * After this runs, any activity code that reaches list_view, tv_show, view_search, ll_show or
     * tl sees null.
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
