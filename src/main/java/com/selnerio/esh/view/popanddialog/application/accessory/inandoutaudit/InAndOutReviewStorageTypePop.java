/*
 * A single-choice popup for the in/out storage category, shown as an expandable list with confirm
 * and cancel. Tapping a row toggles it as the only checked item and records its ID and name.
 * Confirm closes the popup and reports those lists to the listener, or empty lists when nothing is
 * checked. Cancel, or a touch that no child consumes, just closes it.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.inandoutaudit;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.SelectListNormalCustomerAdapter;
import com.selnerio.esh.domain.common.CustomerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库类别单选弹窗
 */
public class InAndOutReviewStorageTypePop extends PopupWindow implements View.OnClickListener {

    private SelectListNormalCustomerAdapter selectListGODTypeAdapter;
    /**
     * The same list instance is handed to the adapter. Checked-flag changes made in the click
     * handler appear on screen after notifyDataSetChanged.
     */
    private List<CustomerBean.ResultValueBean> resultValueBeen = new ArrayList<>();
    private ExpandableListView sit_selectlist;
    /**
     * 是否有选中的被子项
     */
    private boolean hasChild = false;
    private TextView tv_title;
    private ProgressBar pb;
    private LinearLayout warpLl;
    private OnSelectLsitener onSelectLsitener;
    /**
     * 存ID的集合
     */
    private List<String> selects = new ArrayList<>();
    /**
     * 存名称的集合
     */
    private List<String> selectNames = new ArrayList<>();

    private Context context;

    /**
     * Delegates to the three-argument constructor, which configures the full-screen window and
     * builds its content.
     */
    public InAndOutReviewStorageTypePop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InAndOutReviewStorageTypePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.common_pop_anim_top_to_bottom);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content view is built first, then installed, then given the touch-to-dismiss
        // listener.
        View view = createView(context);
        setContentView(view);
        bindTouchDismiss(view);
    }

    @NonNull
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_list_normal, null);
        View sure = view.findViewById(R.id.select_list_normal_tv_sure);
        View cancle = view.findViewById(R.id.select_list_normal_tv_cancle);
        tv_title = view.findViewById(R.id.select_list_normal_tv_title);
        tv_title.setText("出入库类别");
        sit_selectlist = view.findViewById(R.id.normal_expandablelistview);
        pb = view.findViewById(R.id.normal_pb);

        warpLl = view.findViewById(R.id.select_all_ll_warp);

        // The adapter wraps resultValueBeen directly, so both share one list.
        selectListGODTypeAdapter = new SelectListNormalCustomerAdapter(context, resultValueBeen);
        sit_selectlist.setAdapter(selectListGODTypeAdapter);
        sit_selectlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List position p maps to index p in resultValueBeen. For example, position 0
                // is the first bean and position 2 is the third.
                if (resultValueBeen.get(position).isChecked()) {
                    /**
                     * 如果被选中
                     */
                    for (int i = 0; i < resultValueBeen.size(); i++) {
                        // Tapping the already checked row clears every flag, which leaves nothing
                        // checked.
                        resultValueBeen.get(i).setChecked(false);
                    }
                    hasChild = false;
                } else {
                    for (int i = 0; i < resultValueBeen.size(); i++) {
                        resultValueBeen.get(i).setChecked(false);
                    }
                    // Any other row becomes the only checked one, after all flags are cleared. For
                    // example, with row A checked, tapping B leaves only B checked.
                    resultValueBeen.get(position).setChecked(true);
                    hasChild = true;
                }
                // The recorded ID and name are replaced only on a new selection. After a deselect
                // they keep the previous values until confirm clears them, because hasChild is
                // false.
                if (hasChild) {
                    selects.clear();
                    selectNames.clear();
                    selects.add(resultValueBeen.get(position).getID());
                    selectNames.add(resultValueBeen.get(position).getName());
                }
                // Redraws the rows so the new checked flags show.
                selectListGODTypeAdapter.notifyDataSetChanged();
            }
        });
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_list_normal_tv_cancle:
                if (isShowing())
                    dismiss();
                break;
            case R.id.select_list_normal_tv_sure:
                if (isShowing())
                    dismiss();
                // The popup has already been dismissed, so with no listener a confirm simply
                // closes it.
                if (onSelectLsitener != null) {
                    // hasChild false means the last tap unchecked everything, so empty lists are
                    // reported.
                    if (!hasChild) {
                        selects.clear();
                        selectNames.clear();
                    }
                    // The field lists themselves are passed, not copies. A later selection clears
                    // and refills the same objects the listener received.
                    onSelectLsitener.onSelect(selects, selectNames);
                }
                break;
        }
    }

    public interface OnSelectLsitener {
        /**
         * 返回选择的数据
         *
         * @param selected    选中的ID
         * @param selectNames 选中的名称
         */
        void onSelect(List<String> selected, List<String> selectNames);
    }

    /**
     * 点击外部消失
     *
     * @param view
     */
    private void bindTouchDismiss(View view) {
        // Touches that no child consumes reach this root listener and close the popup. Returning
        // false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }
}
