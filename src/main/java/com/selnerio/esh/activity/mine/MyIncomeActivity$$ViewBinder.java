/*
 * Binds MyIncomeActivity's four view fields and clears them again. bind calls finder's findRequiredView and castView
 * with each field's resource id and a description naming it, casts the view returned by findRequiredView into the
 * field, and returns an InnerUnbinder holding the activity. unbind may run once: it nulls the same
 * four fields through clearViews and drops the target. A second call throws IllegalStateException.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class MyIncomeActivity$$ViewBinder<T extends MyIncomeActivity>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
		finder.castView(view, R.id.tv_time, "field 'tv_time'");
		target.tv_time = (TextView) view;
		view = finder.findRequiredView(source, R.id.listView, "field 'list_view'");
		finder.castView(view, R.id.listView, "field 'list_view'");
		// The view under this id must be an XListView, or the cast throws ClassCastException.
		target.list_view = (XListView) view;
		view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
		finder.castView(view, R.id.tv_price, "field 'tv_price'");
		target.tv_price = (TextView) view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = (TitleLayout) view;
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends MyIncomeActivity>
			implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) {
				// Fails fast when the bindings were already cleared by an earlier unbind.
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearViews(target);
			this.target = null;
		}

		/**
		 * Mirrors the four assignments in bind, so both lists must change together.
		 */
		protected void clearViews(T target) {
			target.tv_time = null;
			target.list_view = null;
			target.tv_price = null;
			target.tl = null;
		}
	}
}
