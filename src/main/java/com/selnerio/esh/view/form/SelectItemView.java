/*
 * Builds a form row that shows a title and a selected value, and turns taps on the row into
 * callbacks that carry the row's numeric id. The constructor first reads texts, colors, sizes and
 * the bottom-line flag from XML attributes into fields. It then calls initView, which inflates the
 * layout, looks up the child views and applies those fields to them. After that, each setter
 * updates both its field and the matching child view, so the children must exist before any setter
 * runs. Taps on the row or on the selected text go to OnItemClickListener, and taps on the right
 * image go to OnChooseItemClickListener.
 */
package com.selnerio.esh.view.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.view.common.ExpendListView;

import java.util.ArrayList;

public class SelectItemView extends BaseView implements View.OnClickListener {

    /**
     * Public so callers can fill the list directly; initView looks it up by the expand_file_list
     * id, and it stays null if the layout has no such view.
     */
    public ExpendListView expandListView;
    /**
     * Public and assigned directly by callers, since there is no setter; onClick calls it only for
     * the iv_naviNext id.
     */
    public OnChooseItemClickListener chooseItemClickListener;
    /**
     * Kept for converting pixel sizes into the units setTextSize expects.
     */
    private DisplayMetrics displayMetrics;
    private TextView itemTextView;  //展示项标题
    private ArrayList<ApprovalStaff> staffInfo;
    private boolean required;   //是否属于必填项
    private boolean showBottomLine; //是否显示每项下的线
    private String showType;
    private String selectedText;    //选中项的标题
    private TextView selectedTextView;  //选中项
    private int selectedTextColor;  //选中项的字体颜色
    private int selectedTextSize;   //选中项的字体大小
    private int itemTextColor;  //展示项标题颜色
    private int itemTextSize;   //展示标题的字体大小
    /**
     * Passed unchanged to both listener callbacks; it stays 0 until setViewID is called.
     */
    private int viewId; //每一项的标示
    private Drawable rightDrawable; //右边的选择图标
    private ImageView rightImageView;   //图标
    private View bottomLineView;    //每个展示项目下的线
    private OnItemClickListener itemClickListener;

    public SelectItemView(Context context) {
        this(context, null);
    }

