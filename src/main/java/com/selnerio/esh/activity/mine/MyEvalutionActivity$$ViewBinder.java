/*
 * Connects the twelve view fields of MyEvalutionActivity to views and later clears them. bind
 * creates the unbinder first. Then, for each field, it calls finder's findRequiredView and castView with the same
 * resource id and a description naming the field, and casts the view returned by findRequiredView to the field's
 * type. The returned InnerUnbinder holds the activity until unbind nulls those same fields, after
 * which it refuses a second call.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class MyEvalutionActivity$$ViewBinder<T extends MyEvalutionActivity>
		implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Created before any field is set, so the same object can be returned after all twelve
		// assignments.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
		finder.castView(view, R.id.tl, "field 'tl'");
		// The cast throws ClassCastException if the view returned for this id is not a
		// TitleLayout. The same holds for every field assigned below.
		target.tl = (TitleLayout) view;
		view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
		finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
		target.tv_total_count = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_value1, "field 'tv_value1'");
		finder.castView(view, R.id.tv_value1, "field 'tv_value1'");
		target.tv_value1 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_value2, "field 'tv_value2'");
		finder.castView(view, R.id.tv_value2, "field 'tv_value2'");
		target.tv_value2 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_value3, "field 'tv_value3'");
		finder.castView(view, R.id.tv_value3, "field 'tv_value3'");
		target.tv_value3 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_value4, "field 'tv_value4'");
		finder.castView(view, R.id.tv_value4, "field 'tv_value4'");
		target.tv_value4 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_value5, "field 'tv_value5'");
		finder.castView(view, R.id.tv_value5, "field 'tv_value5'");
		target.tv_value5 = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_satifactionRate, "field 'tv_satifactionRate'");
		finder.castView(view, R.id.tv_satifactionRate, "field 'tv_satifactionRate'");
		target.tv_satifactionRate = (TextView) view;
		view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
		finder.castView(view, R.id.radio_group, "field 'radio_group'");
		target.radio_group = (RadioGroup) view;
		view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
		finder.castView(view, R.id.rb1, "field 'rb1'");
		target.rb1 = (RadioButton) view;
		view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
		finder.castView(view, R.id.rb2, "field 'rb2'");
		target.rb2 = (RadioButton) view;
		view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
		finder.castView(view, R.id.rb3, "field 'rb3'");
		target.rb3 = (RadioButton) view;
		return unbinder;
	}

	/**
	 * Protected, so a subclass binder can override it to supply a different InnerUnbinder.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends MyEvalutionActivity>
			implements Unbinder {
		/**
		 * Non-null from construction until the first unbind; null afterwards marks the bindings as
		 * cleared.
		 */
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			// A second unbind fails with an exception instead of silently doing nothing.
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearViews(target);
			// Dropping the reference releases the activity and makes the null check above trip on
			// any later call.
			this.target = null;
		}

		/**
		 * Must null the same twelve fields that bind sets. A field added to bind but not here
		 * would keep its view after unbind.
		 */
		protected void clearViews(T target) {
			target.tl = null;
			target.tv_total_count = null;
			target.tv_value1 = null;
			target.tv_value2 = null;
			target.tv_value3 = null;
			target.tv_value4 = null;
			target.tv_value5 = null;
			target.tv_satifactionRate = null;
			target.radio_group = null;
			target.rb1 = null;
			target.rb2 = null;
			target.rb3 = null;
		}
	}
}
