/*
 * Keeps the signed-in partner's profile and permission switches in one shared object. Every caller
 * of getInstance gets the same instance, so a value set on one screen is seen by all others until
 * a setter replaces it.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in partner, held for the whole process. Filled from the user info replies after login.
 */
public class UserInfo {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no locking
     * to create it.
     */
    private static final UserInfo INSTANCE = new UserInfo();

    private String id;
    private String account;
    private String realName;
    private String nickname;
    private String headIcon;
    private String recommendCode;
    private String lastLoginTime;
    /**
     * isCertify and platformLevel are plain ints with no named values here. When unset they read
     * 0.
     */
    private int isCertify;
    private int platformLevel;
    /**
     * Starts as an empty list, so getAuthList returns an empty list, not null, until setAuthList
     * stores something else, including null.
     */
    private List<auth> authList = new ArrayList<>();

    /**
     * Private, so code outside the class cannot create a second instance with new.
     */
    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return INSTANCE;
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

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getIsCertify() {
        return isCertify;
    }

    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public int getPlatformLevel() {
        return platformLevel;
    }

    public void setPlatformLevel(int platformLevel) {
        this.platformLevel = platformLevel;
    }

    public List<auth> getAuthList() {
        return authList;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to the passed
     * list show up here.
     */
    public void setAuthList(List<auth> authList) {
        this.authList = authList;
    }

    /**
     * One permission switch of the partner: which function, and whether it is on (1) or off (0).
     */
    public static class auth {
        private String authorityId;
        /**
         * An unset switchStatus reads 0, which means off.
         */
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
