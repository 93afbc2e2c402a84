/*
 * Callback for preview frames, with start and stop notifications.
 */
package capture;

public interface FrameCallback {
  void onFrame(PreviewFrame frame);

  void onStart();

  void onStop();
}
