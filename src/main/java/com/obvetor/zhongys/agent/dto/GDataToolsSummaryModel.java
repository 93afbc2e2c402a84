/*
 * Holds six machine counts for a summary, inside a code and message envelope: activations,
 * recalls, standard, outbound transfers, service-fee freezes and traffic-fee payments. The class
 * has only getters, so its fields are filled reflectively, and a missing count reads 0.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GDataToolsSummaryModel implements Serializable {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        /**
         * The counts are ints, so each is capped at 2,147,483,647, and a larger value from the
         * source would not fit.
         */
        private int machineActivateNum;
        private int machineRecallNum;
        private int machineStandardNum;
        private int outboundTransferNum;
        private int serviceFeeFreezeNum;
        private int trafficFeePayNum;

        public int getMachineActivateNum() {
            return machineActivateNum;
        }

        public int getMachineRecallNum() {
            return machineRecallNum;
        }

        public int getMachineStandardNum() {
            return machineStandardNum;
        }

        public int getOutboundTransferNum() {
            return outboundTransferNum;
        }

        public int getServiceFeeFreezeNum() {
            return serviceFeeFreezeNum;
        }

        public int getTrafficFeePayNum() {
            return trafficFeePayNum;
        }
    }
}
