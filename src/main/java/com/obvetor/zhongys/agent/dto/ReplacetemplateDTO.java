/*
 * Holds the templates a machine can be switched to. Each row has a template id, its display name,
 * the machine type and a check flag. All four fields have setters, so a row can be changed after
 * parsing.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Templates a machine can be switched to.
 */
public class ReplacetemplateDTO{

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

    private String proceedsTemplateId;
    private String proceedsTemplateIdName;
    /**
     * Kept as text on each row, so one list can mix templates of different machine types.
     */
    private String machineType;
    /**
     * Defaults to false, so every row starts unchecked unless the reply sets the key. setCheck
     * changes the flag in place on the row object, which anyone holding the list also sees.
     */
    private boolean check;

    public String getProceedsTemplateId(){
      return this.proceedsTemplateId;
    }

    public String getProceedsTemplateIdName(){
      return this.proceedsTemplateIdName;
    }

    public String getMachineType(){
      return this.machineType;
    }

    public boolean isCheck(){
      return this.check;
    }

    public void setProceedsTemplateId(String proceedsTemplateId){
      this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateIdName(String proceedsTemplateIdName){
      this.proceedsTemplateIdName = proceedsTemplateIdName;
    }

    public void setMachineType(String machineType){
      this.machineType = machineType;
    }

    public void setCheck(boolean check){
      this.check = check;
    }

  }

}
