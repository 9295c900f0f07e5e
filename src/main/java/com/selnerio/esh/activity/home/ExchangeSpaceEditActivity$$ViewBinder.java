/*
 * Generated ButterKnife binder for the edit screen. bind looks up each required view by id, casts
 * it and stores it in the activity's fields. It also hooks the save button and the logo area to
 * onViewClicked through debouncing listeners. InnerUnbinder keeps those two views so unbind can
 * remove their listeners and null the fields; it works once, and a second call throws
 * IllegalStateException.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class ExchangeSpaceEditActivity$$ViewBinder<T extends ExchangeSpaceEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not found in source; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
    finder.castView(view, R.id.et_business, "field 'et_business'");
    target.et_business = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The same view is stored as btn and given the click listener, so onViewClicked receives the
    // button's own id.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.viewBtn = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logo area has no field; it is kept only in the unbinder so its listener can be cleared
    // later.
    view = finder.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
    unbinder.viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExchangeSpaceEditActivity> implements Unbinder {
    private T target;

    View viewBtn;

    View viewLogo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, since target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.img = null;
      target.et_name = null;
      target.et_business = null;
      target.tl = null;
      viewBtn.setOnClickListener(null);
      target.btn = null;
      viewLogo.setOnClickListener(null);
    }
  }
}
