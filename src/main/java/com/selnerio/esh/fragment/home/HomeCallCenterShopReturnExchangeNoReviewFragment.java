/*
 * Extends HomeCallCenterShopReturnExchangeReviewFragment and only sets the inherited state field
 * to 1 in its constructor.
 */
package com.selnerio.esh.fragment.home;

/**
 * 商城退换-待处理：与 HomeCallCenterShopReturnExchangeReviewFragment 相同的列表，只是单据状态为 1
 */
public class HomeCallCenterShopReturnExchangeNoReviewFragment extends HomeCallCenterShopReturnExchangeReviewFragment {

    public HomeCallCenterShopReturnExchangeNoReviewFragment() {
        state = 1;
    }
}
