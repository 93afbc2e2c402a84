/*
 * Gathers one uploaded image's location and recognised fields in a single object. Each kind of
 * document fills only its own subset and leaves the rest at their defaults. Unset strings stay
 * null and bankCardType stays 0. The licence fields sit in a nested object that is null unless
 * set.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * An uploaded image: its url and resource id, and what was read from it (id card: name, number, dates; bank card:
 * number, type, bank, which the screens read back from its JSON as UpdateBankModel; business licence).
 */
public class UploadImageBean{

  private String imgUrl;
  private String resourceId;
  private String name;
  private String num;
  /**
   * Both dates are plain strings with no parsing here, so their format is whatever was stored.
   */
  private String issueDate;
  private String loseDate;
  /**
   * Stays null until setBusLicenseOcrDiscernVO is called or JSON fills it. Check it before calling
   * its getters, which would otherwise throw NullPointerException.
   */
  private BusLicenseOcrDiscernVO busLicenseOcrDiscernVO;
  /**
   * Held as given; this class does no decoding or masking of the number.
   */
  private String bankCardNumber;
  /**
   * An int code with no named values here, so an unset bean reads 0.
   */
  private int bankCardType;
  private String bankName;

  public String getImgUrl(){
    return this.imgUrl;
  }

  public String getResourceId(){
    return this.resourceId;
  }

  public String getName(){
    return this.name;
  }

  public String getNum(){
    return this.num;
  }

  public String getIssueDate(){
    return this.issueDate;
  }

  public String getLoseDate(){
    return this.loseDate;
  }

  public BusLicenseOcrDiscernVO getBusLicenseOcrDiscernVO(){
    return this.busLicenseOcrDiscernVO;
  }

  public String getBankCardNumber(){
    return this.bankCardNumber;
  }

  public int getBankCardType(){
    return this.bankCardType;
  }

  public String getBankName(){
    return this.bankName;
  }

  public void setBankCardNumber(String bankCardNumber){
    this.bankCardNumber = bankCardNumber;
  }

  public void setBankCardType(int bankCardType){
    this.bankCardType = bankCardType;
  }

  public void setBankName(String bankName){
    this.bankName = bankName;
  }

  public void setImgUrl(String imgUrl){
    this.imgUrl = imgUrl;
  }

  public void setResourceId(String resourceId){
    this.resourceId = resourceId;
  }

  public void setName(String name){
    this.name = name;
  }

  public void setNum(String num){
    this.num = num;
  }

  public void setIssueDate(String issueDate){
    this.issueDate = issueDate;
  }

  public void setLoseDate(String loseDate){
    this.loseDate = loseDate;
  }

  public void setBusLicenseOcrDiscernVO(BusLicenseOcrDiscernVO busLicenseOcrDiscernVO){
    this.busLicenseOcrDiscernVO = busLicenseOcrDiscernVO;
  }

  /**
   * Nested, so the licence fields arrive as one JSON object under busLicenseOcrDiscernVO rather
   * than beside the other fields.
   */
  public static class BusLicenseOcrDiscernVO{

    private String unitName;
    private String legalPerson;
    private String socialCreditCode;
    /**
     * dateIncorporation and termValidity are strings that stay unparsed, so any date or term
     * wording passes through unchanged.
     */
    private String dateIncorporation;
    private String termValidity;

    public String getUnitName(){
      return this.unitName;
    }

    public String getLegalPerson(){
      return this.legalPerson;
    }

    public String getSocialCreditCode(){
      return this.socialCreditCode;
    }

    public String getDateIncorporation(){
      return this.dateIncorporation;
    }

    public String getTermValidity(){
      return this.termValidity;
    }

    public void setUnitName(String unitName){
      this.unitName = unitName;
    }

    public void setLegalPerson(String legalPerson){
      this.legalPerson = legalPerson;
    }

    public void setSocialCreditCode(String socialCreditCode){
      this.socialCreditCode = socialCreditCode;
    }

    public void setDateIncorporation(String dateIncorporation){
      this.dateIncorporation = dateIncorporation;
    }

    public void setTermValidity(String termValidity){
      this.termValidity = termValidity;
    }

  }
}
