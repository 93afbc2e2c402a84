/*
 * Holds one terminal's rate settings: a general rate set, a VIP rate set, a dmCode, a serial
 * number and a synRate flag. The two nested beans are separate holders. The VIP bean repeats only
 * the accountRate, creditRate and debitRate names of the general bean, and nothing links values
 * between them. Every rate is kept as a String, so no numeric parsing or rounding happens here;
 * conversion is left to callers.
 */
package com.obvetor.zhongys.agent.dto;

public class MerTerminalDTO {

    /**
     * This is null until set, so check it before reading individual rates, and do the same for
     * vipRate.
     */
    private GeneralRateBean generalRate;
    private VipRateBean vipRate;
    /**
     * A String with the same name and type as dmCode in MachineMerupdateFvDto, so a value can be
     * copied between the two without conversion.
     */
    private String dmCode;
    private String sn;
    /**
     * A primitive boolean, so it reads false until setSynRate(true) is called. Its getter follows
     * the isX form.
     */
    private boolean synRate;

    public GeneralRateBean getGeneralRate() {
        return generalRate;
    }

    public void setGeneralRate(GeneralRateBean generalRate) {
        this.generalRate = generalRate;
    }

    public VipRateBean getVipRate() {
        return vipRate;
    }

    public void setVipRate(VipRateBean vipRate) {
        this.vipRate = vipRate;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isSynRate() {
        return synRate;
    }

    public void setSynRate(boolean synRate) {
        this.synRate = synRate;
    }

    /**
     * Holds eight rate Strings. Keeping them as text preserves exactly what was entered or
     * received, for example "0.60" keeps its trailing zero, which a double would drop.
     */
    public static class GeneralRateBean {

        private String accountRate;
        private String creditRate;
        private String debitRate;
        private String discountAccountRate;
        private String discountCreditRate;
        private String weChatRate;
        private String yunRate;
        private String zfbRate;

        public String getAccountRate() {
            return accountRate;
        }

        public void setAccountRate(String accountRate) {
            this.accountRate = accountRate;
        }

        public String getCreditRate() {
            return creditRate;
        }

        public void setCreditRate(String creditRate) {
            this.creditRate = creditRate;
        }

        public String getDebitRate() {
            return debitRate;
        }

        public void setDebitRate(String debitRate) {
            this.debitRate = debitRate;
        }

        public String getDiscountAccountRate() {
            return discountAccountRate;
        }

        public void setDiscountAccountRate(String discountAccountRate) {
            this.discountAccountRate = discountAccountRate;
        }

        public String getDiscountCreditRate() {
            return discountCreditRate;
        }

        public void setDiscountCreditRate(String discountCreditRate) {
            this.discountCreditRate = discountCreditRate;
        }

        public String getWeChatRate() {
            return weChatRate;
        }

        public void setWeChatRate(String weChatRate) {
            this.weChatRate = weChatRate;
        }

        public String getYunRate() {
            return yunRate;
        }

        public void setYunRate(String yunRate) {
            this.yunRate = yunRate;
        }

        public String getZfbRate() {
            return zfbRate;
        }

        public void setZfbRate(String zfbRate) {
            this.zfbRate = zfbRate;
        }
    }

    /**
     * Holds only three rate Strings, a subset of GeneralRateBean's names. It is a distinct type,
     * so one bean cannot be assigned where the other is expected.
     */
    public static class VipRateBean {

        private String accountRate;
        private String creditRate;
        private String debitRate;

        public String getAccountRate() {
            return accountRate;
        }

        public void setAccountRate(String accountRate) {
            this.accountRate = accountRate;
        }

        public String getCreditRate() {
            return creditRate;
        }

        public void setCreditRate(String creditRate) {
            this.creditRate = creditRate;
        }

        public String getDebitRate() {
            return debitRate;
        }

        public void setDebitRate(String debitRate) {
            this.debitRate = debitRate;
        }
    }
}
