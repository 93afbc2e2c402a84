/*
 * Carries chart data in an envelope of int code, message and DataDTO. DataDTO holds two lists, one
 * of MachineEposTotalStaticCharVOSDTO points and one of MachineTposTotalStaticCharVOSDTO points.
 * Both point classes have the same three fields: num as a String, percentage as an int, and
 * subsectionDate as a String. They are still separate types, so a list of one cannot be assigned
 * to the other, and shared code has to handle each type.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GReachStandardToolsChartModel {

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

    public static class DataDTO {
        /**
         * Each list is null until set and independent of the other, so one can be filled while the
         * other is null or has a different length.
         */
        private List<MachineEposTotalStaticCharVOSDTO> machineEposTotalStaticCharVOS;
        private List<MachineTposTotalStaticCharVOSDTO> machineTposTotalStaticCharVOS;

        public List<MachineEposTotalStaticCharVOSDTO> getMachineEposTotalStaticCharVOS() {
            return machineEposTotalStaticCharVOS;
        }

        public List<MachineTposTotalStaticCharVOSDTO> getMachineTposTotalStaticCharVOS() {
            return machineTposTotalStaticCharVOS;
        }

        public void setMachineEposTotalStaticCharVOS(List<MachineEposTotalStaticCharVOSDTO> machineEposTotalStaticCharVOS) {
            this.machineEposTotalStaticCharVOS = machineEposTotalStaticCharVOS;
        }

        public void setMachineTposTotalStaticCharVOS(List<MachineTposTotalStaticCharVOSDTO> machineTposTotalStaticCharVOS) {
            this.machineTposTotalStaticCharVOS = machineTposTotalStaticCharVOS;
        }

        /**
         * num is a String, so numeric use needs parsing, and percentage is an int, so it holds
         * whole numbers only, e.g. 33 rather than 33.3.
         */
        public static class MachineEposTotalStaticCharVOSDTO {

            private String num;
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

        /**
         * Same layout as MachineEposTotalStaticCharVOSDTO, but a change to one does not carry
         * over, so both need editing together to stay aligned.
         */
        public static class MachineTposTotalStaticCharVOSDTO {

            private String num;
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
