/*
 * Holds a preview frame's source and byte buffer, keeping only those two of the constructor's
 * arguments; the buffer is shared with the caller until copyData swaps in a private clone.
 */
package capture;

import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameConfig;
import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameSource;

public class Frame {
  private FrameSource source;
  private byte[] data;

  public Frame(FrameSource frameSource, byte[] input, int width, int height, FrameConfig config) {
    this.source = frameSource;
    this.data = input;
  }

  public void copyData() {
    this.data = this.data.clone();
  }

  public byte[] getData() {
    return this.data;
  }
}
