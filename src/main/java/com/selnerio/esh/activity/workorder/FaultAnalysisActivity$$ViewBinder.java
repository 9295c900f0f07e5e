/*
 * Binds FaultAnalysisActivity's views and click handling. For each id, finder.findRequiredView looks up the view
 * in source and finder.castView assigns it to the activity field, while clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked. InnerUnbinder keeps every clickable
 * view, so unbind can detach the listeners and null the activity's fields.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class FaultAnalysisActivity$$ViewBinder<T extends FaultAnalysisActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method being bound, for the finder's messages.
    view = finder.findRequiredView(source, R.id.ll_accessory, "field 'll_accessory' and method 'onViewClicked'");
    target.ll_accessory = finder.castView(view, R.id.ll_accessory, "field 'll_accessory'");
    // The view is kept in the unbinder because clearBindings must remove its listener later.
    unbinder.accessoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fault_category, "field 'mTextFaultCategory'");
    target.mTextFaultCategory = finder.castView(view, R.id.tv_fault_category, "field 'mTextFaultCategory'");
    view = finder.findRequiredView(source, R.id.tv_repair_state, "field 'mTextRepairState'");
    target.mTextRepairState = finder.castView(view, R.id.tv_repair_state, "field 'mTextRepairState'");
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
    target.listAccessory = finder.castView(view, R.id.list_accessory, "field 'listAccessory'");
    view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
    target.gridview_image = finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
    view = finder.findRequiredView(source, R.id.gridview_file, "field 'gridview_file'");
    target.gridview_file = finder.castView(view, R.id.gridview_file, "field 'gridview_file'");
    view = finder.findRequiredView(source, R.id.fault_analysis_btn_submit, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.fault_analysis_btn_submit, "field 'btn'");
    unbinder.submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fault_analysis_edittext, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.fault_analysis_edittext, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.fault_analysis_titlelayout, "field 'tl'");
    target.tl = finder.castView(view, R.id.fault_analysis_titlelayout, "field 'tl'");
    // This view is bound for its click only, so no activity field gets it; the unbinder is its
    // only holder.
    view = finder.findRequiredView(source, R.id.ll_fault_category, "method 'onViewClicked'");
    unbinder.faultCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_repair_state, "method 'onViewClicked'");
    unbinder.guaranteedStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onViewClicked'");
    unbinder.photoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_show_file, "method 'onViewClicked'");
    unbinder.attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six click-bound views until unbind.
   */
  protected static class InnerUnbinder<T extends FaultAnalysisActivity> implements Unbinder {
    private T target;

    View accessoryLayoutView;

    View faultCategoryView;

    View guaranteedStateView;

    View photoButtonView;

    View submitButtonView;

    View attachmentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Detaches every listener set in bind and nulls each injected field, so the activity keeps no
     * references to its views afterwards.
     */
    protected void clearBindings(T target) {
      accessoryLayoutView.setOnClickListener(null);
      target.ll_accessory = null;
      target.mTextFaultCategory = null;
      target.mTextRepairState = null;
      target.listAccessory = null;
      target.gridview_image = null;
      target.gridview_file = null;
      submitButtonView.setOnClickListener(null);
      target.btn = null;
      target.mEditText = null;
      target.tl = null;
      faultCategoryView.setOnClickListener(null);
      guaranteedStateView.setOnClickListener(null);
      photoButtonView.setOnClickListener(null);
      attachmentView.setOnClickListener(null);
    }
  }
}
