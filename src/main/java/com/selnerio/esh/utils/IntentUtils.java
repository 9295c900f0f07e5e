package com.selnerio.esh.utils;

import android.content.Context;
import android.content.Intent;

import com.selnerio.esh.activity.main.MainActivity;

/** Screen changes shared by the base classes. */
public class IntentUtils {

    /**
     * Back to the main screen, on the work-order tab (fragment_type 1) when the screen was reached
     * from it, else on the home tab (fragment_type 2).
     */
    public static void startMain(Context context, boolean fromFragmentIndexOrder) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("fragment_type", fromFragmentIndexOrder ? 1 : 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
