/*
 * Wraps the evaluation counts in a reply envelope and exposes only getResultValue; EvalutionData
 * gives read-only counts and has no setters.
 */
package com.selnerio.esh.domain.mine;

/**
 * My evaluations for a period: the total count and the count per overall score 1 to 5.
 */
public class EvalutionInfo {

    private String ErrorMsg;
    private int ResultCode;
    private EvalutionData ResultValue;

    public EvalutionData getResultValue() {
        return ResultValue;
    }

    /**
     * Counts are ints that default to 0. A score's share can be derived as OverallCount5 /
     * TotalCount, for example 30 of 120 gives 25%, which needs TotalCount above 0. Nothing here
     * checks that the five counts add up to TotalCount.
     */
    public static class EvalutionData {
        private int TotalCount;
        private int OverallCount1;
        private int OverallCount2;
        private int OverallCount3;
        private int OverallCount4;
        private int OverallCount5;

        public int getTotalCount() {
            return TotalCount;
        }

        public int getOverallCount1() {
            return OverallCount1;
        }

        public int getOverallCount2() {
            return OverallCount2;
        }

        public int getOverallCount3() {
            return OverallCount3;
        }

        public int getOverallCount4() {
            return OverallCount4;
        }

        public int getOverallCount5() {
            return OverallCount5;
        }
    }
}
