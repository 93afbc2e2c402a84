/*
 * Holds the immutable thresholds of one face-quality level, built by QualityConfig.init. A single
 * occlusion value serves all seven face-part getters, and a single angle serves pitch, yaw and
 * roll.
 */
package quality;

/**
 * Face quality thresholds of one strictness level: blur, brightness range, how much of each face
 * part may be covered, and the head angles.
 */
public class QualityParams {
  private final float blurness;
  private final float brightness;
  private final float brightnessMax;
  private final float occlusion;
  private final int headAngle;

  /**
   * Package-private, so only classes in the quality package can create it, and QualityConfig is
   * the one shown doing so.
   */
  QualityParams(float blurness, float brightness, float brightnessMax, float occlusion, int headAngle) {
    this.blurness = blurness;
    this.brightness = brightness;
    this.brightnessMax = brightnessMax;
    this.occlusion = occlusion;
    this.headAngle = headAngle;
  }

  public float getBlurness() { return blurness; }
  public float getBrightness() { return brightness; }
  public float getBrightnessMax() { return brightnessMax; }
  /**
   * The seven occlusion getters all return the same field, so every face part is held to one
   * limit, e.g. 0.5 at level 0.
   */
  public float getOcclusionLeftEye() { return occlusion; }
  public float getOcclusionRightEye() { return occlusion; }
  public float getOcclusionNose() { return occlusion; }
  public float getOcclusionMouth() { return occlusion; }
  public float getOcclusionLeftContour() { return occlusion; }
  public float getOcclusionRightContour() { return occlusion; }
  public float getOcclusionChin() { return occlusion; }
  /**
   * Pitch, yaw and roll share headAngle: 20 at level 0, 30 at level 1 and 15 at level 2.
   */
  public int getHeadPitch() { return headAngle; }
  public int getHeadYaw() { return headAngle; }
  public int getHeadRoll() { return headAngle; }
}
