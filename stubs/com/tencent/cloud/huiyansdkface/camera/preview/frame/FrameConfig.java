// Stand-in for the Tencent face SDK (not served): FrameConfig.
package com.tencent.cloud.huiyansdkface.camera.preview.frame;

public class FrameConfig {
}
