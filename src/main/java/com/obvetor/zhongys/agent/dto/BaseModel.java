package com.obvetor.zhongys.agent.dto;

/**
 * A reply whose data is one string (a signature, a token).
 */
public class BaseModel{

  private int code;
  private String data;
  private String message;

  public int getCode(){
    return this.code;
  }

  public String getData(){
    return this.data;
  }

  public String getMessage(){
    return this.message;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setData(String data){
    this.data = data;
  }

  public void setMessage(String message){
    this.message = message;
  }
}
