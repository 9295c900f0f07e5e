/*
 * Binds the timeline item layout, which declares no variables. A static table maps seven view ids
 * to slots 1 to 7, and mapBindings fills an eight-slot array whose slot 0 is the root layout. The
 * constructor casts each slot to its view type. The dirty-flag cycle runs invalidateAll, then
 * hasPendingBindings, then executeBindings, but executeBindings only clears the flags because
 * there is nothing to bind.
 */
package com.selnerio.esh.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import com.selnerio.esh.R;

public class ItemTimeLineLayoutBindingImpl extends ItemTimeLineLayoutBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A slot number here decides which constructor argument a view becomes; for example, slot
        // 1 (item_time_line) is cast to TimeLineView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_time_line, 1);
        sViewsWithIds.put(R.id.tvDateText, 2);
        sViewsWithIds.put(R.id.item_relative, 3);
        sViewsWithIds.put(R.id.item_text_title, 4);
        sViewsWithIds.put(R.id.item_tv_content, 5);
        sViewsWithIds.put(R.id.ll_note_content, 6);
        sViewsWithIds.put(R.id.tv_occur_time, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public ItemTimeLineLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the total slot count: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTimeLineLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (com.selnerio.esh.view.popanddialog.application.office.stafftrack.TimeLineView) bindings[1]
            , (TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag runs before invalidateAll, which sets the first dirty bit and asks for a
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value (-1L) with the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so none can be set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidateAll is either
            // seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
