/*
 * Models a reply holding a code, a message and a list of DataDTO records, each with a last
 * transaction time, a transaction time, a total amount and a total count. It has no mapping
 * annotations, so JSON binding depends on field and property names matching the keys.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GtransActionRecordModel {


    private int code;
    /**
     * data is null until it is set, so callers check it before iterating over the records.
     */
    private List<DataDTO> data;
    private String message;

    public int getCode(){
        return this.code;
    }

    public List<DataDTO> getData(){
        return this.data;
    }

    public String getMessage(){
        return this.message;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setData(List<DataDTO> data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public static class DataDTO{

        /**
         * Both times are held as Strings in whatever format the source sends, and nothing here
         * parses or orders them.
         */
        private String lastTransTime;
        private double totalTransAmount;
        private int totalTransNum;
        private String transTime;

        public String getLastTransTime(){
            return this.lastTransTime;
        }

        public double getTotalTransAmount(){
            return this.totalTransAmount;
        }

        public int getTotalTransNum(){
            return this.totalTransNum;
        }

        public String getTransTime(){
            return this.transTime;
        }

        public void setLastTransTime(String lastTransTime){
            this.lastTransTime = lastTransTime;
        }

        public void setTotalTransAmount(double totalTransAmount){
            this.totalTransAmount = totalTransAmount;
        }

        public void setTotalTransNum(int totalTransNum){
            this.totalTransNum = totalTransNum;
        }

        public void setTransTime(String transTime){
            this.transTime = transTime;
        }
    }
}
