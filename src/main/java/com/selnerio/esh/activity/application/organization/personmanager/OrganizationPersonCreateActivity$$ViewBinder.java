/*
 * Wires the person create/edit screen's views into OrganizationPersonCreateActivity and routes its
 * clicks. bind looks up each required view id in the source, assigns sixteen widget fields and the
 * submit button on the target, and attaches a debouncing click listener to the button and to five
 * row views. All six listeners forward to target.onViewClicked. The returned InnerUnbinder keeps
 * the clickable views so that unbind can detach their listeners and null the target's fields. bind
 * must run before the activity touches any field, and unbind may run only once.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

public class OrganizationPersonCreateActivity$$ViewBinder<T extends OrganizationPersonCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it during binding; unbind later
    // works from those references.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the bind if the id is absent from the layout, so every id here must
    // exist in it; the description string only feeds that error message.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    finder.castView(view, R.id.et_name, "field 'et_name'");
    target.et_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_flag, "field 'tv_flag'");
    finder.castView(view, R.id.tv_flag, "field 'tv_flag'");
    target.tv_flag = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    finder.castView(view, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
    finder.castView(view, R.id.et_email, "field 'et_email'");
    target.et_email = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    finder.castView(view, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    finder.castView(view, R.id.et_num, "field 'et_num'");
    target.et_num = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_year, "field 'et_year'");
    finder.castView(view, R.id.et_year, "field 'et_year'");
    target.et_year = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
    finder.castView(view, R.id.et_title, "field 'et_title'");
    target.et_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_level, "field 'et_level'");
    finder.castView(view, R.id.et_level, "field 'et_level'");
    target.et_level = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leader, "field 'tv_leader'");
    finder.castView(view, R.id.tv_leader, "field 'tv_leader'");
    target.tv_leader = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nets, "field 'tv_nets'");
    finder.castView(view, R.id.tv_nets, "field 'tv_nets'");
    target.tv_nets = (TextView) view;
    view = finder.findRequiredView(source, R.id.radiogroup_gender, "field 'radiogroup_gender'");
    finder.castView(view, R.id.radiogroup_gender, "field 'radiogroup_gender'");
    target.radiogroup_gender = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.radio_man, "field 'radio_man'");
    finder.castView(view, R.id.radio_man, "field 'radio_man'");
    target.radio_man = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_woman, "field 'radio_woman'");
    finder.castView(view, R.id.radio_woman, "field 'radio_woman'");
    target.radio_woman = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // The button is both a field and a click target, so it is assigned to the target and also kept
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a double tap does not run onViewClicked twice; the handler tells the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row views have no field on the target, so the unbinder reference is the only handle left
    // for removing their listeners.
    view = finder.findRequiredView(source, R.id.rl_net, "method 'onViewClicked'");
    unbinder.chooseNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_role, "method 'onViewClicked'");
    unbinder.chooseRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nets, "method 'onViewClicked'");
    unbinder.chooseMoreNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_leader, "method 'onViewClicked'");
    unbinder.chooseLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_flag, "method 'onViewClicked'");
    unbinder.chooseFlagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype with extra
   * release steps.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, along with the six views whose listeners bind set.
   */
  protected static class InnerUnbinder<T extends OrganizationPersonCreateActivity> implements Unbinder {
    private T target;

    View btnView;

    View chooseNetView;

    View chooseRoleView;

    View chooseMoreNetView;

    View chooseLeaderView;

    View chooseFlagView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls every view field on the activity so that it holds no view references after unbinding.
     * It also clears the listeners on the six clickable views, each of which captured the target.
     */
    protected void releaseViews(T target) {
      target.et_name = null;
      target.tv_flag = null;
      target.et_phone = null;
      target.et_email = null;
      target.tv_net = null;
      target.tv_role = null;
      target.et_num = null;
      target.et_year = null;
      target.et_title = null;
      target.et_level = null;
      target.tv_leader = null;
      target.tv_nets = null;
      target.radiogroup_gender = null;
      target.radio_man = null;
      target.radio_woman = null;
      target.tl = null;

      // Listeners are cleared through the unbinder's own references because the row views are not
      // reachable from the target.
      btnView.setOnClickListener(null);
      target.btn = null;
      chooseNetView.setOnClickListener(null);
      chooseRoleView.setOnClickListener(null);
      chooseMoreNetView.setOnClickListener(null);
      chooseLeaderView.setOnClickListener(null);
      chooseFlagView.setOnClickListener(null);
    }
  }
}
