package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GTransactionRecordChartModel implements Serializable {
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
    }
}
