/*
 * Holds a reply with two parallel lists, eposList and tposList, each entry giving a num, a
 * percentage and a subsectionDate. EposListDTO and TposListDTO have the same fields but are
 * distinct classes, so a List of one cannot be passed where the other is expected. Any handling
 * shared by the two lists has to be written for each type or go through the getters. None of these
 * classes implements Serializable.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.util.List;

public class GTranChantModel {


    /**
     * code : 0
     * data : {"eposList":[{"num":"213","percentage":123,"subsectionDate":"12"}],"tposList":[{"num":"213","percentage":123,"subsectionDate":"12"}]}
     * message : 成功
     */
    private int code;
    private DataDTO data;
    private String message;

    /**
     * The code is a primitive int, so a reply without it reads as 0, the same value the sample
     * uses for success. Check the message or data to tell those two cases apart.
     */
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
        /**
         * Either list is null when its key is missing from the reply. Check before iterating.
         */
        private List<EposListDTO> eposList;
        private List<TposListDTO> tposList;

        public List<EposListDTO> getEposList() {
            return eposList;
        }

        public List<TposListDTO> getTposList() {
            return tposList;
        }

        public void setEposList(List<EposListDTO> eposList) {
            this.eposList = eposList;
        }

        public void setTposList(List<TposListDTO> tposList) {
            this.tposList = tposList;
        }

        public static class TposListDTO {
            /**
             * num : 213
             * percentage : 123
             * subsectionDate : 12
             */
            private String num;
            /**
             * percentage is a primitive int, and a missing key reads as 0. Nothing here caps it at
             * 100; the sample holds 123.
             */
            private int percentage;
            /**
             * subsectionDate and num are strings ("12" and "213" in the sample). Numeric use needs
             * parsing, which throws NumberFormatException on text that is not a number.
             */
            private String subsectionDate;

            public String getNum() {
                return num;
            }

            public int getPercentage() {
                return percentage;
            }

            public String getSubsectionDate() {
                return subsectionDate;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPercentage(int percentage) {
                this.percentage = percentage;
            }

            public void setSubsectionDate(String subsectionDate) {
                this.subsectionDate = subsectionDate;
            }
        }

        public static class EposListDTO {
            /**
             * num : 213
             * percentage : 123
             * subsectionDate : 12
             */
            private String num;
            /**
             * These fields have the same types, defaults and parsing needs as the fields of
             * TposListDTO.
             */
            private int percentage;
            private String subsectionDate;

            public String getNum() {
                return num;
            }

            public int getPercentage() {
                return percentage;
            }

            public String getSubsectionDate() {
                return subsectionDate;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPercentage(int percentage) {
                this.percentage = percentage;
            }

            public void setSubsectionDate(String subsectionDate) {
                this.subsectionDate = subsectionDate;
            }
        }
    }
}
