/*
 * Shows attachment rows whose rename and delete buttons depend on a permissions object; taps on
 * them are reported by position to one listener. Setting the permissions refreshes the rows, and
 * both buttons stay hidden until permissions are set. The adapter never changes the list itself;
 * renaming and deleting are left to the listener.
 */
package com.selnerio.esh.adapter.application.customer.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customer.project.ProjectFileBean;

import java.util.List;

/**
 * 相关附件 rows: file name and upload time, with rename and delete buttons shown as the
 * permissions allow.
 */
public class CustomerDetailFileAdapter extends BaseCommonAdapter<ProjectFileBean.ResultValueBean> {

    private OnClickListener onClickListener;
    private CustomerPermissions.ResultValueEntity permissions;

    public CustomerDetailFileAdapter(Context context, List<ProjectFileBean.ResultValueBean> list) {
        super(context, list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setPermissions(CustomerPermissions.ResultValueEntity permissions) {
        this.permissions = permissions;
        // Redraws the rows so that button visibility follows the new permissions straight away.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_file, position);
        ProjectFileBean.ResultValueBean file = list.get(position);
        ((TextView) holder.getView(R.id.tv_file_name)).setText(file.getFileName());
        ((TextView) holder.getView(R.id.tv_file_time)).setText(file.getCreateTime());
        View renameView = holder.getView(R.id.tv_file_rename);
        View deleteView = holder.getView(R.id.tv_file_delete);
        // Each button is shown only when permissions are set and its own flag is true; for
        // example, edit true and delete false shows only rename.
        renameView.setVisibility(permissions != null && permissions.isCanEditFile() ? View.VISIBLE : View.GONE);
        deleteView.setVisibility(permissions != null && permissions.isCanDelFile() ? View.VISIBLE : View.GONE);
        renameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // Passes the position captured when this row was bound; the listener must look
                    // up the file in the list itself. A null listener makes the tap do nothing.
                    onClickListener.onRenameClick(position);
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onDeleteClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    /**
     * Both callbacks receive only the row position, not the file bean.
     */
    public interface OnClickListener {
        void onDeleteClick(int position);

        void onRenameClick(int position);
    }
}
