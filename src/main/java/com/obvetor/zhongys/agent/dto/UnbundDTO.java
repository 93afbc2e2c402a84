/*
 * Holds one page of bound machines in a code/message/data envelope. The data part carries the
 * overall total and the current page's rows. Each row names a machine by SN code, its merchant,
 * its proceeds template and a type number.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * A page of bound machines that can be unbound.
 */
public class UnbundDTO{

  private int code;
  private String message;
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
     * Count across all pages, not just this page. A missing key reads 0.
     */
    private int total;
    /**
     * Null when the reply has no rows key.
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

      private String snCode;
      private String merName;
      private String proceedsTemplate;
      /**
       * A plain int with no named values here. A reply without it reads 0, which cannot be told
       * apart from a 0 the server sent.
       */
      private int type;

      public String getSnCode(){
        return this.snCode;
      }

      public String getMerName(){
        return this.merName;
      }

      public String getProceedsTemplate(){
        return this.proceedsTemplate;
      }

      public int getType(){
        return this.type;
      }

      public void setSnCode(String snCode){
        this.snCode = snCode;
      }

      public void setMerName(String merName){
        this.merName = merName;
      }

      public void setProceedsTemplate(String proceedsTemplate){
        this.proceedsTemplate = proceedsTemplate;
      }

      public void setType(int type){
        this.type = type;
      }

    }

  }

}
