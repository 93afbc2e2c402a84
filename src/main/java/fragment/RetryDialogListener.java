/*
 * Buttons of the network-error dialog. Confirm dismisses it, reports a retry event, sets
 * retryPending, returns the state machine to state 2 and calls restartFlow; cancel reports a quit
 * event and finishes with the ErrorRunnable's code, reason, message and extra.
 */
package fragment;

import dialog.DialogBuilder;
import logging.AppLogger;
import common.EventReporter;

class RetryDialogListener implements DialogBuilder.ButtonListener {
  final ErrorRunnable errorRunnable;

  RetryDialogListener(ErrorRunnable errorRunnable) {
    this.errorRunnable = errorRunnable;
  }

  @Override
  public void onConfirm() {
    AppLogger.debug(FaceRecordFragment.TAG,  "click try again");
    if (this.errorRunnable.fragment.errorDialog != null) {
      // The dialog is dismissed but the field stays set, so ErrorRunnable reuses it on the next
      // error.
      this.errorRunnable.fragment.errorDialog.dismiss();
    }

    EventReporter.getInstance().report(this.errorRunnable.fragment.getActivity(), "facepage_get_flash_res_retry", null,null);
    this.errorRunnable.fragment.retryPending = true;
    this.errorRunnable.fragment.stateMachine.setState(2);
    this.errorRunnable.fragment.restartFlow();
  }

  @Override
  public void onCancel() {
    EventReporter.getInstance().report(this.errorRunnable.fragment.getActivity(), "facepage_get_flash_res_quit", null,null);
    this.errorRunnable.fragment.finishWithResult(this.errorRunnable.code, this.errorRunnable.reason, this.errorRunnable.message, this.errorRunnable.extra);
  }
}
