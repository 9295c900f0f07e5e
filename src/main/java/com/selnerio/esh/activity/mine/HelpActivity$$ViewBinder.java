/*
 * Butter Knife binder that looks up the two views HelpActivity marks with @BindView in the given
 * source and assigns them to its fields, returning an unbinder that later nulls them.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

// Generated code from Butter Knife. Do not modify!
public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the same target whose fields are set
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.activity_help_indicator, "field 'mFixedIndicatorView'");
    finder.castView(view, R.id.activity_help_indicator, "field 'mFixedIndicatorView'");
    target.mFixedIndicatorView = (FixedIndicatorView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind is called; subclasses may override resetFields.
   */
  protected static class InnerUnbinder<T extends HelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws, because the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      resetFields(target);
      this.target = null;
    }

    /**
     * Only the fields set in bind are nulled here.
     */
    protected void resetFields(T target) {
      target.mFixedIndicatorView = null;
      target.tl = null;
    }
  }
}
