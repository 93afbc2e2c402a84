/*
 * Holds a paged list reply: an Integer code, a message and a DataBean with an Integer total and a
 * list of RowsBean records. Each record carries account identity, recommend and superior codes,
 * certification and status values, identity-card and bank details, and a platform level. Every
 * nested level declares Serializable. Boxed Integer fields can be null and many row fields are
 * typed Object, so callers must check for null and test the runtime type before use.
 * getRecommendCode is the single getter that replaces null; all other accessors return the stored
 * value unchanged.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GAcessoryListModel implements Serializable {

    /**
     * Boxed, so a code that was never set is null; an expression such as code == 0 unboxes it and
     * throws NullPointerException in that case, whereas Integer.valueOf(0).equals(code) simply
     * returns false.
     */
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable{

        /**
         * Nothing ties this to rows.size(), and it can be null, so unboxing it into an int needs a
         * null check first.
         */
        private Integer total;
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable{

            private String idCardNo;
            /**
             * Typed Object, as are the other bank, card-holder and card-image fields below, so the
             * held value could be a String, a number, some other object or null; a caller must use
             * instanceof before casting, or a ClassCastException follows.
             */
            private Object bankAddress;
            private Object bankCardNo;
            private String account;
            private Object bankFilial;
            private String directCode;
            private String nickname;
            private String recommendCode;
            private Integer certifyStatus;
            /**
             * Paired with superiorName; both are plain strings returned as stored, with no null
             * substitution, unlike recommendCode.
             */
            private String superiorRecommendCode;
            private Object idCardFront;
            private Object cardHolderName;
            private Object bankCode;
            private String realName;
            private String id;
            private String superiorName;
            /**
             * Boxed like certifyStatus and platformLevel, so null is possible, and unboxing it
             * into an int throws NullPointerException.
             */
            private Integer status;
            private String createTime;
            private Object idCardHand;
            private Object bankName;
            private Object idCardBack;
            /**
             * A free string; nothing here restricts it to a set of values.
             */
            private String copartnerTag;
            private Object bankCardFront;
            private Integer platformLevel;
            /**
             * Declared Object, as is merCount, so arithmetic on either requires an instanceof
             * Number check and a call such as intValue().
             */
            private Object recommendCount;
            private Object chain;
            private String directName;
            private Object merCount;

            public String getIdCardNo() {
                return idCardNo;
            }

            public Object getBankAddress() {
                return bankAddress;
            }

            public Object getBankCardNo() {
                return bankCardNo;
            }

            public String getAccount() {
                return account;
            }

            public Object getBankFilial() {
                return bankFilial;
            }

            public String getDirectCode() {
                return directCode;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * Turns a null field into an empty string. For example, a row whose recommendCode was
             * never set returns "", so callers can use length() or equals without a null check;
             * setRecommendCode(null) still stores null, and only this getter hides it.
             */
            public String getRecommendCode() {
                return recommendCode == null ? "" : recommendCode;
            }

            public Integer getCertifyStatus() {
                return certifyStatus;
            }

            public String getSuperiorRecommendCode() {
                return superiorRecommendCode;
            }

            public Object getIdCardFront() {
                return idCardFront;
            }

            public Object getCardHolderName() {
                return cardHolderName;
            }

            public Object getBankCode() {
                return bankCode;
            }

            public String getRealName() {
                return realName;
            }

            public String getId() {
                return id;
            }

            public String getSuperiorName() {
                return superiorName;
            }

            public Integer getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getIdCardHand() {
                return idCardHand;
            }

            public Object getBankName() {
                return bankName;
            }

            public Object getIdCardBack() {
                return idCardBack;
            }

            public String getCopartnerTag() {
                return copartnerTag;
            }

            public Object getBankCardFront() {
                return bankCardFront;
            }

            public Integer getPlatformLevel() {
                return platformLevel;
            }

            public Object getRecommendCount() {
                return recommendCount;
            }

            public Object getChain() {
                return chain;
            }

            public String getDirectName() {
                return directName;
            }

            public Object getMerCount() {
                return merCount;
            }

            /**
             * Setters store values unchanged, with no trimming, format check or copy.
             */
            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public void setBankAddress(Object bankAddress) {
                this.bankAddress = bankAddress;
            }

            public void setBankCardNo(Object bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setBankFilial(Object bankFilial) {
                this.bankFilial = bankFilial;
            }

            public void setDirectCode(String directCode) {
                this.directCode = directCode;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }

            public void setCertifyStatus(Integer certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public void setSuperiorRecommendCode(String superiorRecommendCode) {
                this.superiorRecommendCode = superiorRecommendCode;
            }

            public void setIdCardFront(Object idCardFront) {
                this.idCardFront = idCardFront;
            }

            public void setCardHolderName(Object cardHolderName) {
                this.cardHolderName = cardHolderName;
            }

            public void setBankCode(Object bankCode) {
                this.bankCode = bankCode;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSuperiorName(String superiorName) {
                this.superiorName = superiorName;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIdCardHand(Object idCardHand) {
                this.idCardHand = idCardHand;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public void setIdCardBack(Object idCardBack) {
                this.idCardBack = idCardBack;
            }

            public void setCopartnerTag(String copartnerTag) {
                this.copartnerTag = copartnerTag;
            }

            public void setBankCardFront(Object bankCardFront) {
                this.bankCardFront = bankCardFront;
            }

            public void setPlatformLevel(Integer platformLevel) {
                this.platformLevel = platformLevel;
            }

            public void setRecommendCount(Object recommendCount) {
                this.recommendCount = recommendCount;
            }

            public void setChain(Object chain) {
                this.chain = chain;
            }

            public void setDirectName(String directName) {
                this.directName = directName;
            }

            public void setMerCount(Object merCount) {
                this.merCount = merCount;
            }
        }
    }
}
