/*
 * Wraps a code and a message around a DataDTO that keeps two separate lists, one of
 * MachineEposTotalStaticCharVOSDTO and one of MachineTposTotalStaticCharVOSDTO. The two element
 * classes have the same fields (dateStr, machineStaticNum, machineType) and the same accessors,
 * but they are distinct types. A list of one type cannot be assigned to the other's field, so code
 * that reads both lists must handle each type on its own. All accessors store and return values
 * unchanged.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GFlowChargeToolsChartModel {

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
         * Both list fields are null until set; each setter keeps the passed list reference rather
         * than copying it.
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
         * Static nested, so entries can be built without a DataDTO instance.
         */
        public static class MachineEposTotalStaticCharVOSDTO {

            private String dateStr;
            /**
             * Primitive ints default to 0, so an entry whose count was never set reads 0 rather
             * than missing.
             */
            private int machineStaticNum;
            /**
             * Stored as given; nothing here checks that it matches the list the entry sits in.
             */
            private int machineType;

            public String getDateStr() {
                return dateStr;
            }

            public int getMachineStaticNum() {
                return machineStaticNum;
            }

            public int getMachineType() {
                return machineType;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setMachineStaticNum(int machineStaticNum) {
                this.machineStaticNum = machineStaticNum;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }
        }

        /**
         * Field for field the same as MachineEposTotalStaticCharVOSDTO, but a change to one
         * class's fields is not carried over to the other.
         */
        public static class MachineTposTotalStaticCharVOSDTO {

            private String dateStr;
            private int machineStaticNum;
            private int machineType;

            public String getDateStr() {
                return dateStr;
            }

            public int getMachineStaticNum() {
                return machineStaticNum;
            }

            public int getMachineType() {
                return machineType;
            }

            public void setDateStr(String dateStr) {
                this.dateStr = dateStr;
            }

            public void setMachineStaticNum(int machineStaticNum) {
                this.machineStaticNum = machineStaticNum;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }
        }
    }
}
