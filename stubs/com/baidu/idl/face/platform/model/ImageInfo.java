// Stand-in for the Baidu face liveness SDK (not served): ImageInfo.
package com.baidu.idl.face.platform.model;

/** One image the detector kept, as Base64. */
public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) { this.base64 = base64; }

    public String getBase64() { return base64; }
}
