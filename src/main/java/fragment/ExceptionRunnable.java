/*
 * On the main thread, calls stopWill, drops the fragment's willTask reference, hides loading and
 * exits with the native error, stopping the will flow before the fragment exits.
 */
package fragment;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import face.WillManager;

class ExceptionRunnable implements Runnable {
  final WillListener listener;
  final WbFaceInnerError error;

  ExceptionRunnable(WillListener listener, WbFaceInnerError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    WillManager.getInstance().stopWill(this.listener.fragment.getChildFragmentManager());
    if (this.listener.fragment.willTask != null) {
      this.listener.fragment.willTask = null;
    }

    this.listener.fragment.hideLoading();
    this.listener.fragment.exitWithError(this.error);
  }
}
