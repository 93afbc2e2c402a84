/*
 * Wraps a list response: an int code, a message, and data as a List of DataDTO entries. Each entry
 * is a flat record with two int counts, a double transAmount and several strings. setData stores
 * the list reference as given, and nothing here sorts or reorders it, so getData returns entries
 * in the order they were set.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GRankListModel {

    private int code;
    /**
     * Null until setData is called, so callers iterating it need a null check; no empty default is
     * given.
     */
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One entry of the list; its int counts read 0 and its strings read null when never set.
     */
    public static class DataDTO {

        private int activityNum;
        private String createTime;
        /**
         * Stored as given, with no URL or path check.
         */
        private String headIcon;
        private int liveNum;
        private String nickname;
        private String realName;
        private String recommendCode;
        /**
         * Held as a double, so values such as 0.1 + 0.2 are not exact decimals; round or format
         * before display or comparison.
         */
        private double transAmount;

        public int getActivityNum() {
            return activityNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public int getLiveNum() {
            return liveNum;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public void setActivityNum(int activityNum) {
            this.activityNum = activityNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setLiveNum(int liveNum) {
            this.liveNum = liveNum;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }
    }
}
