/*
 * Binds five views of a FragmentHome from a layout source into its package-visible fields and
 * returns an unbinder that later clears them. bind finds each view by resource id and casts it to
 * the field's type. The returned InnerUnbinder holds the target until unbind nulls every field and
 * drops the target, so a second unbind throws.
 */
package com.selnerio.esh.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;

public class FragmentHome$$ViewBinder<T extends FragmentHome> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted field name goes into
    // that error message.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.magicIndicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magicIndicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    target.tl = finder.castView(view, R.id.tl, "field 'tl'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FragmentHome> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    protected void clearBindings(T target) {
    target.tv = null;
    target.ll = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.tl = null;
    }
  }
}
