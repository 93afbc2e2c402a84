package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

public class GTransactionAnalysisListModel implements Serializable {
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
            private String copartnerId;
            private String copartnerName;
            private String copartnerCode;
            private String copartnerPhone;
            private String headIcon;
            private int isSubordinate;
            private String subordinateInfo;
            private double eposTotalTransAmount;
            private double eposAverageTransAmount;
            private double eposAverageTransCountAmount;
            private double eposAverageCardTransNum;
            private double tposTotalTransAmount;
            private double tposAverageTransAmount;
            private double tposAverageTransCountAmount;
            private double tposAverageCardTransNum;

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

            public int getIsSubordinate() {
                return isSubordinate;
            }

            public String getSubordinateInfo() {
                return subordinateInfo;
            }

            public double getEposTotalTransAmount() {
                return eposTotalTransAmount;
            }

            public double getEposAverageTransAmount() {
                return eposAverageTransAmount;
            }

            public double getEposAverageTransCountAmount() {
                return eposAverageTransCountAmount;
            }

            public double getEposAverageCardTransNum() {
                return eposAverageCardTransNum;
            }

            public double getTposTotalTransAmount() {
                return tposTotalTransAmount;
            }

            public double getTposAverageTransAmount() {
                return tposAverageTransAmount;
            }

            public double getTposAverageTransCountAmount() {
                return tposAverageTransCountAmount;
            }

            public double getTposAverageCardTransNum() {
                return tposAverageCardTransNum;
            }
        }
    }
}
