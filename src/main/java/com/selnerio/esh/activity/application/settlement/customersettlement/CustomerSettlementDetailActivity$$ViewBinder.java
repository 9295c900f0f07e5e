/*
 * Connects the settlement detail activity's view fields and click handlers to views found in a
 * source, and later disconnects them. The bind method bind passes the source and each id to finder.findRequiredView,
 * casts the returned view to the field's type and assigns it. For seven views it also installs a
 * listener that forwards to onViewClicked. Those seven views are kept in an InnerUnbinder so their
 * listeners can be removed later. The unbinder's unbind() clears every field and listener once and
 * throws if called again.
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

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

/**
 * Generic over T so the binding also applies to subclasses of the activity.
 */
public class CustomerSettlementDetailActivity$$ViewBinder<T extends CustomerSettlementDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CustomerSettlementDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createInnerUnbinder(target);
    View view;
    // Each description string names the field, plus the method when a click is also bound.
    view = finder.findRequiredView(source, R.id.tv_price_should, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_price_should, "field 'tv_price_should'");
    target.tv_price_should = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_price_realy, "field 'et_price_realy'");
    finder.castView(view, R.id.et_price_realy, "field 'et_price_realy'");
    target.et_price_realy = (EditText) view;
    view = finder.findRequiredView(source, R.id.lv_material, "field 'lv_material'");
    finder.castView(view, R.id.lv_material, "field 'lv_material'");
    target.lv_material = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
    finder.castView(view, R.id.lv_service, "field 'lv_service'");
    target.lv_service = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    finder.castView(view, R.id.tv_deduction_price, "field 'tv_deduction_price'");
    target.tv_deduction_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    finder.castView(view, R.id.et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.img_accessory_add, "field 'img_accessory_add' and method 'onViewClicked'");
    finder.castView(view, R.id.img_accessory_add, "field 'img_accessory_add'");
    target.img_accessory_add = (ImageView) view;
    unbinder.accessoryAddView = view;
    // The listener only forwards to onViewClicked, where the switch chooses the action by view id.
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
    // view2 is assigned without the finder.castView call that every other field gets.
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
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
    // These two views get a click listener but no field. The activity tells them apart by id in
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.img_dkx, "method 'onViewClicked'");
    unbinder.deductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_selet_settle_type, "method 'onViewClicked'");
    unbinder.settlementTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and every view that received a listener, which is exactly what unbindViews
   * needs to undo the bindings.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementDetailActivity> implements
      Unbinder {

    private T target;

    View accessoryAddView;
    View serviceAddView;
    View otherPriceView;
    View orderButtonView;
    View submitButtonView;
    View deductionView;
    View settlementTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * One-shot: the first call clears the bindings and drops the target, and any later call throws
     * IllegalStateException.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes each installed listener. The two field-less views only
     * have their listeners removed. Any activity code that touches these fields after this point
     * gets a NullPointerException.
     */
    protected void unbindViews(T target) {
      target.tv_price_should = null;
      target.et_price_realy = null;
      target.lv_material = null;
      target.lv_service = null;
      target.tv_all_price = null;
      target.tv_deduction_price = null;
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
      target.view2 = null;
      target.tl = null;
      submitButtonView.setOnClickListener(null);
      target.btn = null;
      deductionView.setOnClickListener(null);
      settlementTypeView.setOnClickListener(null);
    }
  }
}
