/*
 * Gives each xUtils string callback an empty body, so subclasses override only the events they
 * need, as the statement fragment does.
 */
package com.selnerio.esh.interfaces;

import org.xutils.common.Callback;

public abstract class HttpCommonCallBackListener implements Callback.CommonCallback<String> {


    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
