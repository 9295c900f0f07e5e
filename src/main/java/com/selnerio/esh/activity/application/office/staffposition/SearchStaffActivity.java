/*
 * Searches staff positions: a submitted query is trimmed and sent in a GET with the space, network
 * and network type from preferences, and the JSON reply is parsed by hand. A non-zero ResultCode
 * shows ErrorMsg. Otherwise ResultValue is mapped to StaffPositionInfo objects that replace the
 * adapter's rows, and the empty view follows whether that list is empty. The loading dialog opened
 * before each request is closed in onFinished. initView must run before any search, because it
 * creates both the search view the listener attaches to and the adapter the reply fills.
 */
package com.selnerio.esh.activity.application.office.staffposition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.staffposition.StaffPositionInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.net.URLEncoder;
import java.util.List;

/**
 * 搜索员工：按姓名或电话查人员定位，列出每人的在线状态和最后位置。
 */
public class SearchStaffActivity extends BaseAnnotationActivity {

    private SimpleSearchView ssv_search_staff;
    /**
     * Created in initView and given a new list on each successful search; it holds the only copy
     * of the result rows shown.
     */
    private BaseCommonAdapter<StaffPositionInfo> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_staff;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("搜索员工");
        ssv_search_staff = (SimpleSearchView) findViewById(R.id.ssv_search_staff);
        ssv_search_staff.setQueryHint("请输入员工姓名或电话");
        adapter = new BaseCommonAdapter<StaffPositionInfo>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows reuse the organization list item layout, filling only its name and info
                // text views.
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                StaffPositionInfo info = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(info.getName());
                // Online staff always show their last position, for example latitude 31.2 and
                // longitude 121.4 reads "在线  31.2,121.4". Offline staff read 离线 only when
                // isNeedLocation is true, and 无需定位 otherwise.
                String state = info.isOnline() ? "在线  " + info.getLastLat() + "," + info.getLastLng() : info.isNeedLocation() ? "离线" : "无需定位";
                ((TextView) holder.getView(R.id.tv_info)).setText(state);
                return holder.getConvertView();
            }
        };
        ((ListView) findViewById(R.id.lv_search_staff)).setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        ssv_search_staff.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank or whitespace-only query shows a toast and sends no request. Both
                // branches return true.
                if (query.trim().isEmpty()) {
                    showToast(R.string.res_input_search_text_empty);
                    return true;
                }
                // The trimmed text is what gets searched, so " 张三 " is sent as "张三".
                search(query.trim());
                return true;
            }
        });
    }

    private void search(String searchKey) {
        showLoadingDialog();
        // The space id is appended straight after the constant, so the constant must already end
        // with that parameter's name. The search key is URL-encoded so spaces and Chinese
        // characters don't break the query string.
        HttpRequestUtils.get(ConstantValue.getLocationPersonnel + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + URLEncoder.encode(searchKey), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JsonObject bean = new JsonParser().parse(result).getAsJsonObject();
                // ResultCode 0 is success. Any other value shows ErrorMsg and leaves the previous
                // rows on screen.
                if (bean.get("ResultCode").getAsInt() != 0) {
                    showToast(bean.get("ErrorMsg").getAsString());
                    return;
                }
                // A TypeToken is needed because List<StaffPositionInfo> loses its element type at
                // runtime, and Gson needs the full type to build StaffPositionInfo elements.
                List<StaffPositionInfo> infos = new Gson().fromJson(bean.get("ResultValue"), new TypeToken<List<StaffPositionInfo>>() {
                }.getType());
                adapter.setData(infos);
                // An empty result shows the empty view. A later non-empty result hides it again.
                if (infos.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request only shows the generic error toast; the current rows stay.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hidden here rather than in onSuccess, so the dialog also closes on the early
                // return after a non-zero ResultCode.
                hideLoadingDialog();
            }
        });
    }
}
