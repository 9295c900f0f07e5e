/*
 * Connects the fragment's eight view fields to views found by resource id in the given source, and
 * clears them again on unbind. bind looks up each view as required, casts it to the field's type
 * and assigns it. The returned unbinder later nulls every field, so the fragment holds no views
 * afterwards.
 */
package com.selnerio.esh.fragment.application.datareport.settlementreport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.R;

/**
 * Implements Butter Knife's ViewBinder for the fragment or any subtype of it, so subclasses reuse
 * the same bindings.
 */
public class DataReportSettlementStaffFragment$$ViewBinder<T extends DataReportSettlementStaffFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and returned after all fields are set, so the caller can later
    // undo exactly these bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in source,
    // so a layout without one of these views fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'"); finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = (PieChart) view;
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'"); finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = (BarChart) view;
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'"); finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'"); finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'"); finder.castView(view, R.id.rb12, "field 'rb12'");
    target.rb12 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'"); finder.castView(view, R.id.rb22, "field 'rb22'");
    target.rb22 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb32, "field 'rb32'"); finder.castView(view, R.id.rb32, "field 'rb32'");
    target.rb32 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'"); finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DataReportSettlementStaffFragment> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out here would keep its view after
     * unbind.
     */
    protected void clearFields(T target) {
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_bar_no_data = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.grid_view = null;
    }
  }
}
