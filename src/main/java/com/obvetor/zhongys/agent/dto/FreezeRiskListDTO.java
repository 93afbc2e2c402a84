/*
 * Maps one page of risk-frozen records: the envelope's data holds a total and a list of rows, each
 * with a serial number, an sn field, remarks, creation and thawing times, a frozen amount and a
 * state name. Keys are bound by SerializedName. Only the row type implements Serializable, so a
 * single row can be written with Java serialization while the page and envelope types cannot.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** Risk-frozen amounts, one page. */
public class FreezeRiskListDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * total is a separate number from rows.size(). It is kept as sent, and nothing here checks
         * that the two agree; a reply with total 45 and 20 rows stores both values unchanged.
         */
        @SerializedName("total")
        private int total;
        @SerializedName("rows")
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO implements Serializable {
            @SerializedName("serialNo")
            private String serialNo;
            @SerializedName("sn")
            private String sn;
            @SerializedName("remarks")
            private String remarks;
            /**
             * Both times are kept as the raw strings the reply sends. Nothing here parses them, so
             * sorting or date math must parse them first.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("thawingTime")
            private String thawingTime;
            /**
             * A double that is 0.0 when absent and carries binary rounding, so format it for
             * display.
             */
            @SerializedName("freezeAmount")
            private double freezeAmount;
            /**
             * The state arrives as display text, not as a code, so any logic keyed on it depends
             * on the exact wording.
             */
            @SerializedName("frozenStateName")
            private String frozenStateName;

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getThawingTime() {
                return thawingTime;
            }

            public void setThawingTime(String thawingTime) {
                this.thawingTime = thawingTime;
            }

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public String getFrozenStateName() {
                return frozenStateName;
            }

            public void setFrozenStateName(String frozenStateName) {
                this.frozenStateName = frozenStateName;
            }
        }
    }
}
