/*
 * Connects CustomerSettlementOverDetailEditActivity's annotated fields to the views of its layout,
 * and later releases them. bind looks up each required view by id, checks its type and assigns it
 * to the target field. Clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are recorded on the returned InnerUnbinder. unbind clears the fields and
 * detaches those listeners, and may run only once per bind.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * T may be the activity or a subclass, since binding only touches its fields and onViewClicked.
 */
public class CustomerSettlementOverDetailEditActivity$$ViewBinder<T extends CustomerSettlementOverDetailEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description when the id is missing from the layout.
    // castView checks that the view's type fits the field.
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    target.tv_deduction_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
    finder.castView(view, R.id.et_price_realy, "field 'et_price_realy'");
    target.et_price_realy = (EditText) view;
    view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
    finder.castView(view, R.id.lv_material, "field 'lv_material'");
    target.lv_material = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
    finder.castView(view, R.id.lv_service, "field 'lv_service'");
    target.lv_service = (ExpendListView) view;
    // No castView here, because the field is a plain View and any view type fits.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.img_accessory_add, "field 'img_accessory_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_accessory_add, "field 'img_accessory_add'");
    target.img_accessory_add = (ImageView) view;
    // Kept so clearFields can remove this click listener later.
    unbinder.accessoryAddView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap gives one call. onViewClicked then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_service_add, "field 'img_service_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_service_add, "field 'img_service_add'");
    target.img_service_add = (ImageView) view;
    unbinder.serviceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_other_price, "field 'img_other_price' and method 'onViewClicked'");
    finder.castView(view, R.id.img_other_price, "field 'img_other_price'");
    target.img_other_price = (ImageView) view;
    unbinder.otherPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_material_price, "field 'tv_material_price'");
    finder.castView(view, R.id.tv_material_price, "field 'tv_material_price'");
    target.tv_material_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_price, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_service_price, "field 'tv_service_price'");
    target.tv_service_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_other_price, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_other_price, "field 'tv_other_price'");
    target.tv_other_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_settlement_method, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
    finder.castView(view, R.id.lv_other, "field 'lv_other'");
    target.lv_other = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_order, "field 'btn_order'");
    target.btn_order = (Button) view;
    unbinder.orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These rows have no field: only the listener is attached, and the view is remembered for
    // unbinding.
    view = finder.findRequiredView(source, R.id.ll_deduction, "method 'onViewClicked'");
    unbinder.deductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settlement_method, "method 'onViewClicked'");
    unbinder.settlementMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Hook that lets a subclass binder return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomerSettlementOverDetailEditActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private T target;

    View accessoryAddView;

    View serviceAddView;

    View otherPriceView;

    View orderButtonView;

    View submitButtonView;

    View deductionView;

    View settlementMethodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound field and detaches each listener set in bind, so the activity holds no
     * views after unbind. The two rows without fields are reached only through the unbinder's own
     * references.
     */
    protected void clearFields(T target) {
      target.tv_price_should = null;
      target.tv_all_price = null;
      target.tv_deduction_price = null;
      target.et_price_realy = null;
      target.lv_material = null;
      target.lv_service = null;
      target.view2 = null;
      target.et_remark = null;
      accessoryAddView.setOnClickListener(null);
      target.img_accessory_add = null;
      serviceAddView.setOnClickListener(null);
      target.img_service_add = null;
      otherPriceView.setOnClickListener(null);
      target.img_other_price = null;
      target.tv_material_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.tv_settlement_method = null;
      target.lv_other = null;
      orderButtonView.setOnClickListener(null);
      target.btn_order = null;
      target.tl = null;
      submitButtonView.setOnClickListener(null);
      target.btn = null;
      deductionView.setOnClickListener(null);
      settlementMethodView.setOnClickListener(null);
    }
  }
}
