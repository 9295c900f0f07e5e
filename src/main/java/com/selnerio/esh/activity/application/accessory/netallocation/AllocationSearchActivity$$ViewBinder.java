/*
 * Connects AllocationSearchActivity to its layout: it finds four views by id, casts them and
 * stores them in the activity's fields. It also finds the search button and routes its clicks
 * through a debouncing listener to onViewClicked. The returned unbinder keeps the activity and
 * that button so it can clear the fields and detach the listener once.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.R;

public class AllocationSearchActivity$$ViewBinder<T extends AllocationSearchActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Each field is looked up, checked with castView, then cast and assigned; the string names
		// the field in any lookup or cast error.
		view = finder.findRequiredView(source, R.id.simple_search_view, "field 'simple_search_view'");
		finder.castView(view, R.id.simple_search_view, "field 'simple_search_view'");
		//强制转型
		target.simple_search_view = (SimpleSearchView) view;
		view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
		finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
		//强制转型
		target.xlist_view = (XListView) view;
		view = finder.findRequiredView(source, R.id.ll, "field 'll'");
		finder.castView(view, R.id.ll, "field 'll'");
		//强制转型
		target.ll = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		//强制转型
		target.tl = (TitleLayout) view;

		view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
		// The button is kept so clearFields can remove its click listener later.
		unbinder.boundView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends AllocationSearchActivity> implements Unbinder {
		private T target;

		View boundView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind call throws, because target is cleared after the first one.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			this.target = null;
		}

		protected void clearFields(T target) {
			target.simple_search_view = null;
			target.xlist_view = null;
			target.ll = null;
			target.tl = null;

			// Detaching the listener drops the anonymous listener's reference to the activity.
			boundView.setOnClickListener(null);
		}
	}
}
