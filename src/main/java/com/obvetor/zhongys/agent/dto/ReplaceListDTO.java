/*
 * Holds a paged response envelope: a code, a message and a DataDTO with a total and a list of
 * RowsDTO bank card records. Each row can carry one nested SettleFrontDTO of nearly the same
 * shape. The typed nesting stops there, because SettleFrontDTO declares its own settleFront as
 * Object, so any deeper record is held only as an untyped value. No field has a mapping
 * annotation, so JSON keys must match field names as written. No class here implements
 * Serializable, so unlike ReplaceDTO these objects cannot go through Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * The envelope gets only Java's defaults: 0 for code and null for data and message.
 */
public class ReplaceListDTO {

    private int code;
    private DataDTO data;
    private String message;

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

    /**
     * total and rows are held separately, so a caller that pages must not assume rows.size()
     * equals total. With total 30 and ten rows, getTotal returns 30 and getRows().size() returns
     * 10.
     */
    public static class DataDTO {

        private int total;
        /**
         * rows stays null until it is set or filled, so iterating over it needs a null check
         * first.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * RowsDTO differs from the ReplaceDTO row. It has no id field and adds nature,
         * takeEffectTime and settleFront. It types bankCity, bankCode, bankFilial, bankProvince
         * and mobile as Object, while copartnerName, copartnerRecommendCode and serialNo are
         * String here.
         */
        public static class RowsDTO {

            private String bankCardImg;
            private String bankCardNo;
            /**
             * bankCity, bankCode, bankFilial and bankProvince are Object, so code reading them
             * must test the runtime type first. A cast to String fails with ClassCastException if
             * a number or a map is held.
             */
            private Object bankCity;
            private Object bankCode;
            private Object bankFilial;
            private String bankName;
            private Object bankProvince;
            private String cardHolderName;
            private String copartnerId;
            private String copartnerName;
            private String copartnerRecommendCode;
            private String createTime;
            private String idCardNo;
            /**
             * mobile is Object here, so a caller comparing or formatting it has to convert it
             * first, for example with String.valueOf. Note that String.valueOf turns null into the
             * text null.
             */
            private Object mobile;
            /**
             * nature is an int code with no range check, and a missing value reads as 0.
             */
            private int nature;
            private String oldId;
            private String serialNo;
            /**
             * settleFront is typed SettleFrontDTO, giving one typed nested record. It is null when
             * absent, so a chain such as getSettleFront().getBankCardNo() needs a null check.
             */
            private SettleFrontDTO settleFront;
            /**
             * status is an int code stored without a range check, and it defaults to 0.
             */
            private int status;
            private Object statusMsg;
            /**
             * takeEffectTime, like createTime and updateTime, is a String, so no date parsing or
             * time zone handling happens here.
             */
            private String takeEffectTime;
            private String updateTime;

