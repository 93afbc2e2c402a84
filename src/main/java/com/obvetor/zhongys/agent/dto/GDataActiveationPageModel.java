package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GDataActiveationPageModel implements Serializable {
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
        private List<RowsDTO> rows;
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /** A partner's activation row: the same fields as the 机具活跃 tab's rows (the row layouts are one). */
        public static class RowsDTO extends GDataActivePageModel2.DataDTO.RowsDTO implements Serializable {
        }
    }
}
