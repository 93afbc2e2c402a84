/*
 * Carries a paged list reply: the code and message envelope wraps a DataDTO holding a list of
 * RowsDTO entries, one per copartner, and a separate total. Each row joins identity fields (id,
 * name, phone, image, info, platform level and a subordinate copartner string) with activation
 * figures for the epos and tpos groups: a rate, a count, a day count and a total count each. Every
 * class exposes getters only, so nothing in this code assigns a field.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

public class GActivationRateListModel implements Serializable {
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
         * rows may be null or empty; total is kept apart from rows.size(), so a page of 10 rows
         * with a total of 57 is a normal pairing, and nothing here checks that total is at least
         * the row count.
         */
        private List<RowsDTO> rows;
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Serializable like both enclosing classes, so a whole reply can go through Java
         * serialization, provided the list holding the rows is a serializable implementation at
         * run time.
         */
        public static class RowsDTO implements Serializable {
            private String copartnerId;
            private String copartnerName;
            private String copartnerPhone;
            private String copartnerImg;
            private String copartnerInfo;
            /**
             * platformLevel is an int, so an absent level reads as 0, which a reader can't tell
             * from a level actually valued 0.
             */
            private int platformLevel;
            /**
             * subordinateCopartner is a plain String rather than a nested object, so any structure
             * inside it is left for the reader to parse.
             */
            private String subordinateCopartner;
            /**
             * The rate is stored as given; the class does not derive it from eposActivationNum and
             * eposTotalNum, so the three values can disagree.
             */
            private double eposActivationRate;
            private int eposActivationNum;
            private int eposActivationNumDay;
            private int eposTotalNum;
            private double tposActivationRate;
            private int tposActivationNum;
            private int tposActivationNumDay;
            private int tposTotalNum;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public String getCopartnerImg() {
                return copartnerImg;
            }

            public String getCopartnerInfo() {
                return copartnerInfo;
            }

            public int getPlatformLevel() {
                return platformLevel;
            }

            public String getSubordinateCopartner() {
                return subordinateCopartner;
            }

            public double getEposActivationRate() {
                return eposActivationRate;
            }

            public int getEposActivationNum() {
                return eposActivationNum;
            }

            public int getEposActivationNumDay() {
                return eposActivationNumDay;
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

            public int getTposActivationNumDay() {
                return tposActivationNumDay;
            }

            public int getTposTotalNum() {
                return tposTotalNum;
            }
        }
    }
}
