/*
 * Connects the return activity's remark field, title layout and button to layout views by numeric
 * id and sends button clicks to onViewClicked. The returned unbinder keeps the button so it can
 * drop the click listener and null the three fields when unbound.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.R;

public class SaledExchangeReturnGoodsActivity$$ViewBinder<T extends SaledExchangeReturnGoodsActivity>
        implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {

        SaledExchangeReturnGoodsActivity$$ViewBinder.InnerUnbinder<T> unbinder=createUnbinder(target);
        View view;
        view=finder.findRequiredView(source,R.id.edit_remark,"field 'edit_remark'");
        finder.castView(view,R.id.edit_remark,"field 'edit_remark'");
        target.edit_remark=(EditText)view;
        view=finder.findRequiredView(source,R.id.tl,"field 'tl'");
        finder.castView(view,R.id.tl,"field 'tl'");
        target.tl=(TitleLayout)view;
        // The button is both a field and a click target, so it is kept on the unbinder for later
        // listener removal.
        view=finder.findRequiredView(source,R.id.btn,"field 'btn' and method 'onViewClicked'");
        finder.castView(view,R.id.btn,"field 'btn'");
        target.btn=(Button)view;
        unbinder.submitView=view;
        // The debouncing listener drops a click that comes right after another, in addition to the
        // button being made unclickable while a request runs.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });


        return unbinder;
    }

    protected SaledExchangeReturnGoodsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
    {
        return new SaledExchangeReturnGoodsActivity$$ViewBinder.InnerUnbinder<T>(target);
    }




    protected static class InnerUnbinder<T extends SaledExchangeReturnGoodsActivity>
            implements Unbinder
    {

        private T target;
        View submitView;

        protected InnerUnbinder(T target)
        {
            this.target=target;
        }


        /**
         * After the first call target is null, so any further call throws IllegalStateException.
         */
        @Override
        public final void unbind()
        {
            T t=target;
            if (t==null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                clearViews(t);
                target=null;
                return;
            }
        }

        /**
         * The listener is detached before the button field is nulled; submitView still holds the
         * view, so the order works either way.
         */
        protected void clearViews(T target)
        {
            target.edit_remark=null;
            target.tl=null;
            submitView.setOnClickListener(null);
            target.btn=null;
        }
    }
}
