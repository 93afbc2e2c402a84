/*
 * Holds a reply that lists machine models, each an id paired with a machine-type string.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Machine models an agent can apply for.
 */
public class ToolsDTO{

  private int code;
  private String message;
  /**
   * Null when the reply omits data, so check it before iterating. An empty JSON array gives an
   * empty list instead.
   */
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

  public static class DataDTO{

    /**
     * Kept as a string, so ids are compared as text.
     */
    private String id;
    private String machineType;

    public String getId(){
      return this.id;
    }

    public String getMachineType(){
      return this.machineType;
    }

    public void setId(String id){
      this.id = id;
    }

    public void setMachineType(String machineType){
      this.machineType = machineType;
    }

  }

}
