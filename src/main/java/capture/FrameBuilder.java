/*
 * Collects frame geometry (width, height, stride, rotation) together with a source and a config
 * through chained setters, each of which returns this builder, and hands the values back through
 * matching getters.
 */
package capture;

import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameConfig;
import com.tencent.cloud.huiyansdkface.camera.preview.frame.FrameSource;

public class FrameBuilder {
  /**
   * Unset int fields stay 0 and unset references stay null; no setter checks its argument, so any
   * range check falls to whoever reads these values.
   */
  private int height;
  private int rotation;
  private FrameSource source;
  private int stride;
  private int width;
  private FrameConfig config;

  public FrameBuilder() {
  }

  public FrameConfig getConfig() {
    return this.config;
  }

  public FrameBuilder setStride(int stride) {
    this.stride = stride;
    return this;
  }

  public FrameBuilder setConfig(FrameConfig config) {
    this.config = config;
    return this;
  }

  public FrameBuilder setSource(FrameSource source) {
    this.source = source;
    return this;
  }

  public FrameSource getSource() {
    return this.source;
  }

  public FrameBuilder setWidth(int width) {
    this.width = width;
    return this;
  }

  public int getStride() {
    return this.stride;
  }

  public FrameBuilder setHeight(int height) {
    this.height = height;
    return this;
  }

  public int getWidth() {
    return this.width;
  }

  public FrameBuilder setRotation(int rotation) {
    this.rotation = rotation;
    return this;
  }

  public int getHeight() {
    return this.height;
  }

  public int getRotation() {
    return this.rotation;
  }
}
