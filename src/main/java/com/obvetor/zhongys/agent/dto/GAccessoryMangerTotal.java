/*
 * Holds a JSON reply with the same code, data and message shape, where data carries just two int
 * counters, subordinateNum and directNum. fastjson binds them through their @JSONField keys, and
 * callers read them back through plain getters.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

public class GAccessoryMangerTotal {

    @JSONField(name =  "code")
    private int code;
    @JSONField(name =  "data")
    private DataDTO data;
    @JSONField(name =  "message")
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
     * Both counters are primitive ints, so an absent key leaves 0, and nothing here relates one
     * count to the other.
     */
    public static class DataDTO {
        @JSONField(name =  "subordinateNum")
        private int subordinateNum;
        @JSONField(name =  "directNum")
        private int directNum;

        public int getDirectNum() {
            return directNum;
        }

        public int getSubordinateNum() {
            return subordinateNum;
        }

        public void setDirectNum(int directNum) {
            this.directNum = directNum;
        }

        public void setSubordinateNum(int subordinateNum) {
            this.subordinateNum = subordinateNum;
        }
    }
}
