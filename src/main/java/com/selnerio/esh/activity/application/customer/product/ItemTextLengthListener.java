/*
 * Implements ItemInputViewNew.OnTextLengthChangeListener for one dynamic form field. It stores the
 * owning CreateDynamicDeviceFileActivity and that field's index, and both are fixed when the
 * listener is constructed.
 */
package com.selnerio.esh.activity.application.customer.product;

import com.selnerio.esh.view.form.ItemInputViewNew;

/**
 * 动态表单输入内容长度监听
 */
public final class ItemTextLengthListener implements ItemInputViewNew.OnTextLengthChangeListener {
    private final CreateDynamicDeviceFileActivity activity;
    private final int fieldIndex;

    public ItemTextLengthListener(CreateDynamicDeviceFileActivity activity, int fieldIndex) {
        this.activity = activity;
        this.fieldIndex = fieldIndex;
    }

}
