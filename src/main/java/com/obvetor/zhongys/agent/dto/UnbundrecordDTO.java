/*
 * Holds one page of unbind records. The envelope's data gives the total over all pages and the
 * rows of this page, each with an SN code, a merchant name and an unbind time.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * A page of unbind records.
 */
public class UnbundrecordDTO{

  private int code;
  private String message;
  /**
   * Null when the reply has no data object.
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
     * Total across all pages, which can exceed rows.size(). An absent key means 0.
     */
    private int total;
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
      /**
       * Kept as the string the server sent, with no parsing here, so its format is whatever the
       * reply uses.
       */
      private String unbindTime;

      public String getSnCode(){
        return this.snCode;
      }

      public String getMerName(){
        return this.merName;
      }

      public String getUnbindTime(){
        return this.unbindTime;
      }

      public void setSnCode(String snCode){
        this.snCode = snCode;
      }

      public void setMerName(String merName){
        this.merName = merName;
      }

      public void setUnbindTime(String unbindTime){
        this.unbindTime = unbindTime;
      }

    }

  }

}
