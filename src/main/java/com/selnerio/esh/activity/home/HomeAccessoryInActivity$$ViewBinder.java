/*
 * Assigns HomeAccessoryInActivity's three package-private view fields from views found in the
 * given source. It returns an unbinder that sets those fields back to null. The fields are usable
 * only after bind, and the unbinder can be used once.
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

public class HomeAccessoryInActivity$$ViewBinder<T extends
HomeAccessoryInActivity> implements ViewBinder<T>
{

	@Override
	public Unbinder bind(Finder finder, T target, Object source)
	{
		// Made first and tied to the same target that the assignments below fill in.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// Each field repeats the same pattern with its id and description and ends in a cast; a
		// view of a different type fails with ClassCastException.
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
	 * Protected so that a subclass binder can return its own unbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends HomeAccessoryInActivity>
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
			// Calling unbind twice finds target already null and throws, so each unbinder is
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
