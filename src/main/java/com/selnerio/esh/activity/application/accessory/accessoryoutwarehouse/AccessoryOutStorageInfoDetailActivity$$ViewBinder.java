/*
 * Connects the record-detail screen's fifteen view fields to its layout. bind resolves each id
 * from source, verifies the view's type, and stores it in the target's field; the returned
 * unbinder later sets all of them back to null. Each lookup carries the field name, so an error
 * can say which view was missing or of the wrong type. bind and clearFields must list the same
 * fields, so adding a view field to the activity means adding it to both.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AccessoryOutStorageInfoDetailActivity$$ViewBinder<T extends AccessoryOutStorageInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that it holds the target from which the fields will later be
    // cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup, so a missing tv_num id in the layout aborts binding rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    // Type check only; the assignment below uses its own cast, so the value this returns is
    // discarded.
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse, "field 'tv_wareHouse'");
    finder.castView(view, R.id.tv_wareHouse, "field 'tv_wareHouse'");
    target.tv_wareHouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    finder.castView(view, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = (TextView) view;
    // The brand header label is bound separately from the brand value, because the activity
    // rewrites only the label in one branch.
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
    view = finder.findRequiredView(source, R.id.tv_person_create, "field 'tv_person_create'");
    finder.castView(view, R.id.tv_person_create, "field 'tv_person_create'");
    target.tv_person_create = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    finder.castView(view, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    finder.castView(view, R.id.tv_state, "field 'tv_state'");
    target.tv_state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply an unbinder that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the activity only until unbind runs.
   */
  protected static class InnerUnbinder<T extends AccessoryOutStorageInfoDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Mirrors bind field for field; a field set in bind but missing here would stay referenced
     * after unbinding.
     */
    protected void clearFields(T target) {
      target.tv_num = null;
      target.tv_wareHouse = null;
      target.tv_type = null;
      target.tv_person = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
      target.tv_brand_tv = null;
      target.tv_model = null;
      target.tv_weight = null;
      target.tv_count = null;
      target.tv_person_create = null;
      target.tv_date = null;
      target.tv_state = null;
      target.tl = null;
    }
  }
}
