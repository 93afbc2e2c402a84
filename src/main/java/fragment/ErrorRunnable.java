/*
 * Shows the network-error dialog on the record fragment, reading and writing the fragment's dialog
 * fields directly. The dialog is built once and cached in errorDialog, and any loading or restart
 * dialog is dismissed and cleared first so only the error dialog remains. Its buttons go to
 * RetryDialogListener, which gets this runnable to reach the fragment and the code, reason,
 * message and extra for the result.
 */
package fragment;

import com.tencent.cloud.huiyansdkface.R;

import dialog.DialogBuilder;
import logging.AppLogger;

class ErrorRunnable implements Runnable {
  final FaceRecordFragment fragment;
  final String message;
  final String code;
  final String reason;
  final String extra;

  ErrorRunnable(FaceRecordFragment fragment, String message, String code, String reason, String extra) {
    this.fragment = fragment;
    this.message = message;
    this.code = code;
    this.reason = reason;
    this.extra = extra;
  }

  @Override
  public void run() {
    if (this.fragment.getActivity() != null) {
      if (this.fragment.errorDialog == null) {
        if (this.fragment.loadingDialog != null) {
          this.fragment.loadingDialog.dismiss();
          this.fragment.loadingDialog = null;
        }

        if (this.fragment.restartDialog != null) {
          this.fragment.restartDialog.dismiss();
          this.fragment.restartDialog = null;
        }

        this.fragment.errorDialog = (new DialogBuilder(this.fragment.getActivity())).setTitle(this.fragment.config.getStrings().kyc_internet_error).setMessage(this.message).setPositiveText(this.fragment.config.getStrings().kyc_try_again).setNegativeText(this.fragment.config.getStrings().kyc_no_more);
        this.fragment.errorDialog.getWindow().setBackgroundDrawableResource(R.color.wbcf_translucent_background);
        this.fragment.errorDialog.setListener(new RetryDialogListener(this));
      }

      // No dialog is shown while the activity is gone or finishing.
      if (this.fragment.getActivity() != null) {
        if (!this.fragment.getActivity().isFinishing()) {
          AppLogger.debug(FaceRecordFragment.TAG,  "mDialog.show()");
          this.fragment.errorDialog.show();
        }
      }

    }
  }
}
