package capture;

import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameConfig;
import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameSource;

/**
 * A camera preview frame as FrameCallback receives it: the frame data with the settings of the
 * builder that described it.
 */
public class PreviewFrame extends Frame {
  private final FrameBuilder builder;

  public PreviewFrame(FrameBuilder builder, byte[] data) {
    super(builder.getSource(), data, builder.getWidth(), builder.getHeight(), builder.getConfig());
    this.builder = builder;
  }

  public int getWidth() {
    return this.builder.getWidth();
  }

  public int getHeight() {
    return this.builder.getHeight();
  }

  public int getRotation() {
    return this.builder.getRotation();
  }
}
