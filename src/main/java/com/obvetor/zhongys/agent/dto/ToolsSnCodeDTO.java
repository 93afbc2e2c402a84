/*
 * Holds a reply that lists serial-number ranges, each with a start and an end SN code.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * SN code ranges of the agent's machines.
 */
public class ToolsSnCodeDTO{

  private int code;
  private String message;
  private List<DataDTO> data;

  public int getCode(){
    return this.code;
  }

  public String getMessage(){
    return this.message;
  }

  public List<DataDTO> getData(){
    return this.data;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setMessage(String message){
    this.message = message;
  }

  public void setData(List<DataDTO> data){
    this.data = data;
  }

  /**
   * Only the entries are Serializable, not the envelope, so a single range can go through Java
   * serialization but the whole reply cannot.
   */
  public static class DataDTO implements Serializable{

    /**
     * Both bounds are strings and nothing here parses them, so leading zeros and their exact form
     * stay as sent.
     */
    private String startSnCode;
    private String endSnCode;

    public String getStartSnCode(){
      return this.startSnCode;
    }

    public String getEndSnCode(){
      return this.endSnCode;
    }

    public void setStartSnCode(String startSnCode){
      this.startSnCode = startSnCode;
    }

    public void setEndSnCode(String endSnCode){
      this.endSnCode = endSnCode;
    }

  }

}
