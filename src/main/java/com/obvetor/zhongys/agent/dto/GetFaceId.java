package com.obvetor.zhongys.agent.dto;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

/**
 * Request of the face id: the order, the signature from the sign token, the source photo (or
 * name and id number) and the will question the SDK reads out.
 */
public class GetFaceId {

  public static class GetFaceIdParam {
    public String orderNo;
    public String appId;
    public String version;
    public String userId;
    public String nonce;
    public String sign;
    public String sourcePhotoType;
    public String sourcePhotoStr;
    public String name;
    public String idNo;
    public String liveService;
    public String willType;
    public String speed;
    public String willLanguage;
    public WbFaceWillContent[] willContentList;
  }
}
