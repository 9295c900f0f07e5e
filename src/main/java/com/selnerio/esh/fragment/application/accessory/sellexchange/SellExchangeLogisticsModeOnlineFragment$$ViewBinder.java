/*
 * Connects SellExchangeLogisticsModeOnlineFragment to its layout. bind fetches and checks each of
 * the five rows and their text views through the butterknife Finder, assigns them to the
 * fragment's fields and gives every row a DebouncingOnClickListener that forwards to
 * onViewClicked. The returned InnerUnbinder keeps the row views so unbind can later remove their
 * listeners and null the fields; it can be used only once.
 */
package com.selnerio.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

/**
 * The type bound lets a subclass of the fragment reuse this binder.
 */
public class SellExchangeLogisticsModeOnlineFragment$$ViewBinder<T extends SellExchangeLogisticsModeOnlineFragment>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup carries a description naming the target field, and for rows also onViewClicked,
    // so a failed lookup can report which binding it belongs to.
    view = finder.findRequiredView(source, R.id.tv_goodsInfo, "field 'tvGoodsInfo'");
    finder.castView(view, R.id.tv_goodsInfo, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goodsInfo, "field 'rlGoodsInfo' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_goodsInfo, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) view;
    // The row view is kept in the unbinder, because clearFields needs it to remove the listener
    // after the fragment's field has been set to null.
    unbinder.rlGoodsInfoView = view;
    // Every row shares the fragment's onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expressCompany, "field 'tvExpressCompany'");
    finder.castView(view, R.id.tv_expressCompany, "field 'tvExpressCompany'");
    target.tvExpressCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_expressCompany, "field 'rlExpressCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_expressCompany, "field 'rlExpressCompany'");
    target.rlExpressCompany = (RelativeLayout) view;
    unbinder.rlExpressCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hopeTime, "field 'tvHopeTime'");
    finder.castView(view, R.id.tv_hopeTime, "field 'tvHopeTime'");
    target.tvHopeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_hopeTime, "field 'rlHopeTime' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_hopeTime, "field 'rlHopeTime'");
    target.rlHopeTime = (RelativeLayout) view;
    unbinder.rlHopeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payMode, "field 'tvPayMode'");
    finder.castView(view, R.id.tv_payMode, "field 'tvPayMode'");
    target.tvPayMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_payMode, "field 'rlPayMode' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_payMode, "field 'rlPayMode'");
    target.rlPayMode = (RelativeLayout) view;
    unbinder.rlPayModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    unbinder.rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The caller must keep this unbinder and call unbind once when the fragment's views go away.
    return unbinder;
  }

  /**
   * A factory method, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SellExchangeLogisticsModeOnlineFragment> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View rlGoodsInfoView;

    View rlExpressCompanyView;

    View rlHopeTimeView;

    View rlPayModeView;

    View rlMessageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running clearFields again on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Each row's listener is removed through the stored view, so no view keeps a click path back
     * into the fragment after unbind.
     */
    protected void clearFields(T target) {
      target.tvGoodsInfo = null;
      rlGoodsInfoView.setOnClickListener(null);
      target.rlGoodsInfo = null;
      target.tvExpressCompany = null;
      rlExpressCompanyView.setOnClickListener(null);
      target.rlExpressCompany = null;
      target.tvHopeTime = null;
      rlHopeTimeView.setOnClickListener(null);
      target.rlHopeTime = null;
      target.tvPayMode = null;
      rlPayModeView.setOnClickListener(null);
      target.rlPayMode = null;
      target.tvMessage = null;
      rlMessageView.setOnClickListener(null);
      target.rlMessage = null;
    }
  }
}
