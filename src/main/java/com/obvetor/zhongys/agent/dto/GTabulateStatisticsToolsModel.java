/*
 * Holds a response whose data is a list of dated entries, each pairing two nested count blocks,
 * one of type MachineEposTotalStaticVODTO and one of type MachineTposTotalStaticVODTO. The two
 * nested types declare the same ten fields with the same names and types but share no supertype,
 * so code that reads both must repeat each access for each type. A caller checks getCode, then for
 * each entry of getData() reads getDateStr() and the two block getters, either of which may return
 * null. No class carries annotations or logic, so every value is exactly what the mapper or a
 * setter stored.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GTabulateStatisticsToolsModel {

    private int code;
    private String message;
    /**
     * Null when the key is absent; each element is one dated entry.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * dateStr appears on this entry and again inside each nested block; the three are set
     * independently, and nothing here keeps them equal.
     */
    public static class DataDTO {

        private String dateStr;
        /**
         * Either block is null when its key is absent, so
         * getMachineEposTotalStaticVO().getMachineActivateNum() needs a null check on the block
         * first.
         */
        private MachineEposTotalStaticVODTO machineEposTotalStaticVO;
        private MachineTposTotalStaticVODTO machineTposTotalStaticVO;

        public String getDateStr() {
            return dateStr;
        }

        public MachineEposTotalStaticVODTO getMachineEposTotalStaticVO() {
            return machineEposTotalStaticVO;
        }

        public MachineTposTotalStaticVODTO getMachineTposTotalStaticVO() {
            return machineTposTotalStaticVO;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public void setMachineEposTotalStaticVO(MachineEposTotalStaticVODTO machineEposTotalStaticVO) {
            this.machineEposTotalStaticVO = machineEposTotalStaticVO;
        }

        public void setMachineTposTotalStaticVO(MachineTposTotalStaticVODTO machineTposTotalStaticVO) {
            this.machineTposTotalStaticVO = machineTposTotalStaticVO;
        }

        /**
         * Counts come in pairs such as machineActivateNum and machineActivateToNum. Each is a
         * separate int, no relation between them is enforced, and both read 0 when missing.
         */
        public static class MachineEposTotalStaticVODTO {

            private String dateStr;
            /**
             * Every count is an int, so it holds at most 2147483647.
             */
            private int machineActivateNum;
            private int machineActivateToNum;
            private int machineStandardNum;
            private int machineStandardToNum;
            /**
             * A bare int; nothing here checks it against which of the two block fields holds this
             * object.
             */
            private int machineType;
            private int serviceFeeFreezeNum;
            private int serviceFeeFreezeToNum;
            private int trafficFeePayNum;
            private int trafficFeePayToNum;

            public String getDateStr() {
                return dateStr;
            }

            public int getMachineActivateNum() {
                return machineActivateNum;
            }

            public int getMachineActivateToNum() {
                return machineActivateToNum;
            }

            public int getMachineStandardNum() {
                return machineStandardNum;
            }

            public int getMachineStandardToNum() {
                return machineStandardToNum;
            }

            public int getMachineType() {
                return machineType;
            }

            public int getServiceFeeFreezeNum() {
                return serviceFeeFreezeNum;
            }

            public int getServiceFeeFreezeToNum() {
                return serviceFeeFreezeToNum;
            }

            public int getTrafficFeePayNum() {
                return trafficFeePayNum;
            }

            public int getTrafficFeePayToNum() {
                return trafficFeePayToNum;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setMachineActivateNum(int machineActivateNum) {
                this.machineActivateNum = machineActivateNum;
            }

            public void setMachineActivateToNum(int machineActivateToNum) {
                this.machineActivateToNum = machineActivateToNum;
            }

            public void setMachineStandardNum(int machineStandardNum) {
                this.machineStandardNum = machineStandardNum;
            }

            public void setMachineStandardToNum(int machineStandardToNum) {
                this.machineStandardToNum = machineStandardToNum;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setServiceFeeFreezeNum(int serviceFeeFreezeNum) {
                this.serviceFeeFreezeNum = serviceFeeFreezeNum;
            }

            public void setServiceFeeFreezeToNum(int serviceFeeFreezeToNum) {
                this.serviceFeeFreezeToNum = serviceFeeFreezeToNum;
            }

            public void setTrafficFeePayNum(int trafficFeePayNum) {
                this.trafficFeePayNum = trafficFeePayNum;
            }

            public void setTrafficFeePayToNum(int trafficFeePayToNum) {
                this.trafficFeePayToNum = trafficFeePayToNum;
            }
        }

        /**
         * Mirrors MachineEposTotalStaticVODTO field for field, so a field added to or renamed in
         * one type has to be changed in the other for both blocks to be read the same way.
         */
        public static class MachineTposTotalStaticVODTO {

            private String dateStr;
            private int machineActivateNum;
            private int machineActivateToNum;
            private int machineStandardNum;
            private int machineStandardToNum;
            /**
             * As in the other block, machineType is a plain int with no constants, and a missing
             * key reads as 0.
             */
            private int machineType;
            private int serviceFeeFreezeNum;
            private int serviceFeeFreezeToNum;
            private int trafficFeePayNum;
            private int trafficFeePayToNum;

            public String getDateStr() {
                return dateStr;
            }

            public int getMachineActivateNum() {
                return machineActivateNum;
            }

            public int getMachineActivateToNum() {
                return machineActivateToNum;
            }

            public int getMachineStandardNum() {
                return machineStandardNum;
            }

            public int getMachineStandardToNum() {
                return machineStandardToNum;
            }

            public int getMachineType() {
                return machineType;
            }

            public int getServiceFeeFreezeNum() {
                return serviceFeeFreezeNum;
            }

            public int getServiceFeeFreezeToNum() {
                return serviceFeeFreezeToNum;
            }

            public int getTrafficFeePayNum() {
                return trafficFeePayNum;
            }

            public int getTrafficFeePayToNum() {
                return trafficFeePayToNum;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setMachineActivateNum(int machineActivateNum) {
                this.machineActivateNum = machineActivateNum;
            }

            public void setMachineActivateToNum(int machineActivateToNum) {
                this.machineActivateToNum = machineActivateToNum;
            }

            public void setMachineStandardNum(int machineStandardNum) {
                this.machineStandardNum = machineStandardNum;
            }

            public void setMachineStandardToNum(int machineStandardToNum) {
                this.machineStandardToNum = machineStandardToNum;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setServiceFeeFreezeNum(int serviceFeeFreezeNum) {
                this.serviceFeeFreezeNum = serviceFeeFreezeNum;
            }

            public void setServiceFeeFreezeToNum(int serviceFeeFreezeToNum) {
                this.serviceFeeFreezeToNum = serviceFeeFreezeToNum;
            }

            public void setTrafficFeePayNum(int trafficFeePayNum) {
                this.trafficFeePayNum = trafficFeePayNum;
            }

            public void setTrafficFeePayToNum(int trafficFeePayToNum) {
                this.trafficFeePayToNum = trafficFeePayToNum;
            }
        }
    }
}
