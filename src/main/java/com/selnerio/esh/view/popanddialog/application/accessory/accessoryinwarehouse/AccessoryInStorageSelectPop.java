/*
 * A single-choice list popup. setItems loads BaseFilter entries into a StaffSelectAdapter. Tapping
 * a row unchecks every other row, checks that row, and reports its id, name and stock type to
 * OnSelectLsitener as one-element lists. A touch that reaches the root view dismisses the popup
 * and fires onDismiss.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.StaffSelectAdapter;
import com.selnerio.esh.domain.base.BaseFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件入库  ———— 单项选择
 */

public class AccessoryInStorageSelectPop extends PopupWindow implements View.OnClickListener {
    private ListView listView;

    private StaffSelectAdapter adapter;

    /**
     * The adapter is built over this same list object, so setItems changes it in place instead of
     * replacing it.
     */
    private List<BaseFilter> items = new ArrayList<>();

    public interface OnSelectLsitener{
        void onSelect(List<String> selectedIds,List<String> disIds,List<Integer> disCodes);

        void onDismiss();
    }

    private OnSelectLsitener selectListener;

    public AccessoryInStorageSelectPop(Context context) {
        this(context,null);
    }

    public AccessoryInStorageSelectPop(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AccessoryInStorageSelectPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 半透明遮罩背景
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Not focusable and not outside-touchable, so the screen behind stays usable while the
        // popup is open. The root-view touch listener is what closes it.
        setFocusable(false);
        setOutsideTouchable(false);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = createContentView(context);
        setContentView(view);
        bindDismissTouch(view);
    }

    /**
     * Copies the given entries into the shared list, then hands that list to initMap before
     * redrawing. An empty input leaves nothing to select.
     */
    public void setItems(List<BaseFilter> item){
        this.items.clear();
        this.items.addAll(item);
        adapter.initMap(this.items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public void setOnSelectListener(OnSelectLsitener listener){
        this.selectListener = listener;
    }

    @NonNull
    private View createContentView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_staff_select,null);
        listView = (ListView)view.findViewById(R.id.staff_listview);
        adapter = new StaffSelectAdapter(context,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean clicked = (boolean)adapter.getCheckedMap().get(position);
                // Clears every row in both the item flags and the adapter's checked map, then sets
                // only the tapped one. Example: tapping position 2 of 4 leaves 0, 1 and 3 false
                // and 2 true.
                int i = 0;
                while(i<items.size()){
                    items.get(i).setChecked(false);
                    adapter.getCheckedMap().put(i,false);
                    i++;
                }
                adapter.getCheckedMap().put(position,true);
                items.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
                // Each list holds exactly one element. The second argument receives the item's
                // name and the third its stock type.
                if(selectListener != null){
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    List<Integer> codes = new ArrayList<>();
                    ids.add(items.get(position).getID());
                    names.add(items.get(position).getName());
                    codes.add(items.get(position).getStockType());
                    selectListener.onSelect(ids,names,codes);
                }
            }
        });
        return view;
    }

    /**
     * onDismiss is called only when the popup was showing at the time of the touch, so a touch
     * while it is hidden triggers no callback.
     */
    private void bindDismissTouch(View selectView) {
        selectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isShowing()){
                    dismiss();
                    if(selectListener != null){
                        selectListener.onDismiss();
                    }
                }
                return false;
            }
        });
    }
}
