/*
 * A small dialog-like screen that asks for a deletion reason and returns it. Cancel closes with no
 * result set, while confirm returns the typed text under "deleteReson" with RESULT_OK. Both paths
 * go through finish, which plays the shrink and slide-down animation.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selnerio.esh.R;

public class AllocationDelActivity extends Activity implements View.OnClickListener {

    private EditText reasonInput;

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so every exit, cancel included, uses the same closing animation.
        overridePendingTransition(R.anim.framework_scale_to_small, R.anim.framework_hide_to_bottom);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_layout_accessory_delete_cancel:
                finish();
                break;
            case R.id.button_layout_accessory_delete_confirm:
                // The reason is returned as typed and may be empty; nothing here checks it.
                String reason = reasonInput.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("deleteReson", reason);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window does not close the screen, so the typed reason is not lost by
        // accident.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.layout_accessory_delete);
        findViewById(R.id.button_layout_accessory_delete_cancel).setOnClickListener(this);
        findViewById(R.id.button_layout_accessory_delete_confirm).setOnClickListener(this);

        reasonInput = (EditText) findViewById(R.id.content_layout_accessory_delete_reason);
    }

    /**
     * 点击输入框外部关闭键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden on touch down, and only when a focused view with a window token
        // exists.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
