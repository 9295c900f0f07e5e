/*
 * Extends SelectItemView with an editable list of service items shown in expandListView. The
 * adapter shares the serviceItems list. Each add event from it is serialized to JSON as the submit
 * text and forwarded to the optional AddServiceListener.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.ServiceOperationAdapter;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.view.form.SelectItemView;

import java.util.ArrayList;
import java.util.List;

public class ServiceProjectSelectNewView extends SelectItemView implements View.OnClickListener {
    private ServiceOperationAdapter serviceAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place, never reassigned.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private boolean edited;
    private AddServiceListener addServiceListener;


    public ServiceProjectSelectNewView(Context context) {
        this(context, null);
    }

    /**
     * Runs once from the three-argument constructor, after the superclass has created
     * expandListView.
     */
    private void init(Context context) {
        setRightImage(R.mipmap.details_pic_add);
        // INVISIBLE hides the state view but keeps its space in the layout.
        setCreateItemStateVisible(INVISIBLE);
        serviceAdapter=new ServiceOperationAdapter(context,serviceItems);
        expandListView.setAdapter(serviceAdapter);
        serviceAdapter.setAddFuwuListener(new ServiceOperationAdapter.AddFuwuListener() {
            @Override
            public void onAddFuwu(List<OtherServiceItem.ServiceItem> items) {
                // A null list is ignored; otherwise the JSON becomes the submit text even when no
                // listener is set.
                if (items!=null){
                    String json=new Gson().toJson(items);
                    setSubmitText(json);
                    if (addServiceListener != null){
                        addServiceListener.onServiceAdded(items);
                    }
                }
            }
        });
    }

    public void setAddServiceListener(AddServiceListener addServiceListener) {
        this.addServiceListener = addServiceListener;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public ServiceProjectSelectNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * A null argument keeps the current rows; otherwise the contents are replaced and the adapter
     * is told to redraw.
     */
    public void setServiceItems(ArrayList<OtherServiceItem.ServiceItem> items) {
        if (items != null){
            serviceItems.clear();
            serviceItems.addAll(items);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    public interface AddServiceListener{
        void onServiceAdded(List<OtherServiceItem.ServiceItem> serviceItems);
    }

    public ServiceProjectSelectNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }


}
