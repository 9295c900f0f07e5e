/*
 * Binds the fragment's five label TextViews and five clickable RelativeLayout rows by resource id
 * and routes every row click to onViewClicked. bind looks up each view, casts it into the matching
 * target field, keeps each row view in an InnerUnbinder and attaches a DebouncingOnClickListener
 * to that row. Calling unbind() on the returned InnerUnbinder later nulls those fields and removes the
 * row listeners. A second call to it throws.
 */
package com.selnerio.esh.fragment.workorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.selnerio.esh.R;

public class LogisticsModeOnlineFragment$$ViewBinder<T extends com.selnerio.esh.fragment.workorder.LogisticsModeOnlineFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Each lookup passes the id together with a text that names the target field; the result
		// is then cast to that field's type.
		view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
		finder.castView(view,R.id.tv_goods_info, "field 'tvGoodsInfo'");
		target.tvGoodsInfo = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
		finder.castView(view,R.id.rl_goods_info, "field 'rlGoodsInfo'");
		target.rlGoodsInfo = (RelativeLayout) view;
// The row view is also kept in the unbinder, so its listener can still be removed after the
// fragment field has been set to null.
unbinder.rlGoodsInfoView = view;
		// All five rows share onViewClicked, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany'");
		finder.castView(view,R.id.tv_express_company, "field 'tvExpressCompany'");
		target.tvExpressCompany = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
		finder.castView(view,R.id.rl_express_company, "field 'rlExpressCompany'");
		target.rlExpressCompany = (RelativeLayout) view;
unbinder.rlExpressCompanyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_hope_time, "field 'tvHopeTime'");
		finder.castView(view,R.id.tv_hope_time, "field 'tvHopeTime'");
		target.tvHopeTime = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
		finder.castView(view,R.id.rl_hope_time, "field 'rlHopeTime'");
		target.rlHopeTime = (RelativeLayout) view;
unbinder.rlHopeTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_pay_mode, "field 'tvPayMode'");
		finder.castView(view,R.id.tv_pay_mode, "field 'tvPayMode'");
		target.tvPayMode = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
		finder.castView(view,R.id.rl_pay_mode, "field 'rlPayMode'");
		target.rlPayMode = (RelativeLayout) view;
unbinder.rlPayModeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
		finder.castView(view,R.id.tv_message, "field 'tvMessage'");
		target.tvMessage = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
		finder.castView(view,R.id.rl_message, "field 'rlMessage'");
		target.rlMessage = (RelativeLayout) view;
unbinder.rlMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		return unbinder;
	}
	/**
	 * The unbinder starts holding only the target; the row views are assigned to it as binding
	 * goes on.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}
	protected static class InnerUnbinder<T extends com.selnerio.esh.fragment.workorder.LogisticsModeOnlineFragment> implements Unbinder {
		private T fragment;
		 /**
		  * Row views are held separately from the fragment fields so clearFields can remove their
		  * listeners.
		  */
		 View rlGoodsInfoView;
		 View rlExpressCompanyView;
		 View rlHopeTimeView;
		 View rlPayModeView;
		 View rlMessageView;

		protected InnerUnbinder(T fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void unbind() {
			// The fragment reference is set to null after the first clear, so a second call throws
			// IllegalStateException.
			if (fragment == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearFields(fragment);
			fragment = null;
		}

		protected void clearFields(T fragment) {
			fragment.tvGoodsInfo = null;
			fragment.rlGoodsInfo = null;
// Listeners are removed through the stored row views, because the matching fragment field has just
// been set to null.
rlGoodsInfoView.setOnClickListener(null);
			fragment.tvExpressCompany = null;
			fragment.rlExpressCompany = null;
rlExpressCompanyView.setOnClickListener(null);
			fragment.tvHopeTime = null;
			fragment.rlHopeTime = null;
rlHopeTimeView.setOnClickListener(null);
			fragment.tvPayMode = null;
			fragment.rlPayMode = null;
rlPayModeView.setOnClickListener(null);
			fragment.tvMessage = null;
			fragment.rlMessage = null;
rlMessageView.setOnClickListener(null);
		}

	}

}
