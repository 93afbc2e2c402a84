/*
 * Holds a face-query reply whose data names two stored files by id, one image and one video.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * Reply of the face query: the ids of the face image and of the recorded video.
 */
public class SindModel{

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

    /**
     * Only the ids are kept, not file contents. Either id can be null if the reply left it out, so
     * each needs its own check.
     */
    private String imageFileId;
    private String videoFileId;

    public String getImageFileId(){
      return this.imageFileId;
    }

    public String getVideoFileId(){
      return this.videoFileId;
    }

    public void setImageFileId(String imageFileId){
      this.imageFileId = imageFileId;
    }

    public void setVideoFileId(String videoFileId){
      this.videoFileId = videoFileId;
    }
  }
}
