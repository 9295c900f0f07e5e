/*
 * Lists a service space's persons that match a search and lets several be ticked, with a chosen
 * set that outlives each search. setData seeds that set and runs the first load. Each submitted
 * search first folds the shown ticks into the set through keepTicks, then reloads. chosenIds and
 * chosenPersons are parallel lists changed only by setData and keepTicks, and onChosen hands the
 * listener a copy.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the staff a filter is narrowed to, from the space's service persons found by the
 * search box; the staff chosen before start ticked, and those ticked stay chosen when a search
 * leaves them out.
 */
public class SelectListStaffPullPop extends SelectListPop {

    private Preferences preferences;
    /**
     * Persons of the latest response, in the order given to setOptions; keepTicks reads checked at
     * the same index.
     */
    private final List<OrganizationPersonListBean.ResultValueBean> persons = new ArrayList<>();
    /**
     * Kept index for index with chosenPersons, since keepTicks removes from both at one index.
     */
    private List<String> chosenIds = new ArrayList<>();
    private List<OrganizationPersonListBean.ResultValueBean> chosenPersons = new ArrayList<>();
    private OnSelectLsitener onSelectListener;

    public SelectListStaffPullPop(Context context) {
        super(context);
        preferences = new Preferences(context);
        searchView.setVisibility(android.view.View.VISIBLE);
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Must run before the reload, whose response replaces persons and the options;
                // otherwise the shown ticks would be lost.
                keepTicks();
                loadPersons(query);
                return true;
            }
        });
    }

    /** Sets the title and the persons chosen before, and loads the persons. */
    public void setData(String title, List<OrganizationPersonListBean.ResultValueBean> chosen) {
        setTitle(title, true);
        // Fresh lists, so later ticks never change the caller's list; a null list means nothing
        // chosen.
        chosenIds = new ArrayList<>();
        chosenPersons = new ArrayList<>();
        if (chosen != null) {
            for (OrganizationPersonListBean.ResultValueBean person : chosen) {
                chosenIds.add(person.getID());
                chosenPersons.add(person);
            }
        }
        loadPersons(searchView.getQueryText());
    }

    private void loadPersons(String searchKey) {
        // Always asks for page 1 of 50; the key is percent-encoded so spaces or & in it keep the
        // query string intact.
        String url = ConstantValue.getServicePersonBySearchKey + preferences.getServiceSpaceId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&userId=" + preferences.getUserId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=50&pageIndex=1";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationPersonListBean bean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                persons.clear();
                List<String> optionIds = new ArrayList<>();
                List<String> optionNames = new ArrayList<>();
                // A non-zero result code or a missing list leaves persons and the options empty.
                if (bean != null && bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    for (OrganizationPersonListBean.ResultValueBean person : bean.getResultValue()) {
                        persons.add(person);
                        optionIds.add(person.getID());
                        optionNames.add(person.getName());
                    }
                }
                setOptions(optionIds, optionNames, chosenIds);
            }
        });
    }

    /** Takes the ticks on the persons shown into the persons chosen, as a search replaces them. */
    private void keepTicks() {
        // Example: shown [A, B] ticked [yes, no], chosen [B, C]: A is added and B removed, giving
        // [C, A]; C stays because this search did not show it.
        for (int i = 0; i < persons.size(); i++) {
            int at = chosenIds.indexOf(persons.get(i).getID());
            if (checked.get(i) && at < 0) {
                chosenIds.add(persons.get(i).getID());
                chosenPersons.add(persons.get(i));
            } else if (!checked.get(i) && at >= 0) {
                chosenIds.remove(at);
                chosenPersons.remove(at);
            }
        }
    }

    /** Hands on every person chosen, in the order chosen, also those the current search leaves out. */
    @Override
    protected void onChosen(List<Integer> positions) {
        // Without a listener this returns before keepTicks, so nothing is taken or handed on.
        if (onSelectListener == null) return;
        keepTicks();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // A copy, so later ticking leaves the listener's list alone; ids and names follow its
        // order.
        List<OrganizationPersonListBean.ResultValueBean> chosen = new ArrayList<>(chosenPersons);
        for (OrganizationPersonListBean.ResultValueBean person : chosen) {
            ids.add(person.getID());
            names.add(person.getName());
        }
        onSelectListener.onSelect(ids, names, chosen);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectLsitener {
        void onSelect(List<String> ids, List<String> names, List<OrganizationPersonListBean.ResultValueBean> chosen);
    }
}
