/*
 * Links the detail activity's view fields to views found in the source by id, and later releases
 * them. bind looks up each view through finder.findRequiredView, passes it to finder.castView with a description
 * of the field, then casts it and stores it on the target. bind returns an InnerUnbinder that
 * holds the target. Calling unbind on it nulls every bound field and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class InventoryAllocationInfoDetailActivity$$ViewBinder<T extends InventoryAllocationInfoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made through the overridable createUnbinder, so a subclass can supply an
    // InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every field follows the same three steps: look up by id, check with castView, then cast and
    // assign; the string names the target field.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    finder.castView(view, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse_in, "field 'tv_wareHouse_in'");
    finder.castView(view, R.id.tv_wareHouse_in, "field 'tv_wareHouse_in'");
    target.tv_wareHouse_in = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wareHouse_out, "field 'tv_wareHouse_out'");
    finder.castView(view, R.id.tv_wareHouse_out, "field 'tv_wareHouse_out'");
    target.tv_wareHouse_out = (TextView) view;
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
    // tl uses the same id as the title bar bound on the search screen, so both layouts share that
    // view id.
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InventoryAllocationInfoDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field added to bind but not here would keep
     * its view reachable after unbind.
     */
    protected void clearFields(T target) {
      target.tv_num = null;
      target.tv_wareHouse_in = null;
      target.tv_wareHouse_out = null;
      target.tv_person = null;
      target.tv_code = null;
      target.tv_name = null;
      target.tv_brand = null;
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
