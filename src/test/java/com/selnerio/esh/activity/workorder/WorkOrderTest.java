package com.selnerio.esh.activity.workorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** W1 views, W2 a view's orders, W5 creating an order, W7 the detail, W17 the work log. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/workorder/data.json");

    /** Taps the row at position of a list, as its adapter draws it. */
    private Activity tapRow(Activity screen, ListView list, int position) throws Exception {
        ListAdapter adapter = list.getAdapter();
        adapter.getView(position, null, list).performClick();
        return AppHost.follow(backend, screen);
    }

    /** Logs in, opens the Orders tab, its first view and that view's first work order. */
    private WorkOrderDetailActivity openFirstOrder() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        backend.settle();
        ViewGroup groups = main.findViewById(R.id.ll_view_groups);
        assertEquals("我的工单", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        WorkOrderViewListActivity list = (WorkOrderViewListActivity) tapRow(main,
                (ListView) groups.getChildAt(0).findViewById(R.id.lv_list), 0);
        ListView orders = list.findViewById(R.id.lv_list);
        assertEquals(2, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        return (WorkOrderDetailActivity) tapRow(list, orders, orders.getHeaderViewsCount());
    }

    @Test
    public void browseViewsAndOpenAnOrder() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        assertEquals("工单编号：GD202612010001",
                ((TextView) detail.findViewById(R.id.order_detail_order_no_text)).getText().toString());
        assertEquals("回单录入", ((TextView) detail.findViewById(R.id.order_detail_operation_button)).getText().toString());
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.order_detail_work_log_button).getVisibility());
    }

    @Test
    public void workLogIsStoredAndAnEmptyOneRefused() throws Exception {
        WorkOrderDetailActivity detail = openFirstOrder();
        detail.findViewById(R.id.order_detail_work_log_button).performClick();
        WorkLogActivity log = (WorkLogActivity) AppHost.follow(backend, detail);
        log.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入日志内容", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("ServiceLog", "WorkOrderID", "w-1"));
        ((EditText) log.findViewById(R.id.et_content)).setText("更换轴承");
        log.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("更换轴承", backend.find("ServiceLog", "WorkOrderID", "w-1").get("Content").getAsString());
        assertTrue(log.isFinishing());
    }

    @Test
    public void createAnOrderFromTheOrdersTab() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomOrder).performClick();
        backend.settle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.selnerio.esh.fragment.workorder.FragmentWorkOrder) {
                f.getView().findViewById(R.id.tv_title_right3).performClick();
            }
        }
        CreateOrderTypeActivity types = (CreateOrderTypeActivity) AppHost.follow(backend, main);
        ListView list = types.findViewById(R.id.list_view);
        list.performItemClick(null, 0, 0);
        CreateOrderActivity form = (CreateOrderActivity) AppHost.follow(backend, types);
        ViewGroup fields = form.findViewById(R.id.ll_fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_value)).setText("水泵漏水");
        form.findViewById(R.id.btn_submit).performClick();
        backend.settle();
        assertEquals("水泵漏水", backend.find("WorkOrder", "ServiceCategoryID", "sc-1")
                .getAsJsonArray("CustomFields").get(0).getAsJsonObject().get("Value").getAsString());
    }
}
