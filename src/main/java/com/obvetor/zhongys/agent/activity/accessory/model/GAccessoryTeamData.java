/*
 * Holds a reply with an int status code, a message and a DataDTO of six int tallies: merchant and
 * recommend counts, plus a total and an active count for each of the epos and tpos groups. All
 * values are primitives, so a field that was never set reads as 0, and the accessors do no checks.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

public class GAccessoryTeamData {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }


    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(int code) {
        this.code = code;
    }


    public void setData(DataDTO data) {
        this.data = data;
    }


    public void setMessage(String message) {
        this.message = message;
    }



    public static class DataDTO {

        private int merchantNum;
        private int recommendNum;
        private int eposNum;
        /**
         * Stored independently of eposNum, and nothing here keeps the active count at or below the
         * total. A ratio such as 3 active of 10 gives 0.3 only after converting to double, because
         * 3/10 in int arithmetic is 0.
         */
        private int eposActiveNum;
        private int tposNum;
        private int tposActiveNum;

        public int getEposActiveNum() {
            return eposActiveNum;
        }

        public int getEposNum() {
            return eposNum;
        }

        public int getMerchantNum() {
            return merchantNum;
        }

        public int getRecommendNum() {
            return recommendNum;
        }

        public int getTposActiveNum() {
            return tposActiveNum;
        }

        public int getTposNum() {
            return tposNum;
        }

        public void setEposActiveNum(int eposActiveNum) {
            this.eposActiveNum = eposActiveNum;
        }

        public void setEposNum(int eposNum) {
            this.eposNum = eposNum;
        }

        public void setMerchantNum(int merchantNum) {
            this.merchantNum = merchantNum;
        }

        public void setRecommendNum(int recommendNum) {
            this.recommendNum = recommendNum;
        }

        public void setTposActiveNum(int tposActiveNum) {
            this.tposActiveNum = tposActiveNum;
        }

        public void setTposNum(int tposNum) {
            this.tposNum = tposNum;
        }
    }
}
