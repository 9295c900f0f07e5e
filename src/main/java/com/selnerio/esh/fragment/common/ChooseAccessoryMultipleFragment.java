/*
 * Browses the work order's accessory catalogue one category level at a time and lets the user tick
 * any number of accessories. A horizontal breadcrumb in pathItems records the path, and it always
 * ends with the placeholder crumb added in initData. loadAccessories fetches each level into
 * listItems, marking categories as type 2 and accessories as type 3. Ticks live in the static list
 * ChooseAccessoryMultipleActivity.selectedAccessories, and markChecked reapplies them after every
 * load and whenever the page is shown.
 */
package com.selnerio.esh.fragment.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.selnerio.esh.adapter.common.AccessoryRecycleAdapter;
import com.selnerio.esh.adapter.common.ChooseAccessoryAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryNewResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件目录: the accessory catalogue of the work order, category by category with a breadcrumb;
 * tapping an accessory adds it to ChooseAccessoryMultipleActivity.selectedAccessories, or removes
 * it when it is there already (matched by ID).
 */
public class ChooseAccessoryMultipleFragment extends BaseAnnotationFragment implements AccessoryRecycleAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ListView listView;
    private AccessoryRecycleAdapter pathAdapter;
    private ChooseAccessoryAdapter listAdapter;
    /**
     * The placeholder crumb, with ID 0, stays last. Each crumb before it holds the parent ID of
     * the category it is named after.
     */
    private List<AccessoryItemDetail> pathItems = new ArrayList<>();
    /**
     * Rows of the current level, categories first and then accessories. Each load refills this
     * list in place.
     */
    private List<AccessoryItemDetail> listItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_accessory_multiple;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        listView = (ListView) getView().findViewById(R.id.lv_product);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        pathAdapter = new AccessoryRecycleAdapter(mContext);
        pathAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(pathAdapter);
        listAdapter = new ChooseAccessoryAdapter(mContext);
        listView.setAdapter(listAdapter);

        AccessoryItemDetail top = new AccessoryItemDetail();
        top.setName("请选择");
        top.setID("0");
        top.setChecked(true);
        pathItems.add(top);
        pathAdapter.setData(pathItems);
        // ID 0 is the root level, the same as the placeholder crumb's ID.
        loadAccessories("0");
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AccessoryItemDetail item = listItems.get(position);
                // Type 3 rows are accessories and toggle the selection; any other row is a
                // category to open.
                if (item.getTypeInt() == 3) {
                    List<AccessoryItemDetail> selected = ChooseAccessoryMultipleActivity.selectedAccessories;
                    // Matching is by ID, not by object, because rows are rebuilt from every
                    // response. A match is removed and unticked; otherwise the item is ticked and
                    // appended.
                    for (int i = 0; i < selected.size(); i++) {
                        if (selected.get(i).getID().equals(item.getID())) {
                            selected.remove(i);
                            item.setChecked(false);
                            listAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    item.setChecked(true);
                    selected.add(item);
                    listAdapter.notifyDataSetChanged();
                    return;
                }
                // The new crumb goes just before the placeholder and carries the parent ID, so
                // tapping it later reloads the level that listed this category. Opening A (parent
                // 0) and then B (parent A) gives [A→0, B→A, placeholder].
                AccessoryItemDetail crumb = new AccessoryItemDetail();
                crumb.setName(item.getName());
                crumb.setID(item.getParentID());
                pathItems.add(pathItems.size() - 1, crumb);
                pathAdapter.setData(pathItems);
                loadAccessories(item.getID());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The placeholder crumb, recognised by its name text, stands for the level on screen, so
        // tapping it does nothing.
        if (pathItems.get(position).getName().contains("请选择")) {
            return;
        }
        // Loads the crumb's parent level, then drops this crumb and every later one except the
        // placeholder. Tapping B in [A→0, B→A, placeholder] loads A's children and leaves [A→0,
        // placeholder].
        loadAccessories(pathItems.get(position).getID());
        pathItems.subList(position, pathItems.size() - 1).clear();
        pathAdapter.setData(pathItems);
    }

    /**
     * Marks the accessories already chosen, on this page or the other, each time the page shows.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // listAdapter is null until initData has run, and markChecked notifies it.
        if (!hidden && listAdapter != null) {
            markChecked();
        }
    }

    private void markChecked() {
        for (AccessoryItemDetail item : listItems) {
            // Every row is reset first, so an accessory taken out of the shared selection
            // elsewhere loses its tick.
            item.setChecked(false);
            for (AccessoryItemDetail selected : ChooseAccessoryMultipleActivity.selectedAccessories) {
                if (selected.getID() != null && selected.getID().equals(item.getID())) {
                    item.setChecked(true);
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    private void loadAccessories(String categoryId) {
        // The query names the work order, the user's space, network and user IDs, and the category
        // being opened.
        HttpRequestUtils.get(ConstantValue.getCategoryAndAccessoryList + getPreferences().getServiceSpaceId()
                + "&categoryId=" + categoryId + "&workOrderId=" + ChooseAccessoryMultipleActivity.workOrderId
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&queryType=1", new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Old rows are dropped before parsing, so a response without resultValue leaves an
                // empty level.
                listItems.clear();
                AccessoryNewResult accessories = new Gson().fromJson(result, AccessoryNewResult.class);
                if (accessories != null && accessories.getResultValue() != null) {
                    if (accessories.getResultValue().getCategory() != null) {
                        for (AccessoryItemDetail category : accessories.getResultValue().getCategory()) {
                            category.setTypeInt(2);
                            listItems.add(category);
                        }
                    }
                    if (accessories.getResultValue().getAccessory() != null) {
                        for (AccessoryItemDetail accessory : accessories.getResultValue().getAccessory()) {
                            accessory.setTypeInt(3);
                            listItems.add(accessory);
                        }
                    }
                }
                listAdapter.setData(listItems);
                // The shared selection sets the ticks of the freshly parsed rows before the list
                // redraws.
                markChecked();
            }
        });
    }
}
