/*
 * Holds one page of template replacement records: the envelope wraps a total count and the rows of
 * the current page.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * A page of template replacement records.
 */
public class ToolsReplaceDTO{

  private int code;
  private String message;
  /**
   * Null when the reply carries no data object, so getData().getTotal() would then throw.
   */
  private DataDTO data;

  public int getCode(){
    return this.code;
  }

  public String getMessage(){
    return this.message;
  }

  public DataDTO getData(){
    return this.data;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setMessage(String message){
    this.message = message;
  }

  public void setData(DataDTO data){
    this.data = data;
  }

  public static class DataDTO{

    /**
     * The count across all pages, which can exceed rows.size(). A missing key reads 0.
     */
    private int total;
    /**
     * Holds only the current page's records. It is null if the reply has no rows key.
     */
    private List<RowsDTO> rows;

    public int getTotal(){
      return this.total;
    }

    public List<RowsDTO> getRows(){
      return this.rows;
    }

    public void setTotal(int total){
      this.total = total;
    }

    public void setRows(List<RowsDTO> rows){
      this.rows = rows;
    }

    public static class RowsDTO{

      /**
       * Record id as text, paired with the template's name.
       */
      private String id;
      private String templateName;

      public String getId(){
        return this.id;
      }

      public String getTemplateName(){
        return this.templateName;
      }

      public void setId(String id){
        this.id = id;
      }

      public void setTemplateName(String templateName){
        this.templateName = templateName;
      }

    }

  }

}