    public SelectItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here with null attributes and style 0 when the view is built
     * from code, and then every attribute below takes its default.
     */
    public SelectItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        displayMetrics = getResources().getDisplayMetrics();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SelectItemView, defStyleAttr, 0);
        // itemText is inherited from the superclass, not declared in this class.
        itemText = typedArray.getString(R.styleable.SelectItemView_siv_item_text);  //每一项的标题
        itemTextColor = typedArray.getColor(R.styleable.SelectItemView_siv_item_text_color, Color.BLACK);
        // Sizes are read as pixels, so the default of 16 means 16 px, not 16 sp; at density 2 it
        // later becomes a text size of 8.
        itemTextSize = typedArray.getDimensionPixelSize(R.styleable.SelectItemView_siv_item_text_size, 16);
        selectedText = typedArray.getString(R.styleable.SelectItemView_siv_selected_text);//每一项选中的提示或内容
        selectedTextColor = typedArray.getColor(R.styleable.SelectItemView_siv_selected_text_color, Color.BLACK);
        // getDimensionPixelOffset truncates where getDimensionPixelSize rounds, so the two sizes
        // can differ by one pixel for the same fractional dimension.
        selectedTextSize = typedArray.getDimensionPixelOffset(R.styleable.SelectItemView_siv_selected_text_size, 16);
        rightDrawable = typedArray.getDrawable(R.styleable.SelectItemView_siv_right_drawable);
        showBottomLine = typedArray.getBoolean(R.styleable.SelectItemView_siv_bottom_line, false);
        // Every read must come before recycle, because the array may be reused once it is
        // recycled.
        typedArray.recycle();

        // Runs last because initView copies the fields just read into the child views.
        initView(context); //初始化
    }

    private void initView(Context context) {
        // With attachToRoot true, the layout is added under this view and the returned view is
        // this view itself, so the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(getLayoutId(),
                this, true); //初始化视图
        selectedTextView = (TextView) view.findViewById(R.id.tv_selected_item);
        itemTextView = (TextView) view.findViewById(R.id.tv_item_header);
        expandListView = (ExpendListView) view.findViewById(R.id.expand_file_list);
        rightImageView = (ImageView) view.findViewById(R.id.iv_naviNext);//导航右
        bottomLineView = view.findViewById(R.id.line_item_state);
        // The row container and the selected text share this view as their listener, and onClick
        // tells them apart by id.
        view.findViewById(R.id.rl_select_item).setOnClickListener(this);
        updateBottomLine();
        if (selectedTextView != null) selectedTextView.setOnClickListener(this);

        itemTextView.setText(itemText);
        itemTextView.setTextColor(itemTextColor);
        // setTextSize(float) takes sp, so the pixel size is divided by density: 48 px at density 3
        // gives 16, which matches 48 px when the font scale is 1.
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);

        selectedTextView.setTextColor(selectedTextColor);
        selectedTextView.setText(selectedText);
        selectedTextView.setTextSize(selectedTextSize / displayMetrics.density);
    }

    /**
     * Uses bottomLineView, so it may only run after initView has looked that view up.
     */
    private void updateBottomLine() {
        if (showBottomLine) {
            bottomLineView.setVisibility(View.VISIBLE);
        } else {
            bottomLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the stored flag is returned; nothing in this class sets or checks it on its own.
     */
    @Override
    public boolean isRequired() {
        return required;
    }

    @Override
    public void setRequired(boolean required) {
        this.required = required;
    }

    public String getItemText() {
        return this.itemText;
    }

    public void setItemText(String text) {
        this.itemText = text;
        itemTextView.setText(itemText);
    }

    public String getSelectedText() {
        // Reads the child view rather than the selectedText field, so text given to
        // setSelectedHintText is not returned: getText holds the text, not the hint.
        return selectedTextView.getText().toString();
    }

    public void setSelectedText(String text) {
        this.selectedText = text;
        selectedTextView.setText(selectedText);
    }

    /**
     * The hint shows only while the selected text is empty, yet this still overwrites the
     * selectedText field.
     */
    public void setSelectedHintText(String text) {
        this.selectedText = text;
        selectedTextView.setHint(selectedText);
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
        updateBottomLine();
    }

    /**
     * Called from the constructor through initView; a subclass returning another layout must keep
     * every id that initView looks up.
     */
    public int getLayoutId() {
        return R.layout.form_item_select;
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTextColor = textColor;
        selectedTextView.setTextColor(selectedTextColor);
    }

    public void setItemTextColor(int textColor) {
        this.itemTextColor = textColor;
        itemTextView.setTextColor(itemTextColor);
    }

    /**
     * Expects pixels, as the XML attribute does, and converts them in the same way as initView.
     */
    public void setItemTextSize(int textSize) {
        this.itemTextSize = textSize;
        itemTextView.setTextSize(itemTextSize / displayMetrics.density);
    }

    public void setSelectedTextSize(int textSize) {
        this.selectedTextSize = textSize;
        selectedTextView.setTextSize(selectedTextSize / displayMetrics.density);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Replaces the image's click listener; initView never registers this view on the image, so
     * onClick's iv_naviNext case runs only if a caller passes this view here.
     */
    public void setOnChooseItemListener(OnClickListener clickListener) {
        if (rightImageView != null) rightImageView.setOnClickListener(clickListener);
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public ArrayList<ApprovalStaff> getStaffInfo() {
        return staffInfo;
    }

    public void setStaffInfo(ArrayList<ApprovalStaff> staffInfo) {
        this.staffInfo = staffInfo;
    }

    public int getViewID() {
        return viewId;
    }

    public void setViewID(int ID) {
        viewId = ID;
    }

    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_item:
            case R.id.tv_selected_item:
                if (itemClickListener != null) {
                    Log.e("TAG", "onItemClickListener.onItemClick(v);");
                    itemClickListener.onItemClick(this, viewId);
                }
                break;
            case R.id.iv_naviNext:
                if (chooseItemClickListener != null) {
                    Log.e("TAG", "mOnChooseItemClickListener.iv_naviNext");
                    chooseItemClickListener.onChooseItemClick(this, viewId);
                }
                break;
        }
    }


    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to the selected text only.
     */
    public void setCreateItemStateVisible(int visible) {
        if (selectedTextView != null) {
            selectedTextView.setVisibility(visible);
        }
    }

    /**
     * OnItemClickListener 用于每一项的点击监听
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int id);
    }

    public interface OnChooseItemClickListener {
        public void onChooseItemClick(View view, int id);
    }

}
