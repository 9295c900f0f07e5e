/*
 * Binds the activity's views by resource id and routes two click targets to onViewClicked. For
 * each id, bind passes source, id and a description to finder.findRequiredView and casts the returned view into
 * the matching field. The two views that get listeners are also kept on an InnerUnbinder, whose
 * unbind later nulls the fields and removes both listeners. A second call to unbind throws.
 */
package com.selnerio.esh.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class CompanyAuthenticationActivity$$ViewBinder<T extends CompanyAuthenticationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (ImageView) view;
    // btn is both a field and a click target; its view is kept as submitView so unbind can clear
    // its listener.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.submitView = view;
    // The debouncing listener forwards through doClick to onViewClicked with the tapped view, and the
    // activity switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_web, "field 'et_web'");
    finder.castView(view, R.id.et_web, "field 'et_web'");
    target.et_web = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_industry, "field 'et_industry'");
    finder.castView(view, R.id.et_industry, "field 'et_industry'");
    target.et_industry = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
    finder.castView(view, R.id.et_business, "field 'et_business'");
    target.et_business = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_year, "field 'et_year'");
    finder.castView(view, R.id.et_year, "field 'et_year'");
    target.et_year = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_area, "field 'et_area'");
    finder.castView(view, R.id.et_area, "field 'et_area'");
    target.et_area = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_area_regist, "field 'et_area_regist'");
    finder.castView(view, R.id.et_area_regist, "field 'et_area_regist'");
    target.et_area_regist = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_header, "field 'et_header'");
    finder.castView(view, R.id.et_header, "field 'et_header'");
    target.et_header = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // This view is stored only on the unbinder as imageClickView, not on the activity, and shares
    // the same onViewClicked handler.
    view = finder.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
    unbinder.imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CompanyAuthenticationActivity> implements Unbinder {
    View submitView;
    View imageClickView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * imageClickView has no field on the activity, so both listeners are cleared through the views
     * the unbinder saved during bind.
     */
    protected void clearViews(T target) {
      target.img = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      target.et_name = null;
      target.et_web = null;
      target.et_industry = null;
      target.et_business = null;
      target.et_year = null;
      target.et_num = null;
      target.et_area = null;
      target.et_area_regist = null;
      target.et_header = null;
      target.tl = null;
      imageClickView.setOnClickListener(null);
    }
  }
}
