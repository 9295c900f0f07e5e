/*
 * Lets the user pick a country from a server-supplied list, searchable by text and navigable by a
 * side index bar, and returns the pick to the caller. initData creates the layout manager, the
 * three item decorations and the adapter over allNations, then starts loadNations, which flattens
 * each NationInfo's country list into allNations. addListneer uses the adapter, so it needs
 * initData to have run first. The search listener switches displayedNations between allNations and
 * a filtered list and pushes it to both section decorations and the adapter. The item click
 * listener reads positions from that same list.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.NationPickerListAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.NationInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.ScreenUtil;
import com.selnerio.esh.view.nationpicker.SideIndexBar;
import com.selnerio.esh.view.nationpicker.decoration.DividerItemDecoration;
import com.selnerio.esh.view.nationpicker.decoration.Section2ItemDecoration;
import com.selnerio.esh.view.nationpicker.decoration.SectionItemDecoration;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class ChooseNationsActivity extends BaseAnnotationActivity implements SideIndexBar.OnIndexTouchedChangedListener {
    RecyclerView mRecycleNationPicker;
    SideIndexBar mSideIndexBar;
    TextView mTvOverlay;
    SimpleSearchView simpleSearchViewNation;
    TitleLayout tl;
    /**
     * allNations is the full flattened list and is refilled in place; displayedNations is the list
     * the adapter shows now, and it is null until the first load or search sets it.
     */
    private List<NationInfo.NationNameInfo> allNations = new ArrayList<>(), displayedNations;
    private NationPickerListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_nations;
    }

    @Override
    public void addListneer() {
        mRecycleNationPicker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The adapter is told only when scrolling comes to rest, not on every scroll
                    // step.
                    adapter.onScrollIdle();
                }
            }
        });
        adapter.setOnItemClickListener(position -> {
            hideInput(mContext, simpleSearchViewNation);
            Intent returnIntent = new Intent();
            // When displayedNations is still null, the result is sent with RESULT_OK but without a
            // Data extra.
            if (null != displayedNations)
                returnIntent.putExtra("Data", displayedNations.get(position));
            setResult(RESULT_OK, returnIntent);
            finish();
        });
        simpleSearchViewNation.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchValue = s.toString();
                if (TextUtils.isEmpty(searchValue)) {
                    hideEmptyView();
                    displayedNations = allNations;
                    // Decorations are fetched by index 0 and 1 and cast, which relies on initData
                    // adding Section2ItemDecoration at 0 and SectionItemDecoration at 1.
                    Section2ItemDecoration section2ItemDecoration = (Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0);
                    section2ItemDecoration.setData(displayedNations);
                    SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1);
                    sectionItemDecoration.setData(displayedNations);
                    adapter.setData(displayedNations);
                } else {
                    // The text is non-empty here, so filterNations returns a list, possibly empty;
                    // an empty result shows the empty view, and the adapter still receives the
                    // empty list.
                    displayedNations = filterNations(searchValue);
                    Section2ItemDecoration section2ItemDecoration = (Section2ItemDecoration) mRecycleNationPicker.getItemDecorationAt(0);
                    section2ItemDecoration.setData(displayedNations);
                    SectionItemDecoration sectionItemDecoration = (SectionItemDecoration) mRecycleNationPicker.getItemDecorationAt(1);
                    sectionItemDecoration.setData(displayedNations);
                    if (null == displayedNations || displayedNations.isEmpty()) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    adapter.setData(displayedNations);
                }
                // Returns to the top after every text change so the new list is not shown from an
                // old scroll offset.
                mRecycleNationPicker.scrollToPosition(0);
            }
        });
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(ChooseNationsActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecycleNationPicker.setLayoutManager(layoutManager);
        mRecycleNationPicker.setHasFixedSize(true);
        // Explicit indices fix the decoration order that the search listener depends on.
        mRecycleNationPicker.addItemDecoration(new Section2ItemDecoration(this, allNations), 0);
        mRecycleNationPicker.addItemDecoration(new SectionItemDecoration(this, allNations), 1);
        mRecycleNationPicker.addItemDecoration(new DividerItemDecoration(this), 2);

        // The adapter and the decorations start with the same allNations object, which loadNations
        // later fills in place, so notifyDataSetChanged redraws the adapter without a setData
        // call.
        adapter = new NationPickerListAdapter(mContext, allNations);
        mRecycleNationPicker.setAdapter(adapter);
        mRecycleNationPicker.setLayoutManager(layoutManager);
        adapter.attachLayoutManager(layoutManager);
        //加载数据
        loadNations();
    }

    @Override
    public void initView() {
        // The close button is hidden; its listener would open MainActivity with fragment_type 3.
        tl.setCloseVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The side bar gets the navigation bar height and the overlay TextView used with the
        // touched index.
        mSideIndexBar.setNavigationBarHeight(ScreenUtil.getNavigationBarHeight(this));
        mSideIndexBar.setOverlayView(mTvOverlay).setOnIndexTouchedChangedListener(this);
    }

    private List<NationInfo.NationNameInfo> filterNations(String key) {
        // Null only for empty input, a case the search listener handles itself before calling.
        if (TextUtils.isEmpty(key)) return null;

        List<NationInfo.NationNameInfo> matches = new ArrayList<>();
        // Only the key is lower-cased; getName() is lower-cased too, but getCn() is compared as
        // stored. For example, typing "Ger" gives "ger", which matches a name "Germany" through
        // "germany".
        key = key.toLowerCase();

        for (NationInfo.NationNameInfo basePinyinEntity : allNations) {
            String lowCaseName = basePinyinEntity.getName().toLowerCase();
            if (basePinyinEntity.getCn().contains(key) || lowCaseName.contains(key)) {
                matches.add(basePinyinEntity);
            }
        }
        return matches;
    }

    @Override
    public void onIndexTouchedChanged(String touchedIndex, int touchedIndexPosition) {
        // Only the index label is used; the touched position is ignored.
        adapter.scrollToSection(touchedIndex);
    }

    private void loadNations() {
        HttpRequestUtils.request(ConstantValue.getCountry, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hidden on success and failure alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaseResponse<List<NationInfo>> nationPagerInfoBaseResponse = gson.fromJson(result, new TypeToken<BaseResponse<List<NationInfo>>>() {
                }.getType());
                if (null != nationPagerInfoBaseResponse) {
                    if (nationPagerInfoBaseResponse.isSuccess()) {
                        List<NationInfo> nationInfos = nationPagerInfoBaseResponse.getResultValue();
                        // Cleared before refilling so a repeated load does not duplicate entries;
                        // each NationInfo adds its whole country list in order.
                        allNations.clear();
                        for (NationInfo nationInfo : nationInfos) {
                            List<NationInfo.NationNameInfo> nationNameInfos = nationInfo.getCountry();
                            allNations.addAll(nationNameInfos);
                            displayedNations = allNations;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, nationPagerInfoBaseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        // On failure a toast and the empty view are shown, and allNations keeps
                        // whatever it held.
                        showEmptyView();
                    }
                }
            }
        });
    }
}
