// Stand-in for the Tencent face SDK (not served): FrameSource.
package com.tencent.cloud.huiyansdkface.camera.preview.frame;

public class FrameSource {
}
