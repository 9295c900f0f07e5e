/*
 * This constructor runs after the parent's field setup, so state 2 replaces the inherited value.
 */
package com.selnerio.esh.fragment.home;

/**
 * 服务预约-已处理：与 HomeCallCenterBookingNoReviewFragment 相同的列表，只是单据状态为 2
 */
public class HomeCallCenterBookingReviewFragment extends HomeCallCenterBookingNoReviewFragment {

    public HomeCallCenterBookingReviewFragment() {
        state = 2;
    }
}
