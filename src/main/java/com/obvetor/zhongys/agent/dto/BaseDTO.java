/*
 * Holds a reply envelope whose data carries two strings, accountNum and commissary, and two int
 * counters. Nothing binds these fields to reply keys except their names, so a name-based mapper
 * would stop filling any field that is renamed.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * A reply with the merchant checks: legal person, repeated or silent merchant.
 */
public class BaseDTO{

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

  public static class DataDTO{

    private String accountNum;
    private String commissary;
    /**
     * repeatMerchant and silenceMerchant are primitive ints, so an absent value reads as 0, the
     * same as a real zero.
     */
    private int repeatMerchant;
    private int silenceMerchant;

    public String getAccountNum(){
      return this.accountNum;
    }

    public String getCommissary(){
      return this.commissary;
    }

    public int getRepeatMerchant(){
      return this.repeatMerchant;
    }

    public int getSilenceMerchant(){
      return this.silenceMerchant;
    }

    public void setAccountNum(String accountNum){
      this.accountNum = accountNum;
    }

    public void setCommissary(String commissary){
      this.commissary = commissary;
    }

    public void setRepeatMerchant(int repeatMerchant){
      this.repeatMerchant = repeatMerchant;
    }

    public void setSilenceMerchant(int silenceMerchant){
      this.silenceMerchant = silenceMerchant;
    }

  }
}
