package com.obvetor.zhongys.agent.dto;

/**
 * A reply whose data is one number (a machine total).
 */
public class BaseData{

  private int code;
  private String message;
  private int data;

  public int getCode(){
    return this.code;
  }

  public String getMessage(){
    return this.message;
  }

  public int getData(){
    return this.data;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setMessage(String message){
    this.message = message;
  }

  public void setData(int data){
    this.data = data;
  }

}
