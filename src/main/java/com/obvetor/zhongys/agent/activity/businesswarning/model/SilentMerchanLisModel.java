/*
 * Mutable bean with four String fields and an int day, each read and written through a plain
 * getter and setter that stores or returns the value with no checks or conversion; it implements
 * Serializable so a record can go through Java serialization.
 */
package com.obvetor.zhongys.agent.activity.businesswarning.model;

import java.io.Serializable;

public class SilentMerchanLisModel implements Serializable {

    private String lastTime;
    private String merchanName;
    private String phone;
    private String time;
    /**
     * A primitive, so a record whose day was never set reads 0, while the unset String fields read
     * null.
     */
    private  int day;

    public int getDay() {
        return day;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getMerchanName() {
        return merchanName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public  void setDay(int day){
        this.day=day;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setMerchanName(String merchanName) {
        this.merchanName = merchanName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
