/*
 * Moves will callbacks onto the main thread: each one logs, then posts a runnable that carries
 * this listener, so the runnable can reach both the fragment and the params. A native exception
 * exits, a finish stores the token and sign, and a restart request offers a retry dialog whose
 * title comes from params.
 */
package fragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import face.WillCallback;
import logging.AppLogger;
import params.WillParams;
import app.thread.ThreadUtils;

class WillListener implements WillCallback {
  final FaceRecordFragment fragment;
  final WillParams params;

  WillListener(FaceRecordFragment fragment, WillParams params) {
    this.fragment = fragment;
    this.params = params;
  }

  @Override
  public void onNativeException(final WbFaceInnerError error) {
    AppLogger.debug(FaceRecordFragment.TAG,  "will onNativeException:" + error.desc);
    ThreadUtils.runOnMainThread(new ExceptionRunnable(this, error));
  }

  @Override
  public void onFinished(final String willToken, final String willSign) {
    AppLogger.debug(FaceRecordFragment.TAG,  "will finished!");
    ThreadUtils.runOnMainThread(new FinishedRunnable(this, willToken, willSign));
  }

  @Override
  public void onRestart(final WbFaceInnerError error) {
    AppLogger.debug(FaceRecordFragment.TAG,  "will onRestart");
    ThreadUtils.runOnMainThread(new RestartRunnable(this, error));
  }
}
