/*
 * Binds the activity's views by resource id and wires three of them to its onViewClicked method.
 * bind looks up each required view, checks its type and stores it in the activity's
 * package-visible fields. It also keeps the clickable views in the returned unbinder, whose unbind
 * later removes their listeners and nulls every bound field. unbind may be called only once.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.R;
import com.selnerio.esh.view.titlelayout.TitleLayout;

/**
 * The type parameter lets the same binder fill the fields of a subclass of the activity.
 */
public class ExceptionResolveActivity$$ViewBinder<T extends ExceptionResolveActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as it is
        // bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not in the inflated layout. The description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.text_handleOption, "field 'mTextHandleOption' and method 'onViewClicked'");
        finder.castView(view, R.id.text_handleOption, "field 'mTextHandleOption'");
        target.mTextHandleOption = (TextView) view;
        unbinder.handleOptionView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a double
        // tap does not open two dialogs or two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
        finder.castView(view, R.id.tv_net, "field 'tv_net'");
        target.tv_net = (TextView) view;
        view = finder.findRequiredView(source, R.id.edt_content, "field 'edt_content'");
        finder.castView(view, R.id.edt_content, "field 'edt_content'");
        target.edt_content = (EditText) view;
        // The logistics text also routes its clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.text_logistics, "field 'mTextLogistics' and method 'onViewClicked'");
        finder.castView(view, R.id.text_logistics, "field 'mTextLogistics'");
        target.mTextLogistics = (TextView) view;
        unbinder.logisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_exception_type, "field 'text_exception_type'");
        finder.castView(view, R.id.text_exception_type, "field 'text_exception_type'");
        target.text_exception_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
        finder.castView(view, R.id.tv_exceptionOptioninput, "field 'tv_exceptionOptioninput'");
        target.tv_exceptionOptioninput = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_net, "field 'll_net' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_net, "field 'll_net'");
        target.ll_net = (LinearLayout) view;
        unbinder.netView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // No listener is set on btn_dealException here, because the activity registers its own in
        // initView.
        view = finder.findRequiredView(source, R.id.btn_dealException, "field 'btn_dealException'");
        finder.castView(view, R.id.btn_dealException, "field 'btn_dealException'");
        target.btn_dealException = (Button) view;
        return unbinder;
    }

    /**
     * Kept as an overridable factory so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ExceptionResolveActivity> implements Unbinder {
        private T target;

        View handleOptionView;

        View logisticsView;

        /**
         * Views whose click listeners unbindViews must remove. Views without listeners are not
         * kept here.
         */
        View netView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Listeners are removed from the stored views before the fields are cleared, so views that
         * outlive the activity no longer call into it.
         */
        protected void unbindViews(T target) {
            handleOptionView.setOnClickListener(null);
            target.mTextHandleOption = null;
            target.tv_net = null;
            target.edt_content = null;
            logisticsView.setOnClickListener(null);
            target.mTextLogistics = null;
            target.text_exception_type = null;
            target.tv_exceptionOptioninput = null;
            netView.setOnClickListener(null);
            target.ll_net = null;
            target.tl = null;
            target.btn_dealException = null;
        }
    }
}
