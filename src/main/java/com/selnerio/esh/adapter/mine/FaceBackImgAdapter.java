/*
 * Shows a grid of feedback images loaded with Glide from each list entry, where an Integer entry
 * is treated as the add placeholder and gets no delete button. Tapping delete removes that entry,
 * refreshes the grid and hands the updated list to the listener. When no listener is set, delete
 * taps do nothing.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;

import java.util.List;
import com.selnerio.esh.R;

public class FaceBackImgAdapter extends BaseCommonAdapter<Object> {
    private Context context;
    private OnImageDeleteListener deleteListener;
    private boolean showDelete=true ;
    //定义回调接口

    public interface OnImageDeleteListener {
        void onImageDelete(List<Object> list);
    }

    public FaceBackImgAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.gv_face_back_img, position);
        ImageView photo = (ImageView) holder.getView(R.id.iv_photo);
        ImageView delete_ll = (ImageView) holder.getView(R.id.iv_img_delete);
        if(!showDelete){//根据判断是否显示删除按钮
            delete_ll.setVisibility(View.GONE);
        }else {
            delete_ll.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(list.get(position)).into(photo);
        // This check runs after the showDelete check and decides the final visibility: Integer
        // entries hide the button and every other entry shows it. For example, two image paths
        // followed by one Integer show delete on the first two only.
        if(list.get(position) instanceof Integer){//如果显示的是加号图片,那么不显示删除
            delete_ll.setVisibility(View.GONE);
        }else {
            delete_ll.setVisibility(View.VISIBLE);
        }
        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal, refresh and callback happen only when a listener is set, and the
                // listener receives the list after it has already been shortened.
                if (deleteListener != null) {
                    list.remove(position);
                    notifyDataSetChanged();
                    deleteListener.onImageDelete(list);
                    list.size();
                }
            }
        });

        return holder.getConvertView();
    }

    public void setOnImageDeleteListener(OnImageDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

}
