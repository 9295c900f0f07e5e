/*
 * Robolectric tests drive the stock-in screens against a BackendRule seeded from a JSON file. They
 * cover listing and searching orders, creating an order through picker screens, and a warehouse
 * removed between being tapped and being confirmed. Steps are separated by backend.settle() calls,
 * and the tests check both the screens and the records the backend stores. Helpers open the list,
 * pass the create dialog, and feed results back from picker screens without showing them.
 */
package com.selnerio.esh.activity.application.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.CreateInStorageActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** The stock-in list and creating a stock-in order. */
@RunWith(RobolectricTestRunner.class)
public class StockInTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own BackendRule
     * built from this file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    private AccessoryInStorageActivity openStockIn() throws Exception {
        return (AccessoryInStorageActivity) AppHost.openEntry(backend, 0, 0);
    }

    /** The create screen, reached from the list's create button past its dialog. */
    private CreateInStorageActivity openCreate() throws Exception {
        AccessoryInStorageActivity list = openStockIn();
        list.findViewById(R.id.img_create).performClick();
        // The dialog's cancel_tv is the button that leads on to the create screen, which the
        // following cast relies on.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        return (CreateInStorageActivity) AppHost.follow(backend, list);
    }

    private static int rows(ListView list) {
        // Counts data rows only, subtracting the header and footer rows the list adds.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private Intent pick(Activity screen, int button, Intent result) throws Exception {
        backend.settle();
        screen.findViewById(button).performClick();
        // The picker screen is never run: its launch intent is taken and a RESULT_OK with the
        // given extras is fed straight back.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        return started;
    }

    @Test
    public void stockInListShowsTheStockInOrdersAndFindsOneByNumber() throws Exception {
        AccessoryInStorageActivity list = openStockIn();
        ListView orders = list.findViewById(R.id.list_view);
        // The seeded data gives two stock-in orders.
        assertEquals(2, rows(orders));
        ((SimpleSearchView) list.findViewById(R.id.mySimpleSearchView)).setSearchViewText("RK002");
        backend.settle();
        list.findViewById(R.id.tv_goSearch).performClick();
        backend.settle();
        assertEquals(1, rows(orders));
        // Position 1 is the first data row after the header, here the single search hit, whose id
        // is passed as the "id" extra.
        orders.performItemClick(null, 1, 0);
        assertEquals("so-2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void newStockInOrderIsStoredWithItsAccessories() throws Exception {
        CreateInStorageActivity create = openCreate();
        Gson gson = new Gson();
        // Each result carries its object under "Data", the key the create screen reads back.
        pick(create, R.id.warehouse, new Intent().putExtra("Data",
                gson.fromJson("{\"ID\":\"wh-1\",\"Name\":\"总仓\",\"ServiceNetworkName\":\"总部\",\"Type\":1,\"ProductType\":1}", Warehouses.class)));
        pick(create, R.id.type, new Intent().putExtra("Data",
                gson.fromJson("{\"ID\":\"1\",\"Name\":\"采购入库\"}", InStorageTypeBean.ResultValueBean.class)));
        ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
        accessories.add(gson.fromJson("{\"ID\":\"a-1\",\"Name\":\"滤芯\",\"Code\":\"LX-01\",\"Count\":5}", AccessoryItemDetail.class));
        pick(create, R.id.add, new Intent().putParcelableArrayListExtra("Data", accessories));
        ((EditText) create.findViewById(R.id.tv_recipient_name)).setText("供应商甲");
        backend.settle();
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        // The stored order is looked up by the recipient name typed above; it must carry the
        // picked warehouse's name and the accessory count of 5.
        assertEquals("总仓", backend.find("StockOrder", "RecipientName", "供应商甲").get("WarehouseName").getAsString());
        assertEquals(5, backend.find("StockOrder", "RecipientName", "供应商甲").getAsJsonArray("Details")
                .get(0).getAsJsonObject().get("AccessoryCount").getAsInt());
    }

    @Test
    public void warehouseRemovedAfterItWasTappedIsAskedForAgain() throws Exception {
        CreateInStorageActivity create = openCreate();
        // The StockOrderInTest helper opens the warehouse list from the create screen's warehouse
        // button.
        WarehousesActivity warehouses = (WarehousesActivity) StockOrderInTest.picker(backend, create, R.id.warehouse);
        ((ListView) warehouses.findViewById(R.id.lv)).performItemClick(null, 1, 0);
        // Emptying the warehouse records and refreshing the list leaves the earlier tap pointing
        // at nothing. Confirming with the title's right text then shows the prompt toast and keeps
        // the picker open.
        backend.records("Warehouse").clear();
        warehouses.onRefresh();
        backend.settle();
        warehouses.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals("请选择仓库", ShadowToast.getTextOfLatestToast());
        assertFalse(warehouses.isFinishing());
    }
}
