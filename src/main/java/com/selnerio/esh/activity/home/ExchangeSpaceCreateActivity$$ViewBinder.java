/*
 * Binds the activity's views by id and routes clicks on the register button, clear icon, logo row
 * and industry row to onViewClicked. Every lookup uses findRequiredView, so a layout missing any
 * of these ids fails at bind time with the quoted field or method description. The returned
 * unbinder keeps the four clickable views so it can later null the activity's fields and remove
 * their listeners.
 */
package com.selnerio.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.selnerio.esh.R;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class ExchangeSpaceCreateActivity$$ViewBinder<T extends ExchangeSpaceCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_spceName, "field 'edit_spceName'");
    finder.castView(view, R.id.edit_spceName, "field 'edit_spceName'");
    target.edit_spceName = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_trades, "field 'tv_trades'");
    finder.castView(view, R.id.tv_trades, "field 'tv_trades'");
    target.tv_trades = (TextView) view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    finder.castView(view, R.id.img, "field 'img'");
    target.img = (RoundedImageView) view;
    view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
    finder.castView(view, R.id.et_business, "field 'et_business'");
    target.et_business = (EditText) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The register button is both a bound field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    target.btn_regist = (Button) view;
    unbinder.registButton = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after a click
    // has run, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // img_clear, ll_logo and ll_trades are looked up only for their clicks, so the activity has no
    // fields for them.
    view = finder.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
    unbinder.clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logo, "method 'onViewClicked'");
    unbinder.pickerButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_trades, "method 'onViewClicked'");
    unbinder.tradesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views so that unbind can undo everything bind set up.
   */
  protected static class InnerUnbinder<T extends ExchangeSpaceCreateActivity> implements Unbinder {
    private T target;

    View registButton;

    View clearButton;

    View pickerButton;

    View tradesButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound field and then removes the four listeners, so the views no longer hold
     * references back to the activity.
     */
    protected void clearFields(T target) {
      target.edit_spceName = null;
      target.tv_trades = null;
      target.grid_view = null;
      target.radioGroup = null;
      target.et_num = null;
      target.img = null;
      target.et_business = null;
      target.tl = null;
      target.btn_regist = null;

      registButton.setOnClickListener(null);
      clearButton.setOnClickListener(null);
      pickerButton.setOnClickListener(null);
      tradesButton.setOnClickListener(null);
    }
  }
}
