/*
 * Dialog-styled screen that asks why the work order is cancelled. Submit returns the typed text
 * under "cancalReson" with RESULT_OK; cancel finishes without a result. It shares the reason
 * layout of DeleteDialogActivity.
 */
package com.selnerio.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnerio.esh.R;

public class CancalDialogActivity extends Activity implements View.OnClickListener {

    private EditText reasonEditText;

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.anim_show_bottom, R.anim.anim_hide_bottom);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_textview) {
            Intent intent = new Intent();
            intent.putExtra("cancalReson", reasonEditText.getText().toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_delete_dialog);
        ((TextView) findViewById(R.id.dialog_title)).setText("取消原因");
        findViewById(R.id.cancle_textview).setOnClickListener(this);
        findViewById(R.id.submit_textview).setOnClickListener(this);
        reasonEditText = findViewById(R.id.abandon_reson_edittext);
    }
}
