/*
 * Stand-in for FilePicker's picker screen (droidninja.filepicker), not the real library, which no registry serves.
 * Lists the files in the public Download and Documents folders; the user ticks up to the given number and confirms, and the ticked paths go back under SELECTED_DOCS.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(FilePickerBuilder.KEY_MAX, 1);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(FilePickerBuilder.KEY_SELECTED);
        for (String folder : new String[]{Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile()) {
                    paths.add(files[i].getAbsolutePath());
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        for (int i = 0; i < paths.size(); i++) {
            list.setItemChecked(i, selected != null && selected.contains(paths.get(i)));
        }
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> finishWithChoice());
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void finishWithChoice() {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                chosen.add(paths.get(i));
            }
        }
        if (chosen.size() > maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerBuilder.KEY_SELECTED, chosen));
        finish();
    }
}
