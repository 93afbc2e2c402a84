/*
 * Response envelope for the reward-history request read by ActivitesHistoryActivity.showHistory: a
 * status code and message around a page of terminal rows with their stage records. showHistory
 * reads data.total, data.rows and each row's stage list, so those must be non-null for a page to
 * be shown. Every nested class implements Serializable, as Java serialization requires of each
 * object reached through the fields. Numeric fields are boxed and can therefore be null.
 */
package com.obvetor.zhongys.agent.activity.activites.model;

import java.io.Serializable;
import java.util.List;

public class GHistoryActivitesModel implements Serializable {

    private Integer code;
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Unboxed into an int by showHistory and compared with the rows received so far to decide
         * whether to page further.
         */
        private Integer total;
        /**
         * This page only; its size is added to loadedCount in showHistory.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RowsBean implements Serializable {

            /**
             * Passed to PaymentUtils.getTerminalTypeName to form the label in parentheses after
             * the SN.
             */
            private Integer machineType;
            // 收款人
            private String merName;
            // 机器SN码
            private String snCode;
            /**
             * Each entry becomes one ActivitesModel.Child.
             */
            private List<ReachStandardReadyAppVOListBean> reachStandardReadyAppVOList;

            public Integer getMachineType() {
                return machineType;
            }

            public String getMerName() {
                return merName;
            }

            public List<ReachStandardReadyAppVOListBean> getReachStandardReadyAppVOList() {
                return reachStandardReadyAppVOList;
            }

            public String getSnCode() {
                return snCode;
            }

            public void setMachineType(Integer machineType) {
                this.machineType = machineType;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setReachStandardReadyAppVOList(List<ReachStandardReadyAppVOListBean> reachStandardReadyAppVOList) {
                this.reachStandardReadyAppVOList = reachStandardReadyAppVOList;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            /**
             * One assessment period's targets, progress and payout state for a terminal.
             */
            public static class ReachStandardReadyAppVOListBean implements Serializable {

                // 当期结束时间
                private String activityEndTime;
                // 当期开始时间
                private String activityStartTime;
                /**
                 * Unboxed to double in showHistory, so it must be present for a row to map.
                 */
                private Double cashBackAmount;
                // 当期交易金额
                private Double machineTransAmount;
                //达标状态
                private Integer reachStandardStatus;
                //期数
                private Integer stageMark;
                //  时间段
                private String stageName;
                //考核金额
                private Double stageReachStandardAmount;
                //领取状态
                private Integer stageStatus;

                /**
                 * showHistory keeps the part before the first space; a value without a space is
                 * used whole.
                 */
                public String getActivityEndTime() {
                    return activityEndTime;
                }

                public String getActivityStartTime() {
                    return activityStartTime;
                }

                public Double getCashBackAmount() {
                    return cashBackAmount;
                }

                /**
                 * showHistory stringifies this as the child's cumulative amount.
                 */
                public Double getMachineTransAmount() {
                    return machineTransAmount;
                }

                /**
                 * Unboxed to int as the child's status, so it must be present.
                 */
                public Integer getReachStandardStatus() {
                    return reachStandardStatus;
                }

                /**
                 * showHistory appends it to "", so null becomes "null" rather than failing.
                 */
                public Integer getStageMark() {
                    return stageMark;
                }

                public String getStageName() {
                    return stageName;
                }

                /**
                 * showHistory stringifies this as the child's assessment amount.
                 */
                public Double getStageReachStandardAmount() {
                    return stageReachStandardAmount;
                }

                /**
                 * Unboxed to int as the child's claim status, so it must be present.
                 */
                public Integer getStageStatus() {
                    return stageStatus;
                }

                public void setActivityEndTime(String activityEndTime) {
                    this.activityEndTime = activityEndTime;
                }

                public void setActivityStartTime(String activityStartTime) {
                    this.activityStartTime = activityStartTime;
                }

                public void setCashBackAmount(Double cashBackAmount) {
                    this.cashBackAmount = cashBackAmount;
                }

                public void setMachineTransAmount(Double machineTransAmount) {
                    this.machineTransAmount = machineTransAmount;
                }

                public void setReachStandardStatus(Integer reachStandardStatus) {
                    this.reachStandardStatus = reachStandardStatus;
                }

                public void setStageMark(Integer stageMark) {
                    this.stageMark = stageMark;
                }

                public void setStageName(String stageName) {
                    this.stageName = stageName;
                }

                public void setStageReachStandardAmount(Double stageReachStandardAmount) {
                    this.stageReachStandardAmount = stageReachStandardAmount;
                }

                public void setStageStatus(Integer stageStatus) {
                    this.stageStatus = stageStatus;
                }
            }
        }
    }
}
