/*
 * Inflates the title layout into itself, keeps its eight text views and routes clicks on the six
 * buttons through one onClick. show() stores a Boolean in a view's tag whenever a screen sets a
 * slot's visibility. offer() shows a slot only while its tag is still null, so an explicit
 * visibility call, true or false, made before a listener setter wins. Icon setters clear a slot's
 * text and put the drawable on its left.
 */
package com.selnerio.esh.view.titlelayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;

/**
 * The title bar of every screen: a back button on the left (finishes the screen unless told
 * otherwise), a close button beside it, the title with an optional subtitle, three right buttons
 * and a right text button. Every setter returns this, so a screen sets its bar up in one chain.
 * A right slot shows once its listener is set, unless the screen has set its visibility itself.
 * The title may also come from android:text in the layout, the right text's word from app:right_text.
 */
public class TitleLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * android:text is read straight from the attribute set with this namespace, because the
     * TitleLayout styleable supplies only right_text.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private TextView backView;      //返回
    private TextView closeView;     //关闭
    private TextView titleView;     //标题
    private TextView subTitleView;  //副标题
    private TextView right1View;
    private TextView right2View;
    private TextView right3View;
    private TextView rightTextView; //右边文字按钮
    private boolean finishOnBack = true;
    private OnBackListener onBackListener;
    private OnCloseListener onCloseListener;
    private OnRight1Listener onRight1Listener;
    private OnRight2Listener onRight2Listener;
    private OnRight3Listener onRight3Listener;
    private OnRightTextListener onRightTextListener;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById finds them right away.
        LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);
        backView = (TextView) findViewById(R.id.tv_title_back);
        closeView = (TextView) findViewById(R.id.tv_title_close);
        titleView = (TextView) findViewById(R.id.tv_title_text);
        subTitleView = (TextView) findViewById(R.id.tv_title_sub);
        right1View = (TextView) findViewById(R.id.tv_title_right1);
        right2View = (TextView) findViewById(R.id.tv_title_right2);
        right3View = (TextView) findViewById(R.id.tv_title_right3);
        rightTextView = (TextView) findViewById(R.id.tv_title_right_text);
        // Only these six views get the click listener, so the title and subtitle take no clicks
        // through onClick.
        for (View view : new View[]{backView, closeView, right1View, right2View, right3View, rightTextView}) {
            view.setOnClickListener(this);
        }
        if (attrs != null) {
            // A reference is tried first: android:text="@string/x" yields its id, while a literal
            // yields the default 0 and falls through to the raw string read.
            int titleRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (titleRes != 0) {
                titleView.setText(titleRes);
            } else if (attrs.getAttributeValue(ANDROID_NS, "text") != null) {
                titleView.setText(attrs.getAttributeValue(ANDROID_NS, "text"));
            }
            TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
            if (values.hasValue(R.styleable.TitleLayout_right_text)) {
                rightTextView.setText(values.getString(R.styleable.TitleLayout_right_text));
            }
            // A TypedArray must be recycled once read.
            values.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // The back listener runs first, then the screen finishes unless setFinishOnBack(false) was
        // called; if the context is not an Activity nothing finishes.
        if (v == backView) {
            if (onBackListener != null) onBackListener.onBack();
            if (finishOnBack && getContext() instanceof Activity) ((Activity) getContext()).finish();
        } else if (v == closeView) {
            // Without a listener, close acts like back.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (v == right1View && onRight1Listener != null) {
            onRight1Listener.onRight1Click();
        } else if (v == right2View && onRight2Listener != null) {
            onRight2Listener.onRight2Click();
        } else if (v == right3View && onRight3Listener != null) {
            onRight3Listener.onRight3Click();
        } else if (v == rightTextView && onRightTextListener != null) {
            onRightTextListener.onRightTextClick();
        }
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The tag marks that visibility was decided here; offer() checks it.
        view.setTag(visible);
    }

    private static void offer(View view) {
        // Example: setRight1Visible(false) and then setOnRight1Listener keeps slot 1 hidden; in
        // the reverse order the listener shows it and the later call hides it.
        if (view.getTag() == null) show(view, true);
    }

    private static void icon(TextView view, int resId) {
        // Empty text makes the slot icon-only; resId 0 removes the drawable.
        view.setText("");
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public TitleLayout setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TitleLayout setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public TitleLayout setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        // Null or empty text hides the subtitle, so the title line takes no blank second row.
        show(subTitleView, subTitle != null && subTitle.length() > 0);
        return this;
    }

    public TitleLayout setBackVisible(boolean visible) {
        show(backView, visible);
        return this;
    }

    /** Hides the back button, leaving close as the way out. */
    public TitleLayout hideLeft() {
        return setBackVisible(false);
    }

    public TitleLayout setBackIcon(int resId) {
        icon(backView, resId);
        return this;
    }

    /** Whether back also finishes the screen after its listener ran. */
    public TitleLayout setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
        return this;
    }

    public TitleLayout setCloseVisible(boolean visible) {
        show(closeView, visible);
        return this;
    }

    public TitleLayout setCloseIcon(int resId) {
        icon(closeView, resId);
        return this;
    }

    public TitleLayout setRight1Visible(boolean visible) {
        show(right1View, visible);
        return this;
    }

    public TitleLayout setRight1Icon(int resId) {
        icon(right1View, resId);
        return this;
    }

    public TitleLayout setRight2Visible(boolean visible) {
        show(right2View, visible);
        return this;
    }

    public TitleLayout setRight2Icon(int resId) {
        icon(right2View, resId);
        return this;
    }

    public TitleLayout setRight2Text(int resId) {
        // Opposite of setRight2Icon: removes all compound drawables so only the text shows.
        right2View.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        right2View.setText(resId);
        return this;
    }

    public TitleLayout setRight3Visible(boolean visible) {
        show(right3View, visible);
        return this;
    }

    public TitleLayout setRight3Icon(int resId) {
        icon(right3View, resId);
        return this;
    }

    public View getRight3View() {
        // Changing visibility directly on this view leaves its tag null, so a later
        // setOnRight3Listener will still show it.
        return right3View;
    }

    public TitleLayout setRightTextVisible(boolean visible) {
        show(rightTextView, visible);
        return this;
    }

    public TitleLayout setRightTextEnable(boolean enable) {
        // A disabled view delivers no clicks, so onRightTextClick is not called while disabled.
        rightTextView.setEnabled(enable);
        return this;
    }

    public TitleLayout setOnBackListener(OnBackListener listener) {
        // Back and close have no offer() call; their visibility changes only through their
        // setVisible methods.
        this.onBackListener = listener;
        return this;
    }

    public TitleLayout setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
        return this;
    }

    public TitleLayout setOnRight1Listener(OnRight1Listener listener) {
        this.onRight1Listener = listener;
        // The new listener replaces any earlier one.
        offer(right1View);
        return this;
    }

    public TitleLayout setOnRight2Listener(OnRight2Listener listener) {
        this.onRight2Listener = listener;
        offer(right2View);
        return this;
    }

    public TitleLayout setOnRight3Listener(OnRight3Listener listener) {
        this.onRight3Listener = listener;
        offer(right3View);
        return this;
    }

    public TitleLayout setOnRightTextListener(OnRightTextListener listener) {
        this.onRightTextListener = listener;
        offer(rightTextView);
        return this;
    }

    public interface OnBackListener {
        void onBack();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnRight1Listener {
        void onRight1Click();
    }

    public interface OnRight2Listener {
        void onRight2Click();
    }

    public interface OnRight3Listener {
        void onRight3Click();
    }

    public interface OnRightTextListener {
        void onRightTextClick();
    }
}
