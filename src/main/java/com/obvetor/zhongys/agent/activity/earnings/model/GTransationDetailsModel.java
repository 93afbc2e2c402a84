/*
 * Holds a status code, a message and a DataDTO that pairs a list of RowsDTO entries with an
 * Integer total. Each RowsDTO carries ids, serial numbers, a change amount, time and type, a funds
 * type with its text, an icon and remarks. Unlike the other models in this package, none of these
 * three classes implements Serializable. Writing one through Java object serialization therefore
 * throws NotSerializableException.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.util.List;

public class GTransationDetailsModel {

    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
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
         * rows and total are set independently and nothing ties them together, so the code gives
         * no guarantee that total equals rows.size(). The list reference is stored as given and
         * stays null until set.
         */
        private List<RowsDTO> rows;
        private Integer total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RowsDTO {

            private String capitalSn;
            /**
             * Boxed Double, so a missing amount is null rather than 0.0; summing these values
             * needs a null check on each row or unboxing throws.
             */
            private Double changeAmount;
            /**
             * Kept as a raw String with no parsing, so its format is whatever was set. Sorting by
             * it compares text, which matches time order only if the format happens to sort that
             * way.
             */
            private String changeTime;
            private Integer changeType;
            private String fundsType;
            /**
             * fundsType and fundsTypeTxt are two independent strings that the code never derives
             * from each other, so setting one leaves the other unchanged.
             */
            private String fundsTypeTxt;
            private String icon;
            private String id;
            private String remarks;
            private String sn;

            public String getCapitalSn() {
                return capitalSn;
            }

            public Double getChangeAmount() {
                return changeAmount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public Integer getChangeType() {
                return changeType;
            }

            public String getFundsType() {
                return fundsType;
            }

            public String getFundsTypeTxt() {
                return fundsTypeTxt;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getSn() {
                return sn;
            }

            public void setCapitalSn(String capitalSn) {
                this.capitalSn = capitalSn;
            }

            public void setChangeAmount(Double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setChangeType(Integer changeType) {
                this.changeType = changeType;
            }

            public void setFundsType(String fundsType) {
                this.fundsType = fundsType;
            }

            public void setFundsTypeTxt(String fundsTypeTxt) {
                this.fundsTypeTxt = fundsTypeTxt;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }
    }
}
