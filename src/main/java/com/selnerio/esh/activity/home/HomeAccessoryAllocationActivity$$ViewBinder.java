/*
 * Connects HomeAccessoryAllocationActivity's three package-private view fields to views taken from
 * the given source. It returns an unbinder that sets those fields back to null. bind must run
 * before the activity uses the fields, and the unbinder works only once.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class HomeAccessoryAllocationActivity$$ViewBinder<T extends
HomeAccessoryAllocationActivity> implements ViewBinder<T>
{

	@Override
	public Unbinder bind(Finder finder, T target, Object source)
	{
		// Created before any lookup and tied to the same target whose fields are set below.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// All three fields follow the same pattern with their id and field description and end in
		// a cast to the field's type; a view of any other type fails the cast with
		// ClassCastException.
		view = finder.findRequiredView(source, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
		finder.castView(view, R.id.indicator_my_approval, "field 'indicatorMyApproval'");
		target.indicatorMyApproval = (FixedIndicatorView) view;
		view = finder.findRequiredView(source, R.id.container_my_approval, "field 'containerMyApproval'");
		finder.castView(view, R.id.container_my_approval, "field 'containerMyApproval'");
		target.containerMyApproval = (FrameLayout) view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		target.tl = (TitleLayout) view;
		return unbinder;
	}

	/**
	 * Protected so that a subclass binder can supply its own unbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends HomeAccessoryAllocationActivity>
	implements
	Unbinder
	{
		private T target;

		protected InnerUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// A second unbind finds target already null and throws, which makes each unbinder
			// single-use.
			if (this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.clearFields(this.target);
				this.target = null;
			}
		}

		protected void clearFields(T target)
		{
			target.indicatorMyApproval = null;
			target.containerMyApproval = null;
			target.tl = null;
		}

	}
}
