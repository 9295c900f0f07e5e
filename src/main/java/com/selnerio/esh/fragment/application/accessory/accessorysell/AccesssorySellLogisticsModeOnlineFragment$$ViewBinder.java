/*
 * Wires the fragment's five row labels and five clickable row layouts from its layout. Each row
 * layout's click is routed through a debounced listener to onViewClicked. bind returns an
 * InnerUnbinder that records the clickable views, so unbind can detach their listeners and clear
 * every bound field on the fragment.
 */
package com.selnerio.esh.fragment.application.accessory.accessorysell;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Generic over T, so subclasses of the fragment reuse the same bindings.
 */
public class AccesssorySellLogisticsModeOnlineFragment$$ViewBinder<T extends AccesssorySellLogisticsModeOnlineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups, so each clickable view can be stored on it as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is bound as a pair of calls on finder; the description string names the field, and
    // for row layouts also the method, being bound.
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
    target.rlGoodsInfo = finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    // The row view is kept on the unbinder, because the fragment field is nulled separately and
    // the listener must still be removed.
    unbinder.goodsInfoClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
    target.tvExpressCompany = finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
    view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
    target.rlExpressCompany = finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
    unbinder.expressCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
    target.tvHopeTime = finder.castView(view, R.id.tv_hope_time, "field 'tvHopeTime'");
    view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
    target.rlHopeTime = finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
    unbinder.hopeTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
    target.tvPayMode = finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
    view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
    target.rlPayMode = finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
    unbinder.payModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    unbinder.messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends AccesssorySellLogisticsModeOnlineFragment> implements Unbinder {
    View goodsInfoClickView;
    View expressCompanyClickView;
    View hopeTimeClickView;
    View payModeClickView;
    View messageClickView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Removes the five click listeners and nulls all ten view fields on the fragment.
     */
    protected void unbindViews(T target) {
      target.tvGoodsInfo = null;
      goodsInfoClickView.setOnClickListener(null);
      target.rlGoodsInfo = null;
      target.tvExpressCompany = null;
      expressCompanyClickView.setOnClickListener(null);
      target.rlExpressCompany = null;
      target.tvHopeTime = null;
      hopeTimeClickView.setOnClickListener(null);
      target.rlHopeTime = null;
      target.tvPayMode = null;
      payModeClickView.setOnClickListener(null);
      target.rlPayMode = null;
      target.tvMessage = null;
      messageClickView.setOnClickListener(null);
      target.rlMessage = null;
    }
  }
}
