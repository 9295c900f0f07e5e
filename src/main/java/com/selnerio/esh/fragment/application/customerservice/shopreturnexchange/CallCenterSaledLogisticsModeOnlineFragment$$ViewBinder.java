/*
 * ButterKnife binder for the fragment: it looks up five label TextViews and five clickable rows
 * from the source, then assigns them into the fragment's fields. Each row's click goes through a
 * DebouncingOnClickListener to onViewClicked. Each row is also kept on the unbinder, so unbinding
 * can remove the click listeners and clear the fields. Unbinding is allowed once only.
 */
package com.selnerio.esh.fragment.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class CallCenterSaledLogisticsModeOnlineFragment$$ViewBinder<T extends CallCenterSaledLogisticsModeOnlineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each row view can be stored on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    // castView is checked with the same id and description, and the assignment below then casts
    // the view to its concrete widget type.
    finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
    target.rlGoodsInfo = (RelativeLayout) view;
    // The row is kept so that releaseFields can remove its listener later.
    unbinder.rlGoodsInfoView = view;
    // ButterKnife's DebouncingOnClickListener lets rapid repeated taps through only once; in the
    // fragment, this row opens the goods dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expressCompany, "field 'tvExpressCompany'");
    finder.castView(view, R.id.tv_expressCompany, "field 'tvExpressCompany'");
    target.tvExpressCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_expressCompany, "field 'rlExpressCompany' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_expressCompany, "field 'rlExpressCompany'");
    target.rlExpressCompany = (RelativeLayout) view;
    unbinder.rlExpressCompanyView = view;
    // In the fragment, a click on the courier row opens the courier list under request code 5761.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hopeTime, "field 'tvHopeTime'");
    finder.castView(view, R.id.tv_hopeTime, "field 'tvHopeTime'");
    target.tvHopeTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_hopeTime, "field 'rlHopeTime' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_hopeTime, "field 'rlHopeTime'");
    target.rlHopeTime = (RelativeLayout) view;
    unbinder.rlHopeTimeView = view;
    // In the fragment, a click on the time row opens the day/slot picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payMode, "field 'tvPayMode'");
    finder.castView(view, R.id.tv_payMode, "field 'tvPayMode'");
    target.tvPayMode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_payMode, "field 'rlPayMode' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_payMode, "field 'rlPayMode'");
    target.rlPayMode = (RelativeLayout) view;
    unbinder.rlPayModeView = view;
    // In the fragment, a click on the payment row opens the payment dialog built from
    // paymentModeList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
    finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = (RelativeLayout) view;
    unbinder.rlMessageView = view;
    // In the fragment, a click on the message row opens the message dialog, which writes the
    // remark into the shared order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The caller must keep this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simple unbinder that holds onto its target and releases it via
   * {@link #unbind()}.
   */
  protected static class InnerUnbinder<T extends CallCenterSaledLogisticsModeOnlineFragment> implements Unbinder {
    /**
     * Nulled after the first unbind; that null is the guard that makes a second call throw.
     */
    private T target;

    /**
     * The row views are held here so their listeners can be removed even after the fragment's
     * fields are cleared.
     */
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
      // A second call throws instead of releasing the bindings again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Clears every bound field and removes each row's listener through the unbinder's own
     * reference, so the detached views no longer call into the fragment.
     */
    protected void releaseFields(T target) {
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
