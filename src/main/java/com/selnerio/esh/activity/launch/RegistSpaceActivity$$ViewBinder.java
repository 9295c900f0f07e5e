/*
 * Wires RegistSpaceActivity's layout views into its fields and sends four clickable views to its
 * onViewClicked handler. bind looks up each view by id in the given source, assigns the views that
 * have fields, attaches debounced click listeners, and returns an InnerUnbinder that holds the
 * clicked views. Calling unbind on that object later nulls the fields and detaches the listeners,
 * and it may be called only once.
 */
package com.selnerio.esh.activity.launch;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class RegistSpaceActivity$$ViewBinder<T extends com.selnerio.esh.activity.launch.RegistSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming this description, when the id is not in the layout, so every
    // view listed here must exist.
    view = finder.findRequiredView(source, R.id.edit_spceName, "field 'edit_spceName'");
    finder.castView(view, R.id.edit_spceName, "field 'edit_spceName'");
    target.edit_spceName = (EditText)view;
    view = finder.findRequiredView(source, R.id.tv_trades, "field 'tv_trades'");
    finder.castView(view, R.id.tv_trades, "field 'tv_trades'");
    target.tv_trades = (TextView)view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'grid_view'");
    finder.castView(view, R.id.grid_view, "field 'grid_view'");
    target.grid_view = (MyGridView)view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = (RadioGroup)view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText)view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout)view;
    // btn_regist is both a field and a click target, so it is stored on the target and also
    // recorded for listener removal.
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btn_regist' and method 'onViewClicked'");
    finder.castView(view, R.id.btn_regist, "field 'btn_regist'");
    target.btn_regist = (Button)view;
    unbinder.registButton = view;
    // Each listener forwards to the single onViewClicked, which tells the buttons apart by view
    // id. The debouncing base class drops repeat taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back, clear and trades views have no fields on the activity, so they are kept only on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    unbinder.clearButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_trades, "method 'onViewClicked'");
    unbinder.tradesButton = view;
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

  /**
   * Holds the target and the four views with listeners, so unbind can undo everything bind set up.
   */
  protected static class InnerUnbinder<T extends com.selnerio.esh.activity.launch.RegistSpaceActivity> implements Unbinder {
    private T target;

    View registButton;

    View backButton;

    View clearButton;

    View tradesButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings are already cleared, so a second unbind fails instead of
      // touching the nulled fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.edit_spceName = null;
      target.tv_trades = null;
      target.grid_view = null;
      target.radioGroup = null;
      target.et_num = null;
      target.tl = null;
      // Listeners are removed through the views kept on the unbinder, because btn_regist is the
      // only one of these views that is also a field.
      registButton.setOnClickListener(null);
      target.btn_regist = null;
      backButton.setOnClickListener(null);
      clearButton.setOnClickListener(null);
      tradesButton.setOnClickListener(null);
    }
  }
}
