/*
 * Inflates its search layout into itself and watches its own EditText as a TextWatcher, so each
 * edit first toggles the clear icon and is then passed on. The keyboard action listener and the
 * clear icon's click feed the two other listener slots. Each slot holds one optional listener and
 * is checked for null before use. Query text handed out through getQueryText and on submit is
 * trimmed.
 */
package com.selnerio.esh.view.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * A search box: the keyboard's search key submits the text, the clear icon (shown while there is
 * text) empties it and reports the delete, and every edit is passed on to OnTextChangedListener.
 */
public class SimpleSearchView extends LinearLayout implements TextWatcher {

    private EditText edit_searchInput;  //搜索输入框
    private ImageView iv_delete;        //清除
    private OnQueryTextListener queryTextListener;
    private OnQueryDeleteListener queryDeleteListener;
    private OnTextChangedListener textChangedListener;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the layout's views become children of this view; this must come
        // before the findViewById calls.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_search_view, this, true);
        edit_searchInput = (EditText) findViewById(R.id.edit_searchInput);
        iv_delete = (ImageView) findViewById(R.id.iv_search_delete);
        edit_searchInput.addTextChangedListener(this);
        edit_searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, done, or an Enter key-down submit; an Enter key-up returns false, so one
                // press submits once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returns true even without a listener, and the listener's own return value is
                    // ignored.
                    if (queryTextListener != null) queryTextListener.onQueryTextSubmit(getQueryText());
                    return true;
                }
                return false;
            }
        });
        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged first, which hides the icon and reaches
                // the text listener, before onQueryDelete is called.
                edit_searchInput.setText("");
                if (queryDeleteListener != null) queryDeleteListener.onQueryDelete();
            }
        });
    }

    public EditText getEdit_searchInput() {
        return edit_searchInput;
    }

    public String getQueryText() {
        // Trimmed: "  ab " gives "ab", and whitespace only gives an empty string.
        return edit_searchInput.getText().toString().trim();
    }

    public void setQueryHint(String hint) {
        edit_searchInput.setHint(hint);
    }

    public void setSearchViewText(String text) {
        edit_searchInput.setText(text);
    }

    public void setSelection(int index) {
        // index must lie within the current text, or the EditText throws.
        edit_searchInput.setSelection(index);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnQueryDeleteListener(OnQueryDeleteListener listener) {
        this.queryDeleteListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textChangedListener != null) textChangedListener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textChangedListener != null) textChangedListener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every edit, setSearchViewText included; until the first edit, the icon keeps
        // the visibility the layout gives it.
        iv_delete.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
        if (textChangedListener != null) textChangedListener.afterTextChanged(s);
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
    }

    public interface OnQueryDeleteListener {
        void onQueryDelete();
    }

    /** The edits of the search box, as a TextWatcher sees them. */
    public interface OnTextChangedListener extends TextWatcher {
    }
}
