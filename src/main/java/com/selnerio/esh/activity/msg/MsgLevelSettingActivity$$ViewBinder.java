/*
 * Connects MsgLevelSettingActivity's five annotated view fields (img, tv_name, switch_no_msg,
 * switch_top, tl) to views found by id, and clears them on unbind. For each field, bind calls
 * finder.findRequiredView with the source, the id and a field description, passes the result through finder.castView,
 * then casts it to the field's type and assigns it. The returned InnerUnbinder keeps the target so
 * unbind can reach the same fields later.
 */
package com.selnerio.esh.activity.msg;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class MsgLevelSettingActivity$$ViewBinder<T extends MsgLevelSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    finder.castView(view, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.switch_no_msg, "field 'switch_no_msg'");
    finder.castView(view, R.id.switch_no_msg, "field 'switch_no_msg'");
    target.switch_no_msg = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.switch_top, "field 'switch_top'");
    finder.castView(view, R.id.switch_top, "field 'switch_top'");
    target.switch_top = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MsgLevelSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears anything. The fields are nulled and then the target
      // reference, so a repeated call throws IllegalStateException instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added to bind needs a matching line here,
     * or it keeps its view after unbind.
     */
    protected void clearViews(T target) {
      target.img = null;
      target.tv_name = null;
      target.switch_no_msg = null;
      target.switch_top = null;
      target.tl = null;
    }
  }
}
