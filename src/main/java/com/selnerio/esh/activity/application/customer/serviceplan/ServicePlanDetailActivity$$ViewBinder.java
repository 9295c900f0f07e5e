/*
 * Binds the seven @BindView fields of ServicePlanDetailActivity to views by resource ID and clears
 * them again on unbind. For each ID, bind takes a view from finder.findRequiredView, passes it to finder.castView with
 * the same ID and field description, then casts it to the field's declared type, so a view of
 * another type fails with ClassCastException. The Unbinder returned by bind holds the activity
 * until unbind nulls every field.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ServicePlanDetailActivity$$ViewBinder<T extends ServicePlanDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set and is returned once all seven are assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    finder.castView(view, R.id.indicator, "field 'indicator'");
    target.indicator = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_plan, "field 'tv_type_plan'");
    finder.castView(view, R.id.tv_type_plan, "field 'tv_type_plan'");
    target.tv_type_plan = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type_service, "field 'tv_type_service'");
    finder.castView(view, R.id.tv_type_service, "field 'tv_type_service'");
    target.tv_type_service = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServicePlanDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity no longer holds its views; it is protected so a
     * subclass can clear more fields.
     */
    protected void unbindFields(T target) {
      target.indicator = null;
      target.tv_name = null;
      target.tv_code = null;
      target.tv_type_plan = null;
      target.tv_type_service = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