            public String getBankCardImg() {
                return bankCardImg;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public Object getBankCity() {
                return bankCity;
            }

            public Object getBankCode() {
                return bankCode;
            }

            public Object getBankFilial() {
                return bankFilial;
            }

            public String getBankName() {
                return bankName;
            }

            public Object getBankProvince() {
                return bankProvince;
            }

            public String getCardHolderName() {
                return cardHolderName;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerRecommendCode() {
                return copartnerRecommendCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public Object getMobile() {
                return mobile;
            }

            public int getNature() {
                return nature;
            }

            public String getOldId() {
                return oldId;
            }

            public String getSerialNo() {
                return serialNo;
            }

            /**
             * Returns the stored nested reference, not a copy, so edits made through it change
             * this row's record.
             */
            public SettleFrontDTO getSettleFront() {
                return settleFront;
            }

            public int getStatus() {
                return status;
            }

            public Object getStatusMsg() {
                return statusMsg;
            }

            public String getTakeEffectTime() {
                return takeEffectTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters store their argument without checks, so a row can hold any mix of null and
             * set fields.
             */
            public void setBankCardImg(String bankCardImg) {
                this.bankCardImg = bankCardImg;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public void setBankCity(Object bankCity) {
                this.bankCity = bankCity;
            }

            public void setBankCode(Object bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankFilial(Object bankFilial) {
                this.bankFilial = bankFilial;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankProvince(Object bankProvince) {
                this.bankProvince = bankProvince;
            }

            public void setCardHolderName(String cardHolderName) {
                this.cardHolderName = cardHolderName;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCopartnerRecommendCode(String copartnerRecommendCode) {
                this.copartnerRecommendCode = copartnerRecommendCode;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public void setMobile(Object mobile) {
                this.mobile = mobile;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public void setOldId(String oldId) {
                this.oldId = oldId;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            /**
             * setSettleFront keeps the passed record by reference, so later changes to that
             * SettleFrontDTO show through this row.
             */
            public void setSettleFront(SettleFrontDTO settleFront) {
                this.settleFront = settleFront;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(Object statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setTakeEffectTime(String takeEffectTime) {
                this.takeEffectTime = takeEffectTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * SettleFrontDTO repeats the RowsDTO fields, but types oldId and settleFront as
             * Object. A value nested below this level is held only as Object, so reading its
             * fields needs a runtime type test and a cast.
             */
            public static class SettleFrontDTO {

                private String bankCardImg;
                private String bankCardNo;
                private Object bankCity;
                private Object bankCode;
                private Object bankFilial;
                private String bankName;
                private Object bankProvince;
                private String cardHolderName;
                private String copartnerId;
                private String copartnerName;
                private String copartnerRecommendCode;
                private String createTime;
                private String idCardNo;
                private Object mobile;
                private int nature;
                /**
                 * oldId is Object here but String in RowsDTO, so copying it from a SettleFrontDTO
                 * into a RowsDTO needs a cast or a conversion.
                 */
                private Object oldId;
                private String serialNo;
                /**
                 * settleFront at this level is Object, and the typed chain of records ends here.
                 */
                private Object settleFront;
                private int status;
                private Object statusMsg;
                private String takeEffectTime;
                private String updateTime;

                public String getBankCardImg() {
                    return bankCardImg;
                }

                public String getBankCardNo() {
                    return bankCardNo;
                }

                public Object getBankCity() {
                    return bankCity;
                }

                public Object getBankCode() {
                    return bankCode;
                }

                public Object getBankFilial() {
                    return bankFilial;
                }

                public String getBankName() {
                    return bankName;
                }

                public Object getBankProvince() {
                    return bankProvince;
                }

                public String getCardHolderName() {
                    return cardHolderName;
                }

                public String getCopartnerId() {
                    return copartnerId;
                }

                public String getCopartnerName() {
                    return copartnerName;
                }

                public String getCopartnerRecommendCode() {
                    return copartnerRecommendCode;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getIdCardNo() {
                    return idCardNo;
                }

                public Object getMobile() {
                    return mobile;
                }

                public int getNature() {
                    return nature;
                }

                public Object getOldId() {
                    return oldId;
                }

                public String getSerialNo() {
                    return serialNo;
                }

                /**
                 * Returns the untyped nested value, which may be null, so callers must check its
                 * runtime type before use.
                 */
                public Object getSettleFront() {
                    return settleFront;
                }

                public int getStatus() {
                    return status;
                }

                public Object getStatusMsg() {
                    return statusMsg;
                }

                public String getTakeEffectTime() {
                    return takeEffectTime;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setBankCardImg(String bankCardImg) {
                    this.bankCardImg = bankCardImg;
                }

                public void setBankCardNo(String bankCardNo) {
                    this.bankCardNo = bankCardNo;
                }

                public void setBankCity(Object bankCity) {
                    this.bankCity = bankCity;
                }

                public void setBankCode(Object bankCode) {
                    this.bankCode = bankCode;
                }

                public void setBankFilial(Object bankFilial) {
                    this.bankFilial = bankFilial;
                }

                public void setBankName(String bankName) {
                    this.bankName = bankName;
                }

                public void setBankProvince(Object bankProvince) {
                    this.bankProvince = bankProvince;
                }

                public void setCardHolderName(String cardHolderName) {
                    this.cardHolderName = cardHolderName;
                }

                public void setCopartnerId(String copartnerId) {
                    this.copartnerId = copartnerId;
                }

                public void setCopartnerName(String copartnerName) {
                    this.copartnerName = copartnerName;
                }

                public void setCopartnerRecommendCode(String copartnerRecommendCode) {
                    this.copartnerRecommendCode = copartnerRecommendCode;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setIdCardNo(String idCardNo) {
                    this.idCardNo = idCardNo;
                }

                public void setMobile(Object mobile) {
                    this.mobile = mobile;
                }

                public void setNature(int nature) {
                    this.nature = nature;
                }

                public void setOldId(Object oldId) {
                    this.oldId = oldId;
                }

                public void setSerialNo(String serialNo) {
                    this.serialNo = serialNo;
                }

                public void setSettleFront(Object settleFront) {
                    this.settleFront = settleFront;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStatusMsg(Object statusMsg) {
                    this.statusMsg = statusMsg;
                }

                public void setTakeEffectTime(String takeEffectTime) {
                    this.takeEffectTime = takeEffectTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
