/*
 * Carries a page of reward rows for one member. The data holds a total and the rows, and each row
 * gives a machine's snCode, the time it reached the standard and the reward amount. All row values
 * are strings, so any sums or date comparisons must be parsed by the caller.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Reach-standard rewards of one team member (REWARD_STANDARDS_DETAIL): the machines that reached
 * the standard, when, and the reward.
 */
public class RewardstandardsDTO implements Serializable {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * Reads as 0 when absent. It is a separate value from rows.size(), so the two can differ.
         */
        private int total;
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO implements Serializable {
            private String snCode;
            /**
             * Kept as text, and nothing here parses it or orders rows by it.
             */
            private String reachStandardTime;
            /**
             * The reward is kept as text, which avoids floating-point rounding. Adding rows
             * together needs a decimal parse such as BigDecimal.
             */
            private String amount;

            public String getSnCode() {
                return snCode;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public String getReachStandardTime() {
                return reachStandardTime;
            }

            public void setReachStandardTime(String reachStandardTime) {
                this.reachStandardTime = reachStandardTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
