/*
 * A response envelope with an int code, a message and one data object of seventeen fields about a
 * device record, where only productType is numeric and the rest are strings. Plain getters and
 * setters store the values without conversion or checks, and, unlike the Serializable models
 * beside it, neither class implements Serializable.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

/**
 * A machine and its merchant application: product and machine type, agreements to sign, report status.
 */
public class DataModel{

  /**
   * Stays 0 until setCode runs, so a missing code and a code of 0 look the same to a reader.
   */
  private int code;
  /**
   * Null until setData runs, so callers must check it before reading any device field.
   */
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
   * Static, so a DataDTO can be created and filled without an outer DataModel instance.
   */
  public static class DataDTO{

    private String snCode;
    private String createTime;
    /**
     * An int rather than a string, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int productType;
    private String machineType;
    private String machineUrl;
    private String dmCode;
    private String commissary;
    private String accountNum;
    private String cupsMerchantName;
    private String businessAddress;
    private String content;
    /**
     * The agreement and authorisation values are held as strings; any flag meaning must be parsed
     * by whoever reads them, since no conversion happens here.
     */
    private String faceAgree;
    private String doubleRecordAgree;
    private String doubleRecordAuth;
    /**
     * Both URL fields are plain strings; nothing here checks that they are well formed.
     */
    private String livingCardInfoUrl;
    /**
     * Report status is free text with no enumeration or validation, and rptResultMsg beside it is
     * likewise stored exactly as set.
     */
    private String merchRptStatus;
    private String rptResultMsg;

    public String getSnCode(){
      return this.snCode;
    }

    public int getProductType(){
      return this.productType;
    }

    public String getMachineType(){
      return this.machineType;
    }

    public String getMachineUrl(){
      return this.machineUrl;
    }

    public String getDmCode(){
      return this.dmCode;
    }

    public String getCommissary(){
      return this.commissary;
    }

    public String getAccountNum(){
      return this.accountNum;
    }

    public String getCupsMerchantName(){
      return this.cupsMerchantName;
    }

    public String getBusinessAddress(){
      return this.businessAddress;
    }

    public String getContent(){
      return this.content;
    }

    public String getFaceAgree(){
      return this.faceAgree;
    }

    public String getDoubleRecordAgree(){
      return this.doubleRecordAgree;
    }

    public String getDoubleRecordAuth(){
      return this.doubleRecordAuth;
    }

    public String getLivingCardInfoUrl(){
      return this.livingCardInfoUrl;
    }

    public String getMerchRptStatus(){
      return this.merchRptStatus;
    }

    public String getRptResultMsg(){
      return this.rptResultMsg;
    }

    public String getCreateTime(){
      return this.createTime;
    }

    public void setSnCode(String snCode){
      this.snCode = snCode;
    }

    public void setProductType(int productType){
      this.productType = productType;
    }

    public void setMachineType(String machineType){
      this.machineType = machineType;
    }

    public void setMachineUrl(String machineUrl){
      this.machineUrl = machineUrl;
    }

    public void setDmCode(String dmCode){
      this.dmCode = dmCode;
    }

    public void setCommissary(String commissary){
      this.commissary = commissary;
    }

    public void setAccountNum(String accountNum){
      this.accountNum = accountNum;
    }

    public void setCupsMerchantName(String cupsMerchantName){
      this.cupsMerchantName = cupsMerchantName;
    }

    public void setBusinessAddress(String businessAddress){
      this.businessAddress = businessAddress;
    }

    public void setContent(String content){
      this.content = content;
    }

    public void setFaceAgree(String faceAgree){
      this.faceAgree = faceAgree;
    }

    public void setDoubleRecordAgree(String doubleRecordAgree){
      this.doubleRecordAgree = doubleRecordAgree;
    }

    public void setDoubleRecordAuth(String doubleRecordAuth){
      this.doubleRecordAuth = doubleRecordAuth;
    }

    public void setLivingCardInfoUrl(String livingCardInfoUrl){
      this.livingCardInfoUrl = livingCardInfoUrl;
    }

    public void setMerchRptStatus(String merchRptStatus){
      this.merchRptStatus = merchRptStatus;
    }

    public void setRptResultMsg(String rptResultMsg){
      this.rptResultMsg = rptResultMsg;
    }

  }
}
