/*
 * Shows a customer's files in a paged list of twenty per page, and lets the user open, rename or
 * delete a file. Loading starts when the fragment becomes visible and the host
 * CustomerDetailActivity's permissions allow viewing files. Pull-to-refresh resets pageIndex to 1
 * and load-more increments it. The shared files list is cleared only by a page-one load. The
 * adapter reports rename and delete taps back here; each opens a dialog held in the single dialog
 * field, and a successful post then calls onRefresh to reload from page one. Call setCustomerId
 * before loading, or the request carries the initial empty id.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailFileAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customer.project.ProjectFileBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerDetailFileFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * A 1-based page number sent with each request; while it is 1, the next successful response
     * replaces files instead of appending to it.
     */
    private int pageIndex = 1;
    private CustomerDetailFileAdapter fileAdapter;
    private String customerId = "";
    /**
     * Holds whichever rename or delete dialog was built last; the click handlers inside both
     * dialogs dismiss through this field, so opening one dialog replaces the reference to the
     * other.
     */
    private AlertDialog dialog;
    /**
     * Assigned by CustomerDetailFileFragment$$ViewBinder, so it stays null until binding has run
     * and is null again after unbind.
     */
    XListView list_view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_file;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        // Tapping a row sends the file's path as a URI with ACTION_VIEW through a chooser, so any
        // app that handles that URI can be picked to show it.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The row position is shifted down by one before indexing files, so row position 1
                // reads files[0].
                Uri uri = Uri.parse(files.get(position - 1).getFilePath());
                intent.setData(uri);
                startActivity(Intent.createChooser(intent, ""));
            }
        });
        // The dialog handlers use positions from the adapter directly as indexes into files, with
        // none of the one-row shift used for item clicks above.
        fileAdapter.setOnClickListener(new CustomerDetailFileAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onRenameClick(int position) {
                showRenameDialog(position);
            }
        });
    }

    @Override
    public void initView() {
        // Pull-to-refresh is on from the start, while load-more stays off until a successful
        // response has put at least one file in the list.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        // The adapter gets the same files list that loadFiles fills, and setData is called with it
        // again after every successful load.
        fileAdapter = new CustomerDetailFileAdapter(getActivity(), files);
        list_view.setAdapter(fileAdapter);
    }

    private List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();
    /**
     * Read from the host activity each time the fragment becomes visible, and handed to the
     * adapter after every successful load.
     */
    private CustomerPermissions.ResultValueEntity permissions;

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        if (isVisible) {
            // The cast requires the hosting context to be a CustomerDetailActivity; any other host
            // throws ClassCastException here.
            permissions = ((CustomerDetailActivity) mContext).getPermissions();
            // When permissions are still null or viewing files is not allowed, nothing is loaded
            // and the list keeps whatever it showed before.
            if (permissions != null) {
                if (permissions.isCanViewFile()) {
                    showLoadDialog();
                    // Clearing here, as well as in onSuccess, empties the list at once instead of
                    // waiting for the response.
                    files.clear();
                    pageIndex = 1;
                    loadFiles();
                }
            }
        }
    }

    /**
     * Advances the page before requesting, so once page 2 has loaded the next load-more asks for
     * pageIndex=3 and appends the result.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadFiles();
    }

    /**
     * Resets to page 1 without clearing files, so the old rows stay until the response clears
     * them. Rename and delete also call this after they succeed.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadFiles();
    }

    private void loadFiles() {
        // The token is appended straight after ConstantValue.getCustomerFile. The service network
        // id and type, customerId, a fixed pageSize of 20 and the current pageIndex follow it as
        // query parameters.
        HttpRequestUtils.get(ConstantValue.getCustomerFile + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&customerId=" + customerId +
                "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and load-more is switched off, but rows
                // already in files stay in the list.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because this one callback serves a request started
                // by either refresh or load-more.
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // Only a page-1 response replaces the list; a response for any later page is
                // appended to the rows already there.
                if (pageIndex == 1) {
                    files.clear();
                }
                ProjectFileBean bean = new Gson().fromJson(s, ProjectFileBean.class);
                // A ResultCode of -1 on a later page shows the no-data toast; on page 1 no toast
                // is shown.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.not_data);
                }
                // A null ResultValue adds nothing, so an empty later page leaves the earlier pages
                // in place.
                if (bean.getResultValue() != null) {
                    files.addAll(bean.getResultValue());
                }
                // Load-more is enabled whenever at least one file is listed, whatever the size of
                // the last page.
                if (files == null || files.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                fileAdapter.setData(files);
                // Permissions are passed to the adapter after the data on every successful load.
                fileAdapter.setPermissions(permissions);

            }
        });
    }

    /**
     * 重命名
     */
    private void showRenameDialog(final int position) {
        // Inflates the rename layout and wires its two clickable views: one only dismisses, the
        // other checks that a name was typed, then dismisses and posts the rename for
        // files[position].
        View dialogRename = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        final EditText et_name = (EditText) dialogRename.findViewById(R.id.et_name);
        dialogRename.findViewById(R.id.tv_cancel).setOnClickListener(new
                                                                             View.OnClickListener() {
                                                                                 @Override
                                                                                 public void onClick(View v) {
                                                                                     dialog.dismiss();
                                                                                 }
                                                                             });
        dialogRename.findViewById(R.id.tv_sure_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open and shows a prompt toast; whitespace-only
                // text passes this check.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请输入文件名称");
                } else {
                    dialog.dismiss();
                    // position indexes files when the view is clicked, so it must still match the
                    // same file if the list has reloaded since the dialog opened.
                    renameFile(files.get(position).getID(), et_name.getText().toString());

                }
            }
        });
        // The listeners above read the dialog field only when clicked, by which time it has been
        // assigned here.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogRename);
        dialog.show();
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Posts ID and FileName. ResultCode 0 shows a success toast and reloads from page 1, any other
     * code shows a failure toast, and a body that is not JSON or has no ResultCode is only logged.
     */
    private void renameFile(String id, String name) {
        showLoadDialog();
        String url = ConstantValue.editCustomerFile;
        Map<String, String> params = new HashMap<String, String>();
        params.put("ID", id);
        params.put("FileName", name);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Pairs with the showLoadDialog at the start of renameFile.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject object = new JSONObject(s);
                        if (object.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            Toast.makeText(mContext, "编辑失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 删除
     */
    private void showDeleteDialog(final int position) {
        // Uses the same pattern as the rename dialog but has no input field: one view only
        // dismisses, and the other dismisses and deletes files[position] at once.
        View dialogDelete = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        dialogDelete.findViewById(R.id.tv_cancel_delete).setOnClickListener(new
                                                                             View.OnClickListener() {
                                                                                 @Override
                                                                                 public void onClick(View v) {
                                                                                     dialog.dismiss();
                                                                                 }
                                                                             });
        dialogDelete.findViewById(R.id.tv_sure).setOnClickListener(new
                                                                              View.OnClickListener() {
                                                                                  @Override
                                                                                  public void onClick(View v) {
                                                                                      dialog.dismiss();
                                                                                      deleteFile(files.get(position).getID());
                                                                                  }
                                                                              });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(dialogDelete);
        dialog.show();
    }

    /**
     * Posts the file ID. ResultCode 0 reloads from page 1; otherwise the server's ErrorMsg becomes
     * the toast text.
     */
    private void deleteFile(String id) {
        showLoadDialog();
        String url = ConstantValue.delCustomerFile;
        Map<String, String> params = new HashMap<String, String>();
        params.put("ID", id);
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    try {
                        JSONObject js = new JSONObject(s);
                        if (js.getInt("ResultCode") == 0) {
                            Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                            onRefresh();
                        } else {
                            // If ErrorMsg is absent, getString throws JSONException, which is
                            // caught below, so no toast appears.
                            Toast.makeText(mContext, js.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
