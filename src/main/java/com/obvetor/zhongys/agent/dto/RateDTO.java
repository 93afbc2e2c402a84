/*
 * Holds a list of rate templates, each an id and a name, inside a reply with a code and a message.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Rate templates to filter machines by.
 */
public class RateDTO{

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

  public static class DataDTO{

    /**
     * The id stays a String even when its value is numeric. It therefore compares as text, and
     * leading zeros are kept.
     */
    private String id;
    private String name;

    public String getId(){
      return this.id;
    }

    public String getName(){
      return this.name;
    }

    public void setId(String id){
      this.id = id;
    }

    public void setName(String name){
      this.name = name;
    }

  }

}
