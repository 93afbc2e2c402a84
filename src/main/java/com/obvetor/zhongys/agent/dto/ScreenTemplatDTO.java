/*
 * Holds fee templates, each an id and a name. There are no setters, so the fields only get values
 * from reflective parsing.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Fee templates offered as a filter.
 */
public class ScreenTemplatDTO {
    private int code;
    private List<DataDTO> data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public List<DataDTO> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public static class DataDTO {
        private String id;
        private String templateName;

        public String getId() {
            return this.id;
        }

        public String getTemplateName() {
            return this.templateName;
        }
    }
}
