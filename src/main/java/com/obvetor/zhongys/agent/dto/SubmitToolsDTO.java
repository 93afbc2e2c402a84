/*
 * Carries a reply's status code, message and a plain string payload.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * The reply to a template replacement.
 */
public class SubmitToolsDTO{

  private int code;
  private String message;
  /**
   * A missing data key leaves this null, just as a missing code leaves 0.
   */
  private String data;

  public int getCode(){
    return this.code;
  }

  public String getMessage(){
    return this.message;
  }

  public String getData(){
    return this.data;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setMessage(String message){
    this.message = message;
  }

  public void setData(String data){
    this.data = data;
  }

}
