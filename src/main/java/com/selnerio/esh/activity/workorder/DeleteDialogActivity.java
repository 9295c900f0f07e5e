/*
 * Dialog-styled screen that asks for a reason. Submit returns the typed text under "deleteReson"
 * with RESULT_OK, while cancel finishes without setting a result, so the caller sees
 * RESULT_CANCELED. Touching outside does not dismiss it, and both exits play the bottom slide
 * animation through the finish override.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selnerio.esh.R;

public class DeleteDialogActivity extends Activity implements View.OnClickListener {

    private EditText reasonEditText;

    @Override
    public void finish() {
        super.finish();
        //关闭窗体动画显示
        this.overridePendingTransition(R.anim.anim_show_bottom, R.anim.anim_hide_bottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_textview:
                finish();
                break;
            case R.id.submit_textview:
                // Empty text is accepted and returned as an empty string; the caller must read the
                // key spelled exactly "deleteReson".
                String reason = reasonEditText.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("deleteReson", reason);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the dialog open on outside touches, so only the two buttons can close it.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_delete_dialog);

        findViewById(R.id.cancle_textview).setOnClickListener(this);
        findViewById(R.id.submit_textview).setOnClickListener(this);
        reasonEditText = findViewById(R.id.abandon_reson_edittext);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so tapping blank
        // space hides the keyboard while the edit text still handles its own touches.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
