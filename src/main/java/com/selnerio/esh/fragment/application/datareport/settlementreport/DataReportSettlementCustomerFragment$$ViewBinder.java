/*
 * Binds the fragment's view fields by looking up each view in the source by its resource id and
 * casting it to the field's type, then returns an unbinder that later clears the same fields. bind
 * must run before the fragment touches any chart, placeholder, radio or grid field. The unbinder
 * may be used only once; a second unbind throws IllegalStateException. The lookups go through the
 * Finder, which receives each id together with a description naming the field it fills.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.R;

public class DataReportSettlementCustomerFragment$$ViewBinder<T extends com.selnerio.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created first and holds the target until unbind is called.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each field gets two finder calls with the same id and description, then a cast, so a view of
    // the wrong type fails with ClassCastException here.
    Object view = finder.findRequiredView(source, R.id.line_chart, "field 'line_chart'");
    finder.castView((View)view, R.id.line_chart, "field 'line_chart'");
    target.line_chart = ((LineChart)view);
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    finder.castView((View)view, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = ((PieChart)view);
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    finder.castView((View)view, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = ((BarChart)view);
    view = finder.findRequiredView(source, R.id.ll_line_no_data, "field 'll_line_no_data'");
    finder.castView((View)view, R.id.ll_line_no_data, "field 'll_line_no_data'");
    target.ll_line_no_data = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    finder.castView((View)view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    finder.castView((View)view, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = ((RadioGroup)view);
    view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
    finder.castView((View)view, R.id.rb12, "field 'rb12'");
    target.rb12 = ((RadioButton)view);
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
    finder.castView((View)view, R.id.rb22, "field 'rb22'");
    target.rb22 = ((RadioButton)view);
    view = finder.findRequiredView(source, R.id.rb32, "field 'rb32'");
    finder.castView((View)view, R.id.rb32, "field 'rb32'");
    target.rb32 = ((RadioButton)view);
    view = finder.findRequiredView(source, R.id.rb42, "field 'rb42'");
    finder.castView((View)view, R.id.rb42, "field 'rb42'");
    target.rb42 = ((RadioButton)view);
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView((View)view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = ((MyGridView)view);
    return unbinder;
  }
  
  /**
   * Protected so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends DataReportSettlementCustomerFragment>
    implements Unbinder
  {
    private T fragment;
    
    protected InnerUnbinder(T target)
    {
      this.fragment = target;
    }
    
    @Override
    public final void unbind()
    {
      // A null fragment means unbind already ran, which is reported as an error rather than
      // ignored.
      T target = this.fragment;
      if (target != null)
      {
        unbindFields(target);
        this.fragment = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    protected void unbindFields(T target)
    {
      // Clears every field that bind assigned, in the same order.
      target.line_chart = null;
      target.pie_chart = null;
      target.bar_chart = null;
      target.ll_line_no_data = null;
      target.ll_bar_no_data = null;
      target.radio_group2 = null;
      target.rb12 = null;
      target.rb22 = null;
      target.rb32 = null;
      target.rb42 = null;
      target.grid_view = null;
    }
  }
}
