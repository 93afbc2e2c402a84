/*
 * On the main thread, tears down the current will attempt and asks the user whether to try again.
 * It runs only while the activity exists and is not finishing: it clears willTask, calls stopWill,
 * hides loading, resets the UI and sets state 9, then dismisses any loading or error dialog so the
 * restart dialog is the only one left. The restart dialog is built once and cached on the
 * fragment, and its buttons go to RestartDialogListener.
 */
package fragment;

import com.tencent.cloud.huiyansdkface.R;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

import dialog.DialogBuilder;
import face.WillManager;

class RestartRunnable implements Runnable {
  final WillListener listener;
  final WbFaceInnerError error;

  RestartRunnable(WillListener listener, WbFaceInnerError error) {
    this.listener = listener;
    this.error = error;
  }

  @Override
  public void run() {
    if (this.listener.fragment.getActivity() != null) {
      if (!this.listener.fragment.getActivity().isFinishing()) {
        if (this.listener.fragment.willTask != null) {
          this.listener.fragment.willTask = null;
        }

        WillManager.getInstance().stopWill(this.listener.fragment.getChildFragmentManager());
        this.listener.fragment.hideLoading();
        this.listener.fragment.resetUi();
        this.listener.fragment.stateMachine.setState(9);

        // The title depends on the error code: 41102 uses the primary message, 41106 the alternate
        // one, and any other code leaves the title empty.
        String message = "";
        if ("41102".equals(this.error.code)) {
          message = this.listener.params.getPrimaryMessage();
        } else if ("41106".equals(this.error.code)) {
          message = this.listener.params.getAlternateMessage();
        }

        if (this.listener.fragment.loadingDialog != null) {
          this.listener.fragment.loadingDialog.dismiss();
          this.listener.fragment.loadingDialog = null;
        }

        if (this.listener.fragment.errorDialog != null) {
          this.listener.fragment.errorDialog.dismiss();
          this.listener.fragment.errorDialog = null;
        }

        if (this.listener.fragment.restartDialog == null) {
          this.listener.fragment.restartDialog = (new DialogBuilder(this.listener.fragment.getActivity())).setTitle(message).setPositiveText(this.listener.fragment.config.getStrings().kyc_try_again).setNegativeText(this.listener.fragment.config.getStrings().kyc_cancel);
          this.listener.fragment.restartDialog.getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
          this.listener.fragment.restartDialog.setListener(new RestartDialogListener(this));
        }

        this.listener.fragment.restartDialog.show();
      }
    }
  }
}
