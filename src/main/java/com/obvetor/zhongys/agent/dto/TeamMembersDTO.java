/*
 * Holds a list reply of team members. The envelope and each member are both Serializable, so the
 * whole reply can go through Java serialization, for example as an Intent extra.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Members of the team-leader's team (TEAM_MEMBER_LIST), picked one at a time.
 */
public class TeamMembersDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Serializing this object also writes the list instance, so the list itself must be
     * serializable, as ArrayList is.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer object's list holds these. Writing an element that
     * is not Serializable throws NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String realName;
        private String nickname;
        private String recommendCode;
        /**
         * Defaults to false when the reply leaves it out; setSelect lets a screen mark the chosen
         * member.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
