package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GDataActiveationPageModel implements Serializable {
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
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public static class RowsDTO implements Serializable {
            private String copartnerName;
            private String copartnerCode;
            private String copartnerPhone;
            private String headIcon;
            private String nickname;
            private int isDirectCopartner;
            private int eposActivationNum;
            private double eposActivationRate;
            private int eposLiveNum;
            private double eposLiveRate;
            private int tposActivationNum;
            private double tposActivationRate;
            private int tposLiveNum;
            private double tposLiveRate;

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

            public int getEposActivationNum() {
                return eposActivationNum;
            }

            public double getEposActivationRate() {
                return eposActivationRate;
            }

            public int getEposLiveNum() {
                return eposLiveNum;
            }

            public double getEposLiveRate() {
                return eposLiveRate;
            }

            public int getTposActivationNum() {
                return tposActivationNum;
            }

            public double getTposActivationRate() {
                return tposActivationRate;
            }

            public int getTposLiveNum() {
                return tposLiveNum;
            }

            public double getTposLiveRate() {
                return tposLiveRate;
            }
        }
    }
}
