/*
 * Binds the fragment's five row layouts and their text views by id, and routes every row click to
 * onViewClicked. InnerUnbinder keeps the row views, so it can later detach their listeners and
 * clear every bound field. It works once; a second unbind throws IllegalStateException.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AllocationModeOnlineFragment$$ViewBinder<T extends AllocationModeOnlineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
        finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
        target.tvGoodsInfo = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_goods_info, "field 'rlGoodsInfo'");
        target.rlGoodsInfo = (RelativeLayout) view;
        // The row view is kept in the unbinder because clearFragmentFields nulls the target's row
        // fields but must still reach these views to remove their listeners.
        unbinder.goodsInfoView = view;
        // Every row forwards to the same onViewClicked, which dispatches on the view id, so the
        // ids here must match its cases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
        finder.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'");
        target.tvExpressCompany = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
        target.rlExpressCompany = (RelativeLayout) view;
        unbinder.expressCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
        finder.castView(view, R.id.tv_hope_time, "field 'tvHopeTime'");
        target.tvHopeTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_hope_time, "field 'rlHopeTime'");
        target.rlHopeTime = (RelativeLayout) view;
        unbinder.hopeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
        finder.castView(view, R.id.tv_pay_mode, "field 'tvPayMode'");
        target.tvPayMode = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_pay_mode, "field 'rlPayMode'");
        target.rlPayMode = (RelativeLayout) view;
        unbinder.payModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_message, "field 'rlMessage'");
        target.rlMessage = (RelativeLayout) view;
        unbinder.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    /**
     * A separate factory, so a subclass of this binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AllocationModeOnlineFragment> implements Unbinder {
        /**
         * Set to null after the first unbind; a non-null value means the bindings are still
         * active.
         */
        private T fragment;
        View goodsInfoView;
        View expressCompanyView;
        View hopeTimeView;
        View payModeView;
        View messageView;

        protected InnerUnbinder(T target) {
            this.fragment = target;
        }

        /**
         * Throws on a second call because fragment is null by then. Otherwise it clears the fields
         * and drops the fragment reference.
         */
        @Override
        public final void unbind() {
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFragmentFields(this.fragment);
                this.fragment = null;
            }
        }

        /**
         * Listeners are removed through the unbinder's own row references, because the target's
         * row fields are nulled in the same pass.
         */
        protected void clearFragmentFields(T target) {
            target.tvGoodsInfo = null;
            this.goodsInfoView.setOnClickListener(null);
            target.rlGoodsInfo = null;
            target.tvExpressCompany = null;
            this.expressCompanyView.setOnClickListener(null);
            target.rlExpressCompany = null;
            target.tvHopeTime = null;
            this.hopeTimeView.setOnClickListener(null);
            target.rlHopeTime = null;
            target.tvPayMode = null;
            this.payModeView.setOnClickListener(null);
            target.rlPayMode = null;
            target.tvMessage = null;
            this.messageView.setOnClickListener(null);
            target.rlMessage = null;
        }
    }
}
