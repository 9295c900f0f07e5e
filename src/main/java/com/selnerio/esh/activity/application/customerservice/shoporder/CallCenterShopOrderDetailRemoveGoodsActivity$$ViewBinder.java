/*
 * Binds the activity's views by resource id and sends six clicks to onViewClicked. bind finds each
 * required view, casts it and stores it in the matching activity field. The submit button and five
 * row views get a DebouncingOnClickListener that forwards the tapped view, and onViewClicked then
 * switches on its id. InnerUnbinder keeps the click views so that unbind can remove their
 * listeners and null the activity's fields; calling unbind a second time throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.R;

public class CallCenterShopOrderDetailRemoveGoodsActivity$$ViewBinder<T extends CallCenterShopOrderDetailRemoveGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be stored on it as soon as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView reports a wrong view type with the same text.
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    finder.castView(view, R.id.et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    finder.castView(view, R.id.et_code, "field 'et_code'");
    target.et_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tv_constractArea'");
    finder.castView(view, R.id.tvConstractArea, "field 'tv_constractArea'");
    target.tv_constractArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
    finder.castView(view, R.id.listView, "field 'list_view'");
    target.list_view = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.ll_goods_change, "field 'll_goods_change'");
    finder.castView(view, R.id.ll_goods_change, "field 'll_goods_change'");
    target.ll_goods_change = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tv_service_type'");
    finder.castView(view, R.id.tv_service_type, "field 'tv_service_type'");
    target.tv_service_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_explain, "field 'et_explain'");
    finder.castView(view, R.id.et_explain, "field 'et_explain'");
    target.et_explain = (EditText) view;
    // The button is both a field and a click target, so it is stored twice: in target.btn for the
    // activity and in submitView for unbinding.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five views are click-only: they are kept on the unbinder and never stored on
    // the activity.
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    unbinder.addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_type, "method 'onViewClicked'");
    unbinder.reasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    unbinder.districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, together with the clicked views whose listeners it must remove.
   */
  protected static class InnerUnbinder<T extends CallCenterShopOrderDetailRemoveGoodsActivity> implements Unbinder {
    private T target;

    View submitView;

    View addPhotoView;

    View typeView;

    View addressView;

    View reasonView;

    View districtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.et_address = null;
      target.et_code = null;
      target.tv_type = null;
      target.tv_constractArea = null;
      target.list_view = null;
      target.gridview_image = null;
      target.ll_goods_change = null;
      target.tv_service_type = null;
      target.et_name = null;
      target.et_phone = null;
      target.et_explain = null;
      // Listeners are removed so these views no longer hold references back to the activity
      // through the forwarding listeners.
      submitView.setOnClickListener(null);
      target.btn = null;
      addPhotoView.setOnClickListener(null);
      typeView.setOnClickListener(null);
      addressView.setOnClickListener(null);
      reasonView.setOnClickListener(null);
      districtView.setOnClickListener(null);
    }
  }
}
