/*
 * Four pieces that many screens share are checked on one plain activity: the single tick of
 * DialogKeyValueSelectAdapter, DeleteDialog's confirm and cancel, this package's ListPopupWindow
 * with MoreOperationAdapter, and the delete of ProductOperationAdapter. Rows are built with
 * getView into one FrameLayout and clicked directly; listeners write into final arrays or lists
 * that are read afterwards.
 */
package com.selnerio.esh.view.popanddialog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.adapter.common.ProductOperationAdapter;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The choice rules the screens rest on: one tick per option list, confirm runs the action, menus report the row. */
@RunWith(RobolectricTestRunner.class)
public class CommonChoiceRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Serves only as the parent for getView; it is never attached to the activity.
     */
    private final FrameLayout parent = new FrameLayout(activity);

    @Test
    public void optionListShowsOnlyTheLastTappedOption() {
        List<KeyValueBean> options = new ArrayList<>();
        for (String value : Arrays.asList("保内", "保外")) {
            KeyValueBean option = new KeyValueBean();
            option.setValue(value);
            options.add(option);
        }
        options.get(0).setChecked(true);
        DialogKeyValueSelectAdapter adapter = new DialogKeyValueSelectAdapter(activity, options);
        // The first row shows the checked flag that option 0 already carried.
        assertTrue(((RadioButton) adapter.getView(0, null, parent).findViewById(R.id.rb_name)).isChecked());

        adapter.initViewMap(options);                // what the screens do on each tap
        // After initViewMap and marking position 1 in the selected map, option 0's bean is no
        // longer checked and only row 1's radio button is.
        adapter.getSelectedMap().put(1, true);
        assertFalse(options.get(0).isChecked());
        assertFalse(((RadioButton) adapter.getView(0, null, parent).findViewById(R.id.rb_name)).isChecked());
        assertTrue(((RadioButton) adapter.getView(1, null, parent).findViewById(R.id.rb_name)).isChecked());
    }

    @Test
    public void confirmRunsTheActionOnceAndCancelNever() {
        final int[] runs = {0};
        DeleteDialog dialog = new DeleteDialog(activity);
        dialog.setOnConfirmListener(() -> runs[0]++);
        dialog.show();
        dialog.setMessage("您确认删除吗？");
        dialog.findViewById(R.id.tv_cancel_delete).performClick();
        // Cancel closes the dialog without running the listener.
        assertEquals(0, runs[0]);
        assertFalse(dialog.isShowing());

        // The same dialog is shown again, so after a dismissal it must still answer clicks.
        dialog.show();
        dialog.findViewById(R.id.tv_sure).performClick();
        // Confirm runs the listener exactly once and closes the dialog as well.
        assertEquals(1, runs[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreMenuReportsTheTappedRowAndCloses() {
        final int[] tapped = {-1};
        ListPopupWindow popup = new ListPopupWindow(activity);
        popup.setAdapter(new MoreOperationAdapter(activity, Arrays.asList("编辑", "删除")));
        // The listener receives only the row position, not the row's text.
        popup.setOnItemClickListener(position -> tapped[0] = position);
        popup.showAsDropDown(activity.getWindow().getDecorView(), 0, 0);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv);
        list.performItemClick(null, 1, 1);
        assertEquals(1, tapped[0]);
        // Tapping a row also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void deletingAProductShortensTheFormsOwnList() {
        ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
        for (String name : Arrays.asList("空调", "冰箱")) {
            ProductNewBean.ResultValueBean.Bean product = new ProductNewBean.ResultValueBean.Bean();
            product.setName(name);
            products.add(product);
        }
        final List<List<ProductNewBean.ResultValueBean.Bean>> reported = new ArrayList<>();
        ProductOperationAdapter adapter = new ProductOperationAdapter(activity, products);
        // Deletion is switched on before the row is built with getView.
        adapter.setDeletable(true);
        adapter.setAddBeijianListener(reported::add);
        View row = adapter.getView(0, null, parent);
        // Deleting row 0 removes 空调 from products itself, the list the form holds, and passes the
        // list on to the listener set by setAddBeijianListener.
        row.findViewById(R.id.tv_delete).performClick();
        assertEquals(1, products.size());
        assertEquals("冰箱", products.get(0).getName());
        // List equality compares elements, so this holds whether the adapter passed products
        // itself or a list with the same contents.
        assertEquals(products, reported.get(0));
    }
}
