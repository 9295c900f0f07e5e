/*
 * The constructor sets the inherited state, so it applies before any lifecycle callback runs.
 */
package com.selnerio.esh.fragment.home;

/**
 * 入库审核-待审核：与 HomeAccessoryInReviewFragment 相同的列表，只是单据状态为 1
 */
public class HomeAccessoryInNoReviewFragment extends HomeAccessoryInReviewFragment {

    public HomeAccessoryInNoReviewFragment() {
        state = 1;
    }
}
