/*
 * Holds one page of batch rate-change records: data has the rows and a total, and each row
 * describes one machine with its template, business, codes, status and effective time, plus two
 * lists of before and after rates, ordinary and vip. The classes have only getters, with no
 * setters or constructors, so their private fields can be filled only reflectively, for example by
 * a JSON mapper keyed on field names, and renaming a field changes which key fills it. Unset
 * fields keep Java defaults: 0 for ints and null for strings and lists.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Records of batch rate changes (one row per machine changed).
 */
public class FvRecordDTO {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public static class DataDTO {
        private List<RowsDTO> rows;
        /**
         * total is read as given, not counted from rows, so it can differ from rows.size().
         */
        private int total;

        public List<RowsDTO> getRows() {
            return this.rows;
        }

        public int getTotal() {
            return this.total;
        }

        public static class RowsDTO {
            private String createTime;
            private String proceedsTemplateName;
            private String businessName;
            private String dmCode;
            private String snCode;
            private int machineType;
            private int applyStatus;
            private String effectiveTime;
            /**
             * ordinary and vip are separate lists with the same RateDTO shape, and either may be
             * null.
             */
            private List<RateDTO> ordinary;
            private List<RateDTO> vip;

            public String getCreateTime() {
                return this.createTime;
            }

            public String getProceedsTemplateName() {
                return this.proceedsTemplateName;
            }

            public String getBusinessName() {
                return this.businessName;
            }

            public String getDmCode() {
                return this.dmCode;
            }

            public String getSnCode() {
                return this.snCode;
            }

            public int getMachineType() {
                return this.machineType;
            }

            public int getApplyStatus() {
                return this.applyStatus;
            }

            public String getEffectiveTime() {
                return this.effectiveTime;
            }

            public List<RateDTO> getOrdinary() {
                return this.ordinary;
            }

            public List<RateDTO> getVip() {
                return this.vip;
            }
        }

        public static class RateDTO {
            private int transactionType;
            private String beforeRate;
            private String afterRate;

            public int getTransactionType() {
                return this.transactionType;
            }

            public String getBeforeRate() {
                return this.beforeRate;
            }

            public String getAfterRate() {
                return this.afterRate;
            }
        }
    }
}
