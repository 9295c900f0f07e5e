/*
 * Connects the views of a LookServicePriceActivity to its @BindView fields and returns an Unbinder
 * that clears them again. For each field, bind passes the source, the resource id and a quoted
 * field description to two Finder calls. It casts the returned object to the field's declared type
 * and assigns it on the target. The returned InnerUnbinder holds the target until unbind, which
 * nulls every bound field exactly once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class LookServicePriceActivity$$ViewBinder<T extends LookServicePriceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned only after all eleven fields are set. A failing
    // cast throws ClassCastException partway, leaving the earlier fields assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_accessory, "field 'mLvAccessory'");
    finder.castView(view, R.id.lv_accessory, "field 'mLvAccessory'");
    // The cast requires the layout to hold an ExpendListView under this id, and each later cast
    // has the same requirement for its own type.
    target.mLvAccessory = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
    finder.castView(view, R.id.lv_service, "field 'mLvService'");
    target.mLvService = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'mLvOther'");
    finder.castView(view, R.id.lv_other, "field 'mLvOther'");
    target.mLvOther = (ExpendListView)view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'mTvAllPrice'");
    finder.castView(view, R.id.tv_all_price, "field 'mTvAllPrice'");
    target.mTvAllPrice = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'tv_remind'");
    finder.castView(view, R.id.tv_remind, "field 'tv_remind'");
    target.tv_remind = (TextView)view;
    view = finder.findRequiredView(source, R.id.edit_price_submit, "field 'editPriceSubmit'");
    finder.castView(view, R.id.edit_price_submit, "field 'editPriceSubmit'");
    target.editPriceSubmit = (TextView)view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    finder.castView(view, R.id.edit, "field 'edit'");
    target.edit = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    finder.castView(view, R.id.tv_accessory_price, "field 'tv_accessory_price'");
    target.tv_accessory_price = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView)view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    return unbinder;
  }

  /**
   * Protected so that an overriding binder can return an InnerUnbinder subclass with extra
   * unbindViews work.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LookServicePriceActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws IllegalStateException instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Must clear the same eleven fields that bind assigns. A field assigned in bind but missing
     * here would stay referenced after unbind.
     */
    protected void unbindViews(T target) {
      target.mLvAccessory = null;
      target.mLvService = null;
      target.mLvOther = null;
      target.mTvAllPrice = null;
      target.tv_remind = null;
      target.editPriceSubmit = null;
      target.edit = null;
      target.tv_accessory_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.tl = null;
    }
  }
}
