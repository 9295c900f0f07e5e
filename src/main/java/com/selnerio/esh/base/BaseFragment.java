/*
 * Gives fragments a Preferences instance and one visibility callback, onJustDoIt. That callback is
 * fed by hide and show, pause and resume, and the user-visible hint. Subclasses override
 * onJustDoIt to react when shown or hidden, and onSearchApproval to receive a search key.
 */
package com.selnerio.esh.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.selnerio.esh.utils.Preferences;

/**
 * fragment基类
 */
public class BaseFragment extends Fragment {
    private static final String TAG = "BaseFragment";
    private View contentView;
    private Preferences preferences;

    /**
     * Returns null until onCreate has run.
     */
    public Preferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged:" + hidden);
        onJustDoIt(!hidden);//在显示/隐藏的时候调用此方法
    }

    public void onSearchApproval(String key){

    }

    public void onJustDoIt(boolean visible) {
        Log.e(TAG, "onJustDoIt:" + visible);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause--onJustDoIt-false");
        // Pausing always reports hidden, whatever the current hint.
        onJustDoIt(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示状态再次回到当前fragment调用
        if (getUserVisibleHint() && !isResumed()) {
            onJustDoIt(true);
        } else if (isVisible()) {                 //fragment初始化之后再走这个调用一次
            onJustDoIt(true);
        } else {
            onJustDoIt(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reports visible only once the fragment is resumed, so a hint set before resume reports
        // hidden.
        if (isVisibleToUser && isResumed()) {
            onJustDoIt(true);
        } else {
            onJustDoIt(false);
        }
    }

    /**
     * The fragment's root view, for code that runs once it exists (from onViewCreated on).
     */
    public final View requireView() {
        // getView is null before onCreateView returns and after onDestroyView.
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view yet.");
        }
        return view;
    }

}
