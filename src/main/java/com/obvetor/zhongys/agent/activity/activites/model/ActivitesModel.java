/*
 * Display model for the reward-history list. showHistory in ActivitesHistoryActivity fills one
 * ActivitesModel per terminal row and one Child per assessment stage, with values already
 * formatted for the adapter. Amounts, the date range and stageMark are stored as strings that
 * showHistory has already built, while status and claimStatus stay ints copied from the response.
 * Children hang off their parent through childList, and each child also carries its terminal's SN
 * code.
 */
package com.obvetor.zhongys.agent.activity.activites.model;

import java.util.List;

public class ActivitesModel {

    private int id;
    private String name;
    /**
     * Holds "SN(terminal type name)" as assembled by showHistory.
     */
    private String machinesAndTools;
    private boolean standardStatus;

    /**
     * Identical for every row of a page: the user's real name followed by the recommend code.
     */
    private String accessory;
    /**
     * One Child per stage record of this terminal; null until setChildList is called.
     */
    private List<ActivitesModel.Child> childList;

    public String getAccessory() {
        return accessory;
    }

    public List<Child> getChildList() {
        return childList;
    }

    public int getId() {
        return id;
    }

    public String getMachinesAndTools() {
        return machinesAndTools;
    }

    public String getName() {
        return name;
    }

    public boolean isStandardStatus() {
        return standardStatus;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMachinesAndTools(String machinesAndTools) {
        this.machinesAndTools = machinesAndTools;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStandardStatus(boolean standardStatus) {
        this.standardStatus = standardStatus;
    }

    /**
     * One assessment stage of a terminal's activity, as shown under its parent row.
     */
    public static class Child{
         //周期
        private String cycle;
         //时间段
        private String time;

         //达标状态
        private int status;
         // 考核金额
        private String assessmentAmount;
        //  累计金额
        private String cumulativeAmount ;
        //    领取状态
        private int claimStatus;
        /**
         * Copied from the parent row, so each child carries the SN on its own.
         */
        private String snCode;
        /**
         * Stage number converted with +"", so a missing value reads "null".
         */
        private String stageMark;
        /**
         * Unboxed from the response Double, so it always holds a number here.
         */
        private double cashBackAmount;
        public String getAssessmentAmount() {
            return assessmentAmount;
        }

        public double getCashBackAmount() {
            return cashBackAmount;
        }

        public int getClaimStatus() {
            return claimStatus;
        }

        public String getCumulativeAmount() {
            return cumulativeAmount;
        }

        public String getCycle() {
            return cycle;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getStageMark() {
            return stageMark;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public void setAssessmentAmount(String assessmentAmount) {
            this.assessmentAmount = assessmentAmount;
        }

        public void setCashBackAmount(double cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setClaimStatus(int claimStatus) {
            this.claimStatus = claimStatus;
        }

        public void setCumulativeAmount(String cumulativeAmount) {
            this.cumulativeAmount = cumulativeAmount;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public void setStageMark(String stageMark) {
            this.stageMark = stageMark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
