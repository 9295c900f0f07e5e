/*
 * Stand-in for FilePicker's FilePickerBuilder (droidninja.filepicker), not the real library, which no registry serves.
 * Opens FilePickerActivity for the caller's result (request code 234, the chosen paths under SELECTED_DOCS). The app calls it under short names that no readable caller explains, so they stay: a() gives a builder, b(int) the most files, a(ArrayList) the paths already chosen, a(boolean) and a(int) (a style) are taken without effect, a(Activity)/a(Fragment) open the picker.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {
    static final int REQUEST_CODE = 234;
    static final String KEY_SELECTED = "SELECTED_DOCS";
    static final String KEY_MAX = "MAX_COUNT";

    private int maxCount = 1;
    private ArrayList<String> selected = new ArrayList<>();

    public static FilePickerBuilder a() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder b(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder a(ArrayList<String> selected) {
        this.selected = selected != null ? selected : new ArrayList<>();
        return this;
    }

    public FilePickerBuilder a(boolean value) {
        return this;
    }

    public FilePickerBuilder a(int style) {
        return this;
    }

    public void a(Activity activity) {
        activity.startActivityForResult(intent(activity), REQUEST_CODE);
    }

    public void a(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.getActivity()), REQUEST_CODE);
    }

    private Intent intent(Context context) {
        return new Intent(context, FilePickerActivity.class)
                .putExtra(KEY_MAX, maxCount)
                .putStringArrayListExtra(KEY_SELECTED, selected);
    }
}
