/*
 * Connects the fifteen view fields of AccessoryInStorageInfoDetailActivity to views in its layout
 * and returns an Unbinder that clears them again. bind looks up each field's view by id in the
 * given source, casts it to the field's type and assigns it to target. The returned InnerUnbinder
 * keeps the target until unbind is called once, and that call sets every one of those fields back
 * to null. The string passed with each lookup names the field, so an error from a failing lookup
 * or cast can say which field it was.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class AccessoryInStorageInfoDetailActivity$$ViewBinder<T extends AccessoryInStorageInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first but returned only after all fields are bound, so a caller
    // never receives one for a target whose binding failed.
    AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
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
    // tl is looked up with the same id as in the search screen's binder, so both screens use that
    // id for their title bar.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder, for example one that also
   * clears extra fields.
   */
  protected AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new AccessoryInStorageInfoDetailActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target so unbind can null its fields; the reference is dropped after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends AccessoryInStorageInfoDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; a field left out would keep its view after
     * unbind.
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
