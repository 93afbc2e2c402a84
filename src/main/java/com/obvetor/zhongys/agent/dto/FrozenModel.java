/*
 * Carries an audit id together with the proof images of an unfreeze application. Gson maps each
 * field to the JSON key in its @SerializedName, so renaming a Java field leaves the wire name
 * unchanged.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Proof images of an unfreeze application. */
public class FrozenModel {
    @SerializedName("auditId")
    private String auditId;
    @SerializedName("imgList")
    private List<ImgListDTO> imgList;

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public List<ImgListDTO> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgListDTO> imgList) {
        this.imgList = imgList;
    }

    /**
     * One image entry holding a type text and a url, both null when their key is absent from the
     * JSON.
     */
    public static class ImgListDTO {
        @SerializedName("type")
        private String type;
        @SerializedName("url")
        private String url;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
