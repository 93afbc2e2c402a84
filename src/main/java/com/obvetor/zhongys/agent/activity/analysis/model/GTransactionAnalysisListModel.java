/*
 * Carries a paged list of transaction analysis rows in the code and message envelope. Its RowsDTO
 * extends the row type of GTransactionAnalysisListNewModel and adds a subordinate flag, a
 * subordinate info string and eight figures. For each of the epos and tpos groups these are a
 * total transaction amount and three averages, the same eight figures GTransactionAnalysisNumModel
 * reports as a summary.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;

import java.io.Serializable;
import java.util.List;

public class GTransactionAnalysisListModel implements Serializable {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * rows may be null or empty; total is separate from rows.size() and is not checked against
         * it.
         */
        private List<RowsDTO> rows;
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /** A transaction analysis row: the partner and its figures (the parent) with its E and T figures. */
        public static class RowsDTO extends GTransactionAnalysisListNewModel.DataDTO.RowsDTO implements Serializable {
            /**
             * isSubordinate is an int, not a boolean, so any value can arrive, not only 0 or 1,
             * and an absent key reads as 0.
             */
            private int isSubordinate;
            /**
             * subordinateInfo is a raw String; its contents are not parsed here.
             */
            private String subordinateInfo;
            /**
             * Amounts are doubles and so carry binary floating-point rounding: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format them before display or comparison.
             */
            private double eposTotalTransAmount;
            private double eposAverageTransAmount;
            /**
             * The averages are stored as given, and none is derived here from the total, so they
             * can disagree with it.
             */
            private double eposAverageTransCountAmount;
            private double eposAverageCardTransNum;
            private double tposTotalTransAmount;
            private double tposAverageTransAmount;
            private double tposAverageTransCountAmount;
            private double tposAverageCardTransNum;

            public int getIsSubordinate() {
                return isSubordinate;
            }

            public String getSubordinateInfo() {
                return subordinateInfo;
            }

            public double getEposTotalTransAmount() {
                return eposTotalTransAmount;
            }

            public double getEposAverageTransAmount() {
                return eposAverageTransAmount;
            }

            public double getEposAverageTransCountAmount() {
                return eposAverageTransCountAmount;
            }

            public double getEposAverageCardTransNum() {
                return eposAverageCardTransNum;
            }

            public double getTposTotalTransAmount() {
                return tposTotalTransAmount;
            }

            public double getTposAverageTransAmount() {
                return tposAverageTransAmount;
            }

            public double getTposAverageTransCountAmount() {
                return tposAverageTransCountAmount;
            }

            public double getTposAverageCardTransNum() {
                return tposAverageCardTransNum;
            }
        }
    }
}
