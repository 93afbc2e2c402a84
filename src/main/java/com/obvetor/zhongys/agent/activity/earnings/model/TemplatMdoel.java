package com.obvetor.zhongys.agent.activity.earnings.model;

/**
 * A template choice (id and name) in a template picker.
 */
public class TemplatMdoel{

  private String id;
  private String name;
  private boolean check;

  public String getId(){
    return this.id;
  }

  public String getName(){
    return this.name;
  }

  public boolean isCheck(){
    return this.check;
  }

  public void setId(String id){
    this.id = id;
  }

  public void setName(String name){
    this.name = name;
  }

  public void setCheck(boolean check){
    this.check = check;
  }

}
