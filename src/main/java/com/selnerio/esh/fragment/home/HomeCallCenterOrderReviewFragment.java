/*
 * Same order list as HomeCallCenterOrderNoReviewFragment, with the inherited state field set to 2
 * at construction.
 */
package com.selnerio.esh.fragment.home;

/**
 * 商城订单：已处理的单据，与 HomeCallCenterOrderNoReviewFragment 相同的列表，只是单据状态为 2
 */
public class HomeCallCenterOrderReviewFragment extends HomeCallCenterOrderNoReviewFragment {

    public HomeCallCenterOrderReviewFragment() {
        state = 2;
    }
}
