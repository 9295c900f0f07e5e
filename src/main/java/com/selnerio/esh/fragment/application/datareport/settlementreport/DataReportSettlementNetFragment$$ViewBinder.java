/*
 * Generated binding code that finds each of the fragment's eight view fields by resource id in the
 * bound source, casts it to the field's type and assigns it, then returns an unbinder that later
 * sets the same fields back to null.
 */
package com.selnerio.esh.fragment.application.datareport.settlementreport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class DataReportSettlementNetFragment$$ViewBinder<T extends DataReportSettlementNetFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name in its message if the id is missing, and
    // castView converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'pie_chart'");
    target.pie_chart = finder.castView(view, R.id.pie_chart, "field 'pie_chart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'bar_chart'");
    target.bar_chart = finder.castView(view, R.id.bar_chart, "field 'bar_chart'");
    view = finder.findRequiredView(source, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    target.ll_bar_no_data = finder.castView(view, R.id.ll_bar_no_data, "field 'll_bar_no_data'");
    view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
    target.radio_group2 = finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
    view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
    target.rb12 = finder.castView(view, R.id.rb12, "field 'rb12'");
    view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
    target.rb22 = finder.castView(view, R.id.rb22, "field 'rb22'");
    view = finder.findRequiredView(source, R.id.rb32, "field 'rb32'");
    target.rb32 = finder.castView(view, R.id.rb32, "field 'rb32'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    target.grid_view = finder.castView(view, R.id.grid_view, "field 'grid_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the fragment until unbind; the fields it clears are exactly those bind assigned.
   */
  protected static class InnerUnbinder<T extends DataReportSettlementNetFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference after clearing is what makes a repeated unbind reach the check
      // above.
      this.target = null;
    }

    /**
     * Kept protected and separate from unbind so a subclass binder can clear further fields on top
     * of these.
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
