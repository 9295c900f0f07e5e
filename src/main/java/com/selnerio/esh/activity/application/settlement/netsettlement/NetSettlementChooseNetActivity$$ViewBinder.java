/*
 * Binds the activity's views into its fields and sends clicks on the search, clear and submit
 * views to onViewClicked. bind fetches each view through finder by ID and field description, then
 * casts it into the matching field on the target. The three clickable views are also kept on the
 * unbinder so their listeners can be removed later. The returned unbinder is meant to be called
 * once, to null those fields and listeners.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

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

public class NetSettlementChooseNetActivity$$ViewBinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementChooseNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound.
    NetSettlementChooseNetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    unbinder.searchView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that follow each other too closely.
    // All three clickable views share onViewClicked, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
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
    // The clear and submit views are bound for clicks only and get no field on the activity.
    view = finder.findRequiredView(source, R.id.backView, "method 'onViewClicked'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementChooseNetActivity> implements Unbinder {
    private T target;

    View searchView;

    View clearView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call throws rather than unbinding
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.list_view = null;

      // Removing the listeners stops the views from holding the activity through their click
      // callbacks.
      searchView.setOnClickListener(null);
      target.tv_search = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      target.tl = null;

      clearView.setOnClickListener(null);

      submitView.setOnClickListener(null);

    }
  }
}
