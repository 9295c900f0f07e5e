/*
 * Fills the nine view fields of a NearOrderFragment from a source by resource id, and returns an
 * Unbinder that sets them back to null. For each field, bind fetches the view through the Finder,
 * passes it to a second Finder call with the same id and description, and casts it to the field's
 * type, in declaration order. The unbinder holds the target until unbind, which clears the fields
 * and drops the target, so a second unbind throws.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class NearOrderFragment$$ViewBinder<T extends NearOrderFragment> implements ViewBinder<T> {
  /**
   * Holds the fragment between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends NearOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulling the fields lets the views be released even while the fragment object stays alive.
      clearFields(target);
      target = null;
    }

    /**
     * Protected and non-final so a subclass unbinder can override it to clear more fields.
     */
    protected void clearFields(T target) {
      target.tv_type = null;
      target.tv_state = null;
      target.tv_customer_name = null;
      target.tv_address = null;
      target.tv_num = null;
      target.tv_distance = null;
      target.ll_detail = null;
      target.ll_call = null;
      target.ll_run = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = newUnbinder(target);
    View view;
    // The cast below throws ClassCastException if the layout holds a different view type at this
    // id.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
    finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
    target.tv_customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    finder.castView(view, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_call, "field 'll_call'");
    finder.castView(view, R.id.ll_call, "field 'll_call'");
    target.ll_call = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_run, "field 'll_run'");
    finder.castView(view, R.id.ll_run, "field 'll_run'");
    target.ll_run = (LinearLayout) view;
    return unbinder;
  }

  /**
   * Overridable factory so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> newUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
