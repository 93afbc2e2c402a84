/*
 * Holds one page of partner activation rows: data carries the rows and a total, and each row gives
 * a partner's identity plus, for each of the epos and tpos machine kinds, an activation rate and
 * count, a live rate and count, and a total count. Only getters exist, so fields are filled
 * reflectively, for example by a JSON mapper keyed on field names. GDataActiveationPageModel's
 * RowsDTO extends this RowsDTO, so adding, renaming or removing a row field here changes both
 * pages.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GDataActivePageModel2 implements Serializable {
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
        private List<RowsDTO> rows;
        /**
         * total is taken as sent, not counted from rows.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsDTO implements Serializable {
            private String copartnerId;
            private String copartnerName;
            private String copartnerCode;
            private String copartnerPhone;
            private String headIcon;
            private String nickname;
            /**
             * isDirectCopartner is an int rather than a boolean, so callers compare it to a value;
             * unset, it reads 0.
             */
            private int isDirectCopartner;
            /**
             * Each rate is its own double and is not computed here from eposActivationNum or
             * eposTotalNum, so it is shown as sent.
             */
            private double eposActivationRate;
            private int eposActivationNum;
            private double eposLiveRate;
            private int eposLiveNum;
            private int eposTotalNum;
            /**
             * The tpos fields repeat the epos layout field for field.
             */
            private double tposActivationRate;
            private int tposActivationNum;
            private double tposLiveRate;
            private int tposLiveNum;
            private int tposTotalNum;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public String getNickname() {
                return nickname;
            }

            public int getIsDirectCopartner() {
                return isDirectCopartner;
            }

            public double getEposActivationRate() {
                return eposActivationRate;
            }

            public int getEposActivationNum() {
                return eposActivationNum;
            }

            public double getEposLiveRate() {
                return eposLiveRate;
            }

            public int getEposLiveNum() {
                return eposLiveNum;
            }

            public int getEposTotalNum() {
                return eposTotalNum;
            }

            public double getTposActivationRate() {
                return tposActivationRate;
            }

            public int getTposActivationNum() {
                return tposActivationNum;
            }

            public double getTposLiveRate() {
                return tposLiveRate;
            }

            public int getTposLiveNum() {
                return tposLiveNum;
            }

            public int getTposTotalNum() {
                return tposTotalNum;
            }
        }
    }
}
