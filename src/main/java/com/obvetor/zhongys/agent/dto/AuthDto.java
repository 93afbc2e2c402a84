/*
 * Holds a response whose data is a list of entries, each with switchStatus, authorityId and
 * terminal strings, as in the sample above. Finding one entry means scanning data for a matching
 * authorityId.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class AuthDto implements Serializable {


    /**
     * code : 200
     * data : [{"switchStatus":"2","authorityId":"husi","terminal":"1"},{"switchStatus":"2","authorityId":"allowance","terminal":"1"},{"switchStatus":"2","authorityId":"coSubject","terminal":"1"},{"switchStatus":"2","authorityId":"authenticationManagement","terminal":"1"}]
     * message : 操作成功
     */

    private Integer code;
    private String message;
    private List<DataBean> data;

    /**
     * Returns a boxed Integer that is null when no code was set; comparing it with an int, as in
     * getCode() == 200, unboxes it and throws NullPointerException on null.
     */
    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * All three fields are Strings even where the sample holds digits, so compare them with
     * "2".equals(getSwitchStatus()) rather than as numbers.
     */
    public static class DataBean implements Serializable {
        /**
         * switchStatus : 2
         * authorityId : husi
         * terminal : 1
         */

        private String switchStatus;
        private String authorityId;
        private String terminal;

        public String getAuthorityId() {
            return authorityId;
        }

        public String getSwitchStatus() {
            return switchStatus;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setAuthorityId(String authorityId) {
            this.authorityId = authorityId;
        }

        public void setSwitchStatus(String switchStatus) {
            this.switchStatus = switchStatus;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }
    }
}
