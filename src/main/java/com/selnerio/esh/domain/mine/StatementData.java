/*
 * Wraps a list of settlement orders in a reply envelope and exposes only the list; each
 * JieSaunDanInfo is read-only.
 */
package com.selnerio.esh.domain.mine;

import java.util.List;

/**
 * A page of the staff member's settlement orders (结算单) for the income screen.
 */
public class StatementData {

    private String ErrorMsg;
    private int ResultCode;
    private List<JieSaunDanInfo> ResultValue;

    public List<JieSaunDanInfo> getResultValue() {
        return ResultValue;
    }

    public static class JieSaunDanInfo {
        private String ID;
        private String Caption;
        /**
         * Start and end dates are kept as text and are not parsed.
         */
        private String StartDate;
        private String EndDate;
        /**
         * Amount is a double, so sums over many orders can show binary rounding; for example, 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double Amount;

        public String getID() {
            return ID;
        }

        public String getCaption() {
            return Caption;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public double getAmount() {
            return Amount;
        }
    }
}
