package com.selnerio.esh.activity.application.accessory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.home.FragmentHelperIndex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/** A13 the orders awaiting audit, A14 passing one. */
@RunWith(RobolectricTestRunner.class)
public class StockAuditTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/accessory/data.json");

    @Test
    public void pendingOrderIsAuditedFromTheAuditList() throws Exception {
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        FragmentHelperIndex helper = (FragmentHelperIndex) main.getSupportFragmentManager().getFragments().get(0);
        java.lang.reflect.Method open = FragmentHelperIndex.class.getDeclaredMethod("openEntryActivity", int.class, int.class);
        open.setAccessible(true);
        open.invoke(helper, 0, 1);
        InAndOutReviewActivity review = (InAndOutReviewActivity) AppHost.follow(backend, main);
        ListView orders = review.findViewById(R.id.list_view);
        assertEquals(2, orders.getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
        orders.performItemClick(null, 1, 0);
        Activity detail = AppHost.follow(backend, review);
        detail.findViewById(R.id.btn).performClick();
        Activity audit = AppHost.follow(backend, detail);
        audit.findViewById(R.id.ll_result).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ((ListView) choice.findViewById(R.id.list_key_value)).performItemClick(null, 0, 0);
        choice.findViewById(R.id.tv_complete).performClick();
        audit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals(2, backend.find("StockOrder", "ID", "so-1").get("State").getAsInt());
    }
}
