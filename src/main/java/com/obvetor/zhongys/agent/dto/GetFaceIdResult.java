/*
 * Models a reply with a code, a message and a DataDTO of strings plus one boolean, using plain
 * getters and setters with no mapping annotations, so any JSON binding relies on field and
 * property names matching the keys.
 */
package com.obvetor.zhongys.agent.dto;

public class GetFaceIdResult{

  private int code;
  private DataDTO data;
  private String message;

  public int getCode(){
    return this.code;
  }

  public DataDTO getData(){
    return this.data;
  }

  public String getMessage(){
    return this.message;
  }

  public void setCode(int code){
    this.code = code;
  }

  public void setData(DataDTO data){
    this.data = data;
  }

  public void setMessage(String message){
    this.message = message;
  }

  /**
   * A missing key leaves its String field null, while success falls back to false.
   */
  public static class DataDTO{

    private String bizSeqNo;
    private String faceId;
    private String optimalDomain;
    private String orderNo;
    private String oriCode;
    /**
     * success is a separate flag from the outer code, and the class does not check that the two
     * agree.
     */
    private boolean success;
    private String transactionTime;

    public String getBizSeqNo(){
      return this.bizSeqNo;
    }

    public String getFaceId(){
      return this.faceId;
    }

    public String getOptimalDomain(){
      return this.optimalDomain;
    }

    public String getOrderNo(){
      return this.orderNo;
    }

    public String getOriCode(){
      return this.oriCode;
    }

    public String getTransactionTime(){
      return this.transactionTime;
    }

    /**
     * The getter is named isSuccess, so bean-style tools see the property as "success".
     */
    public boolean isSuccess(){
      return this.success;
    }

    public void setBizSeqNo(String bizSeqNo){
      this.bizSeqNo = bizSeqNo;
    }

    public void setFaceId(String faceId){
      this.faceId = faceId;
    }

    public void setOptimalDomain(String optimalDomain){
      this.optimalDomain = optimalDomain;
    }

    public void setOrderNo(String orderNo){
      this.orderNo = orderNo;
    }

    public void setOriCode(String oriCode){
      this.oriCode = oriCode;
    }

    public void setSuccess(boolean success){
      this.success = success;
    }

    public void setTransactionTime(String transactionTime){
      this.transactionTime = transactionTime;
    }
  }
}
