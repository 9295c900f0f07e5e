/*
 * Generated ButterKnife binder for CustomerServiceReportActivity. bind fills its eleven @BindView
 * fields from the layout in declaration order and returns an InnerUnbinder that later nulls the
 * same fields. Every view the activity uses for its title, radio tabs and lists comes from here,
 * and the unbinder may be used only once.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CustomerServiceReportActivity$$ViewBinder<T extends CustomerServiceReportActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, holding the target, before any field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For each id the view is fetched, handed to finder.castView with the same id and field description,
    // then cast to the field's declared type; a mismatch throws ClassCastException.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    finder.castView(view, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    // rb1 to rb3 are bound apart from radio_group because the activity reads each button's own
    // checked state.
    view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
    finder.castView(view, R.id.rb1, "field 'rb1'");
    target.rb1 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
    finder.castView(view, R.id.rb2, "field 'rb2'");
    target.rb2 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
    finder.castView(view, R.id.rb3, "field 'rb3'");
    target.rb3 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
    finder.castView(view, R.id.rb4, "field 'rb4'");
    // rb4 is bound even though the activity's listener starts nothing for it.
    target.rb4 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
    finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
    // tv_rb4 is a TextView, distinct from rb4, and is the view the activity uses for custom date
    // ranges.
    target.tv_rb4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_view_order, "field 'list_view_order'");
    finder.castView(view, R.id.list_view_order, "field 'list_view_order'");
    // The four lists share the ExpendListView type; the activity gives each its own adapter.
    target.list_view_order = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_price, "field 'list_view_price'");
    finder.castView(view, R.id.list_view_price, "field 'list_view_price'");
    target.list_view_price = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_accessory, "field 'list_view_accessory'");
    finder.castView(view, R.id.list_view_accessory, "field 'list_view_accessory'");
    target.list_view_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_view_service, "field 'list_view_service'");
    finder.castView(view, R.id.list_view_service, "field 'list_view_service'");
    target.list_view_service = (ExpendListView) view;
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerServiceReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls all eleven fields, so the activity no longer holds references to its views.
     */
    protected void releaseViews(T target) {
      target.tl = null;
      target.radio_group = null;
      target.rb1 = null;
      target.rb2 = null;
      target.rb3 = null;
      target.rb4 = null;
      target.tv_rb4 = null;
      target.list_view_order = null;
      target.list_view_price = null;
      target.list_view_accessory = null;
      target.list_view_service = null;
    }
  }
}
