/*
 * Buttons of the restart dialog: confirm sets the fragment's state machine back to state 2, and
 * cancel exits with the error that led to the dialog.
 */
package fragment;

import dialog.DialogBuilder;
import logging.AppLogger;

class RestartDialogListener implements DialogBuilder.ButtonListener {
  final RestartRunnable restart;

  RestartDialogListener(RestartRunnable restart) {
    this.restart = restart;
  }

  @Override
  public void onConfirm() {
    AppLogger.debug(FaceRecordFragment.TAG,  "restart will");
    this.restart.listener.fragment.stateMachine.setState(2);
  }

  @Override
  public void onCancel() {
    this.restart.listener.fragment.exitWithError(this.restart.error);
  }
}
