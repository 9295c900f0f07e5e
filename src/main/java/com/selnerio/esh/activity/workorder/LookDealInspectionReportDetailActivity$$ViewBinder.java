/*
 * Binds four view fields of the inspection report screen to their layout ids and clears them on
 * unbind. bind looks up tv_result, tv_content, tv_name and tl in the source, fails if any id is
 * absent, assigns each cast view and returns an unbinder holding the target. unbind nulls the same
 * four fields and throws if it is called a second time.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class LookDealInspectionReportDetailActivity$$ViewBinder<T extends LookDealInspectionReportDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // clearFields must name the same fields assigned below, or unbind would leave some views still
    // referenced.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    finder.castView(view, R.id.tv_result, "field 'tvResult'");
    target.tvResult = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    finder.castView(view, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    finder.castView(view, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LookDealInspectionReportDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvResult = null;
      target.tvContent = null;
      target.tvName = null;
      target.tl = null;
    }
  }
}
