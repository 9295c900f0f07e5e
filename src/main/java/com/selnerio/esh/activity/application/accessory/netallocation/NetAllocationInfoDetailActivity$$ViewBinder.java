/*
 * Butter Knife binding for the detail screen: bind looks up twelve TextViews and the TitleLayout
 * by resource ID in the given source and stores them in the activity's package-private fields. It
 * then returns an unbinder that holds the activity. Unbinding nulls those same fields and drops
 * the activity reference, and a second unbind call throws.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class NetAllocationInfoDetailActivity$$ViewBinder<T extends NetAllocationInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // findRequiredView fails when an ID is absent from the source, so a layout that lacks any of
    // these views stops binding at that field.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field uses the same three steps: finder.findRequiredView with the ID, finder.castView on the result, then a
    // cast. The cast throws ClassCastException if the layout has another view type under that ID.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_brand_tv, "field 'tv_brand_tv'");
    finder.castView(view, R.id.tv_brand_tv, "field 'tv_brand_tv'");
    target.tv_brand_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tv_model'");
    finder.castView(view, R.id.tv_model, "field 'tv_model'");
    target.tv_model = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    finder.castView(view, R.id.tv_count, "field 'tv_count'");
    target.tv_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    // tl is the only field that is not a TextView, so its view must be a TitleLayout or a subclass
    // of it.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds no reference to the binder and keeps only the target it clears.
   */
  protected static class InnerUnbinder<T extends NetAllocationInfoDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared before the target reference is dropped, so after unbinding the activity
      // holds no bound views.
      clearFields(target);
      this.target = null;
    }

    /**
     * Must null the same fields bind assigns; a field added to bind but not here would keep its
     * view after unbind.
     */
    protected void clearFields(T target) {
      target.tv_num = null;
      target.tv_net = null;
      target.tv_type = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
      target.tv_brand_tv = null;
      target.tv_model = null;
      target.tv_weight = null;
      target.tv_count = null;
      target.tv_date = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
