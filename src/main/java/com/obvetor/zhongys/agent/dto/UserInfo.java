package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * The logged-in partner, shared by every screen. Filled after login (and by SpalshActivity from the
 * stored fields); the permission list comes from MainActivity.
 */
public class UserInfo {
    private static UserInfo instance;

    private String id;
    private String account;
    private int isCertify;
    private String lastLoginTime;
    private String realName;
    private String nickname;
    private String recommendCode;
    private int platformLevel;
    private String headIcon;
    private List<auth> authList;

    public static synchronized UserInfo getInstance() {
        if (instance == null) {
            instance = new UserInfo();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public int getPlatformLevel() {
        return platformLevel;
    }

    public void setPlatformLevel(int platformLevel) {
        this.platformLevel = platformLevel;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setAuthList(List<auth> authList) {
        this.authList = authList;
    }

    /**
     * One permission switch: switchStatus 0 is off, 1 is on. Stored as JSON under "auth".
     */
    public static class auth {
        private String authorityId;
        private int switchStatus;

        public String getAuthorityId() {
            return authorityId;
        }

        public void setAuthorityId(String authorityId) {
            this.authorityId = authorityId;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(int switchStatus) {
            this.switchStatus = switchStatus;
        }
    }
}
