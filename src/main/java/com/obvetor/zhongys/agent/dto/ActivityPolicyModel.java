/*
 * Mutable bean tree for one policy detail reply: code and message at the top, and under data two
 * name strings, four single sub-objects (activeAssessVO, fluxOrderVO, freezeOrderVO,
 * noActiveAssessVO) and a list of per-stage reach records. Nothing here computes or links values;
 * each nested object is an independent holder and may be null when its key is absent. Amounts mix
 * double and String types, so mixed arithmetic needs parsing into one numeric type. No class is
 * Serializable or annotated, so a Gson-style mapper binds keys to these exact field names.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class ActivityPolicyModel {
    /**
     * int code reads 0 when absent, same as an explicit 0.
     */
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
     * Callers chaining getters must null-check each sub-object, for example
     * getData().getFreezeOrderVO().getFreezeAmount() throws NullPointerException when
     * freezeOrderVO was not in the payload.
     */
    public static class DataDTO {
        private ActiveAssessVODTO activeAssessVO;
        private FluxOrderVODTO fluxOrderVO;
        private FreezeOrderVODTO freezeOrderVO;
        private NoActiveAssessVODTO noActiveAssessVO;
        /**
         * proceedsTemplateName and templateName are two separate strings; neither is copied into
         * or checked against the other.
         */
        private String proceedsTemplateName;
        /**
         * List keeps the order it was given; nothing sorts it by stageMark, and it is null when
         * the key is absent.
         */
        private List<ReachAssessVOListDTO> reachAssessVOList;
        private String templateName;

        public ActiveAssessVODTO getActiveAssessVO() {
            return activeAssessVO;
        }

        public FluxOrderVODTO getFluxOrderVO() {
            return fluxOrderVO;
        }

        public FreezeOrderVODTO getFreezeOrderVO() {
            return freezeOrderVO;
        }

        public NoActiveAssessVODTO getNoActiveAssessVO() {
            return noActiveAssessVO;
        }

        public String getProceedsTemplateName() {
            return proceedsTemplateName;
        }

        public List<ReachAssessVOListDTO> getReachAssessVOList() {
            return reachAssessVOList;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setActiveAssessVO(ActiveAssessVODTO activeAssessVO) {
            this.activeAssessVO = activeAssessVO;
        }

        public void setFluxOrderVO(FluxOrderVODTO fluxOrderVO) {
            this.fluxOrderVO = fluxOrderVO;
        }

        public void setFreezeOrderVO(FreezeOrderVODTO freezeOrderVO) {
            this.freezeOrderVO = freezeOrderVO;
        }

        public void setNoActiveAssessVO(NoActiveAssessVODTO noActiveAssessVO) {
            this.noActiveAssessVO = noActiveAssessVO;
        }

        public void setProceedsTemplateName(String proceedsTemplateName) {
            this.proceedsTemplateName = proceedsTemplateName;
        }

        public void setReachAssessVOList(List<ReachAssessVOListDTO> reachAssessVOList) {
            this.reachAssessVOList = reachAssessVOList;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        /**
         * One record per list entry, each with its own activity window, stage fields and amounts;
         * auth and unauth card amounts are stored side by side and no field is computed from the
         * others, so a machine total need not equal the sum of its parts.
         */
        public static class ReachAssessVOListDTO {
            private String activityEndTime;
            private String activityStartTime;
            /**
             * Amounts held as double are binary floating point, so 0.1 + 0.2 gives
             * 0.30000000000000004; compare or sum them with a tolerance or convert to BigDecimal.
             */
            private double authCardReachStandardAmount;
            private double authRemainAmount;
            private double machineAuthCardTransAmount;
            /**
             * machineTransAmount is a String while the card-split amounts are double, so comparing
             * them needs Double.parseDouble or BigDecimal first, for example "300.00" against
             * 120.0 plus 180.0.
             */
            private String machineTransAmount;
            private double machineUnauthCardTransAmount;
            /**
             * Status is a bare int whose values are not defined here; 0 is also what a missing key
             * yields.
             */
            private int reachStandardStatus;
            /**
             * remainAmount is a String, while authRemainAmount and unauthRemainAmount beside it
             * are double.
             */
            private String remainAmount;
            /**
             * remainDay is taken as sent and not recomputed from activityEndTime.
             */
            private int remainDay;
            /**
             * stageMark is an int and stageName a String; neither is checked for uniqueness across
             * the list.
             */
            private int stageMark;
            private String stageName;
            /**
             * stageReachStandardAmount is a String, unlike authCardReachStandardAmount and
             * unauthCardReachStandardAmount, which are double.
             */
            private String stageReachStandardAmount;
            /**
             * transCardAuth is a bare int; nothing here ties it to which of the auth or unauth
             * amounts applies.
             */
            private int transCardAuth;
            private double unauthCardReachStandardAmount;
            private double unauthRemainAmount;

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public double getAuthCardReachStandardAmount() {
                return authCardReachStandardAmount;
            }

            public double getAuthRemainAmount() {
                return authRemainAmount;
            }

            public double getMachineAuthCardTransAmount() {
                return machineAuthCardTransAmount;
            }

            public String getMachineTransAmount() {
                return machineTransAmount;
            }

            public double getMachineUnauthCardTransAmount() {
                return machineUnauthCardTransAmount;
            }

            public int getReachStandardStatus() {
                return reachStandardStatus;
            }

            public String getRemainAmount() {
                return remainAmount;
            }

            public int getRemainDay() {
                return remainDay;
            }

            public int getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public String getStageReachStandardAmount() {
                return stageReachStandardAmount;
            }

            public int getTransCardAuth() {
                return transCardAuth;
            }

            public double getUnauthCardReachStandardAmount() {
                return unauthCardReachStandardAmount;
            }

            public double getUnauthRemainAmount() {
                return unauthRemainAmount;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setAuthCardReachStandardAmount(double authCardReachStandardAmount) {
                this.authCardReachStandardAmount = authCardReachStandardAmount;
            }

            public void setAuthRemainAmount(double authRemainAmount) {
                this.authRemainAmount = authRemainAmount;
            }

            public void setMachineAuthCardTransAmount(double machineAuthCardTransAmount) {
                this.machineAuthCardTransAmount = machineAuthCardTransAmount;
            }

            public void setMachineTransAmount(String machineTransAmount) {
                this.machineTransAmount = machineTransAmount;
            }

            public void setMachineUnauthCardTransAmount(double machineUnauthCardTransAmount) {
                this.machineUnauthCardTransAmount = machineUnauthCardTransAmount;
            }

            public void setReachStandardStatus(int reachStandardStatus) {
                this.reachStandardStatus = reachStandardStatus;
            }

            public void setRemainAmount(String remainAmount) {
                this.remainAmount = remainAmount;
            }

            public void setRemainDay(int remainDay) {
                this.remainDay = remainDay;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStageReachStandardAmount(String stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }

            public void setTransCardAuth(int transCardAuth) {
                this.transCardAuth = transCardAuth;
            }

            public void setUnauthCardReachStandardAmount(double unauthCardReachStandardAmount) {
                this.unauthCardReachStandardAmount = unauthCardReachStandardAmount;
            }

            public void setUnauthRemainAmount(double unauthRemainAmount) {
                this.unauthRemainAmount = unauthRemainAmount;
            }
        }

        /**
         * Holder for noActiveAssessVO; its reachStandardTime and assessEndTime are unparsed
         * Strings, so no ordering between them is enforced.
         */
        public static class NoActiveAssessVODTO {
            private String assessEndTime;
            /**
             * dueDay is an int count as sent; a missing key gives 0, which reads the same as zero
             * days.
             */
            private int dueDay;
            private int reachStandardStatus;
            private String reachStandardTime;
            /**
             * Threshold as String; numeric comparison needs parsing, because as text "900" sorts
             * after "1000".
             */
            private String stageReachStandardAmount;

            public String getAssessEndTime() {
                return assessEndTime;
            }

            public int getDueDay() {
                return dueDay;
            }

            public int getReachStandardStatus() {
                return reachStandardStatus;
            }

            public String getReachStandardTime() {
                return reachStandardTime;
            }

            public String getStageReachStandardAmount() {
                return stageReachStandardAmount;
            }

            public void setAssessEndTime(String assessEndTime) {
                this.assessEndTime = assessEndTime;
            }

            public void setDueDay(int dueDay) {
                this.dueDay = dueDay;
            }

            public void setReachStandardStatus(int reachStandardStatus) {
                this.reachStandardStatus = reachStandardStatus;
            }

            public void setReachStandardTime(String reachStandardTime) {
                this.reachStandardTime = reachStandardTime;
            }

            public void setStageReachStandardAmount(String stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }
        }

        /**
         * Holder for freezeOrderVO: amount as double, status as int and time as an unparsed
         * String.
         */
        public static class FreezeOrderVODTO {
            /**
             * freezeAmount is double, so display and sums are subject to binary rounding; format
             * it with a fixed number of decimals before showing.
             */
            private double freezeAmount;
            /**
             * freezeStatus has no value set declared here; 0 stands for both an absent key and an
             * explicit 0.
             */
            private int freezeStatus;
            private String freezeTime;

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public int getFreezeStatus() {
                return freezeStatus;
            }

            public String getFreezeTime() {
                return freezeTime;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public void setFreezeStatus(int freezeStatus) {
                this.freezeStatus = freezeStatus;
            }

            public void setFreezeTime(String freezeTime) {
                this.freezeTime = freezeTime;
            }
        }

        /**
         * Holder for fluxOrderVO, laid out like FreezeOrderVODTO: a double amount, an int status
         * and a String time.
         */
        public static class FluxOrderVODTO {
            /**
             * deductionStatus values are not defined here; nothing links it to whether
             * deductionTime is set.
             */
            private int deductionStatus;
            private String deductionTime;
            /**
             * fluxAmount is double; nothing here rounds or bounds it.
             */
            private double fluxAmount;

            public int getDeductionStatus() {
                return deductionStatus;
            }

            public String getDeductionTime() {
                return deductionTime;
            }

            public double getFluxAmount() {
                return fluxAmount;
            }

            public void setDeductionStatus(int deductionStatus) {
                this.deductionStatus = deductionStatus;
            }

            public void setDeductionTime(String deductionTime) {
                this.deductionTime = deductionTime;
            }

            public void setFluxAmount(double fluxAmount) {
                this.fluxAmount = fluxAmount;
            }
        }

        /**
         * Holder for activeAssessVO: activation status, activation time, activity end time and a
         * day count, none derived from the others.
         */
        public static class ActiveAssessVODTO {
            private int activateStatus;
            private String activationTime;
            private String activityEndTime;
            /**
             * dueDay is as sent and is not recomputed from activityEndTime, so the two can
             * disagree.
             */
            private int dueDay;

            public int getActivateStatus() {
                return activateStatus;
            }

            public String getActivationTime() {
                return activationTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public int getDueDay() {
                return dueDay;
            }

            public void setActivateStatus(int activateStatus) {
                this.activateStatus = activateStatus;
            }

            public void setActivationTime(String activationTime) {
                this.activationTime = activationTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            /**
             * Stores any int, a negative value included; no setter in these classes validates.
             */
            public void setDueDay(int dueDay) {
                this.dueDay = dueDay;
            }
        }
    }
}
