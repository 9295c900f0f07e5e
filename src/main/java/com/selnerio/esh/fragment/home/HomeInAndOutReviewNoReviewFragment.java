/*
 * Extends HomeInAndOutReviewFragment, only setting the inherited state field to 1 when
 * constructed.
 */
package com.selnerio.esh.fragment.home;

/**
 * 出入库审核-待审核：与 HomeInAndOutReviewFragment 相同的列表，只是单据状态为 1
 */
public class HomeInAndOutReviewNoReviewFragment extends HomeInAndOutReviewFragment {

    public HomeInAndOutReviewNoReviewFragment() {
        state = 1;
    }
}
