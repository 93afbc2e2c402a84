/*
 * Models a paged response: an envelope with code, data and message, where data holds a list of
 * rows plus a total, and each row owns its own list of config entries. None of the classes carry
 * Gson annotations or implement Serializable, so if they are read with Gson's defaults, the JSON
 * keys must match the field names exactly. The three nested classes are static plain beans with no
 * logic.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class ColonelDTO {

    /**
     * A missing code reads as 0 because the field is a primitive.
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
     * Static nested, so a DataDTO can be created without an outer ColonelDTO instance.
     */
    public static class DataDTO {
        private List<RowsDTO> rows;

        /**
         * total is stored apart from rows and can differ from rows.size(), for instance when rows
         * holds one page; nothing here checks that the two agree.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO {

            private String commander;
            private String id;
            private int machineType;
            /**
             * In a row, monthSettleStatus is an int, while the config entries hold a field with
             * the same name typed Object.
             */
            private int monthSettleStatus;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            /**
             * configs is null when it is not supplied, so check it before iterating.
             */
            private List<ConfigsDTO> configs;

            public String getCommander() {
                return commander;
            }

            public List<ConfigsDTO> getConfigs() {
                return configs;
            }

            public String getId() {
                return id;
            }

            public int getMachineType() {
                return machineType;
            }

            public int getMonthSettleStatus() {
                return monthSettleStatus;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public void setCommander(String commander) {
                this.commander = commander;
            }

            public void setConfigs(List<ConfigsDTO> configs) {
                this.configs = configs;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMonthSettleStatus(int monthSettleStatus) {
                this.monthSettleStatus = monthSettleStatus;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public static class ConfigsDTO {

                private int awardType;
                private String cost;
                private int isTax;
                /**
                 * Typed Object, so its runtime type depends on how it was filled, and reading it
                 * needs an instanceof check or a cast. It is independent of the row's int field
                 * with the same name.
                 */
                private Object monthSettleStatus;
                /**
                 * taxPoint is a double kept alongside the int isTax, and the class never applies
                 * one to the other.
                 */
                private double taxPoint;

                public int getAwardType() {
                    return awardType;
                }

                public String getCost() {
                    return cost;
                }

                public int getIsTax() {
                    return isTax;
                }

                public Object getMonthSettleStatus() {
                    return monthSettleStatus;
                }

                public double getTaxPoint() {
                    return taxPoint;
                }

                public void setAwardType(int awardType) {
                    this.awardType = awardType;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }

                public void setIsTax(int isTax) {
                    this.isTax = isTax;
                }

                public void setMonthSettleStatus(Object monthSettleStatus) {
                    this.monthSettleStatus = monthSettleStatus;
                }

                public void setTaxPoint(double taxPoint) {
                    this.taxPoint = taxPoint;
                }
            }
        }
    }
}
