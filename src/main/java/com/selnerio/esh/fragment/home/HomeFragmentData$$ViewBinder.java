/*
 * Binds the views of a HomeFragmentData to its fields, wires seven section headers to its
 * onViewClicked method, and later undoes both. bind looks up each required view in the source by
 * resource id and casts it into the matching target field. For each clickable header it also
 * records the view in an InnerUnbinder and attaches a debounced click listener. The returned
 * unbinder later removes those listeners through its recorded views and nulls every target field,
 * and it can run only once.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

/**
 * Bound on T rather than on HomeFragmentData itself, so the same binder serves subclasses of the
 * fragment. It writes the fragment's package-private view fields directly, which is why it lives
 * in the same package.
 */
public class HomeFragmentData$$ViewBinder<T extends HomeFragmentData> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order and stops at the first view that is absent or of the wrong
   * type. A layout missing any of these ids therefore ends binding part-way, with the fields
   * before it already assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // findRequiredView throws an exception carrying the description string when the id is not in
    // the source, and castView does the same when the view does not fit the field's type. The
    // string only serves those messages.
    view = finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_select_net, "field 'tv_select_net'");
    target.tv_select_net = finder.castView(view, R.id.tv_select_net, "field 'tv_select_net'");
    view = finder.findRequiredView(source, R.id.grid_view_presentation, "field 'grid_view_presentation'");
    target.grid_view_presentation = finder.castView(view, R.id.grid_view_presentation, "field 'grid_view_presentation'");
    view = finder.findRequiredView(source, R.id.grid_view_accessory, "field 'grid_view_accessory'");
    target.grid_view_accessory = finder.castView(view, R.id.grid_view_accessory, "field 'grid_view_accessory'");
    view = finder.findRequiredView(source, R.id.rg_order, "field 'rg_order'");
    target.rg_order = finder.castView(view, R.id.rg_order, "field 'rg_order'");
    view = finder.findRequiredView(source, R.id.rg_performance, "field 'rg_performance'");
    target.rg_performance = finder.castView(view, R.id.rg_performance, "field 'rg_performance'");
    view = finder.findRequiredView(source, R.id.rg_accessory, "field 'rg_accessory'");
    target.rg_accessory = finder.castView(view, R.id.rg_accessory, "field 'rg_accessory'");
    view = finder.findRequiredView(source, R.id.rg_staff, "field 'rg_staff'");
    target.rg_staff = finder.castView(view, R.id.rg_staff, "field 'rg_staff'");
    view = finder.findRequiredView(source, R.id.rg_net, "field 'rg_net'");
    target.rg_net = finder.castView(view, R.id.rg_net, "field 'rg_net'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view_settlement'");
    target.list_view_settlement = finder.castView(view, R.id.list_view_settlement, "field 'list_view_settlement'");
    view = finder.findRequiredView(source, R.id.list_view_customer, "field 'list_view_customer'");
    target.list_view_customer = finder.castView(view, R.id.list_view_customer, "field 'list_view_customer'");
    view = finder.findRequiredView(source, R.id.list_view_staff, "field 'list_view_staff'");
    target.list_view_staff = finder.castView(view, R.id.list_view_staff, "field 'list_view_staff'");
    view = finder.findRequiredView(source, R.id.list_view_net, "field 'list_view_net'");
    target.list_view_net = finder.castView(view, R.id.list_view_net, "field 'list_view_net'");
    view = finder.findRequiredView(source, R.id.rl_select_net, "field 'rl_select_net'");
    target.rl_select_net = finder.castView(view, R.id.rl_select_net, "field 'rl_select_net'");
    view = finder.findRequiredView(source, R.id.rl_select_date, "field 'rl_select_date'");
    target.rl_select_date = finder.castView(view, R.id.rl_select_date, "field 'rl_select_date'");
    // For clickable headers the description names both the field and the method, so a failure
    // message points at both bindings.
    view = finder.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = finder.castView(view, R.id.ll_order, "field 'll_order'");
    // The view is kept in the unbinder, not only in the target field, so unbind can still reach it
    // to clear the listener. The unbinder field used here holds the ll_order view.
    unbinder.mRequestRefreshView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself on the main thread, so a quick double tap opens one report screen rather than two.
    // Each header gets its own listener instance, but all of them forward to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_performance, "field 'll_performance' and method 'onViewClicked'");
    target.ll_performance = finder.castView(view, R.id.ll_performance, "field 'll_performance'");
    unbinder.llPerformanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_accessory, "field 'll_accessory' and method 'onViewClicked'");
    target.ll_accessory = finder.castView(view, R.id.ll_accessory, "field 'll_accessory'");
    unbinder.llAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settlement, "field 'll_settlement' and method 'onViewClicked'");
    target.ll_settlement = finder.castView(view, R.id.ll_settlement, "field 'll_settlement'");
    unbinder.llSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer' and method 'onViewClicked'");
    target.ll_customer = finder.castView(view, R.id.ll_customer, "field 'll_customer'");
    unbinder.llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_staff, "field 'll_staff' and method 'onViewClicked'");
    target.ll_staff = finder.castView(view, R.id.ll_staff, "field 'll_staff'");
    unbinder.llStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net, "field 'll_net' and method 'onViewClicked'");
    target.ll_net = finder.castView(view, R.id.ll_net, "field 'll_net'");
    unbinder.llNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views need no listeners, so nothing is recorded for them in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = finder.castView(view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
    target.img_arrow_type = finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    target.line_chart = finder.castView(view, R.id.line_chart, "field 'line_chart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    view = finder.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date'");
    target.tv_select_date = finder.castView(view, R.id.tv_select_date, "field 'tv_select_date'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subtype; bind stores the
   * clickable views in whatever object it returns.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus one reference per clickable header. The view fields are
   * package-private so that bind, in the enclosing class, can fill them.
   */
  protected static class InnerUnbinder<T extends HomeFragmentData> implements Unbinder {
    private T target;

    View mRequestRefreshView;

    View llPerformanceView;

    View llAccessoryView;

    View llSettlementView;

    View llCustomerView;

    View llStaffView;

    View llNetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that subclasses can change only what unbindViews clears, not the once-only guard
     * around it.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the target after clearing also releases the fragment even if this unbinder object
      // is still referenced.
      this.target = null;
    }

    /**
     * Mirrors bind in the same order: plain fields are nulled, and for each clickable header the
     * listener is removed through the recorded view before the field is nulled.
     */
    protected void unbindViews(T target) {
      target.mRefresh = null;
      target.pb = null;
      target.tv_select_net = null;
      target.grid_view_presentation = null;
      target.grid_view_accessory = null;
      target.rg_order = null;
      target.rg_performance = null;
      target.rg_accessory = null;
      target.rg_staff = null;
      target.rg_net = null;
      target.scroll_view = null;
      target.list_view_settlement = null;
      target.list_view_customer = null;
      target.list_view_staff = null;
      target.list_view_net = null;
      target.rl_select_net = null;
      target.rl_select_date = null;
      mRequestRefreshView.setOnClickListener(null);
      target.ll_order = null;
      llPerformanceView.setOnClickListener(null);
      target.ll_performance = null;
      llAccessoryView.setOnClickListener(null);
      target.ll_accessory = null;
      llSettlementView.setOnClickListener(null);
      target.ll_settlement = null;
      llCustomerView.setOnClickListener(null);
      target.ll_customer = null;
      llStaffView.setOnClickListener(null);
      target.ll_staff = null;
      llNetView.setOnClickListener(null);
      target.ll_net = null;
      target.ll_bar_no_data = null;
      target.ll_line_no_data = null;
      target.img_arrow_type = null;
      target.line_chart = null;
      target.pie_chart = null;
      target.tv_select_date = null;
    }
  }
}
