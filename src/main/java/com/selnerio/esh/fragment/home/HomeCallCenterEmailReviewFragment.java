/*
 * Inherits everything from HomeCallCenterEmailNoReviewFragment and only sets the inherited state
 * field to 2 when constructed.
 */
package com.selnerio.esh.fragment.home;

/**
 * 客户邮件：已处理的单据，与 HomeCallCenterEmailNoReviewFragment 相同的列表，只是单据状态为 2
 */
public class HomeCallCenterEmailReviewFragment extends HomeCallCenterEmailNoReviewFragment {

    public HomeCallCenterEmailReviewFragment() {
        state = 2;
    }
}
