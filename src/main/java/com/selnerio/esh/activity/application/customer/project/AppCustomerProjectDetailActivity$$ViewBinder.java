/*
 * Binds the detail screen's views into the activity's package-visible fields and returns an
 * unbinder that later nulls them again. bind looks up each required view by id in the given
 * source, casts it and assigns it to the matching target field. createUnbinder supplies the
 * Unbinder, and InnerUnbinder.clearViews resets exactly the eight fields that bind sets, so both
 * lists must change together.
 */
package com.selnerio.esh.activity.application.customer.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class AppCustomerProjectDetailActivity$$ViewBinder<T extends AppCustomerProjectDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so that unbind can clear
    // these fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // binding error names the field it was filling.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView)view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    finder.castView(view, R.id.tv_info, "field 'tv_info'");
    target.tv_info = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    finder.castView(view, R.id.tv_area, "field 'tv_area'");
    target.tv_area = (TextView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AppCustomerProjectDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call clears the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_info = null;
      target.tv_address = null;
      target.tv_code = null;
      target.tv_type = null;
      target.tv_area = null;
      target.tl = null;
    }
  }
}
