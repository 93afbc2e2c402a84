/*
 * Holds a list of per-template counts: each DataDTO pairs a proceeds template id and name with an
 * int num. No annotations bind the fields, so any mapping to reply keys depends on the field names
 * as written.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * Machine counts per proceeds (policy) template, for the overview assessment lists.
 */
public class DposSnDTO{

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
     * num is a primitive int and reads 0 when unset, so a template with no count looks the same as
     * one whose count is zero.
     */
    private int num;
    private String proceedsTemplateId;
    private String proceedsTemplateName;

    public int getNum(){
      return this.num;
    }

    public String getProceedsTemplateId(){
      return this.proceedsTemplateId;
    }

    public String getProceedsTemplateName(){
      return this.proceedsTemplateName;
    }

    public void setNum(int num){
      this.num = num;
    }

    public void setProceedsTemplateId(String proceedsTemplateId){
      this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateName(String proceedsTemplateName){
      this.proceedsTemplateName = proceedsTemplateName;
    }

  }

}
