/*
 * On the main thread, stores the returned will token and sign on the fragment, calls stopWill,
 * hides loading and sets the state machine to 6; the token and sign are set before that state
 * change.
 */
package fragment;

import face.WillManager;

class FinishedRunnable implements Runnable {
  final WillListener listener;
  final String willToken;
  final String willSign;

  FinishedRunnable(WillListener listener, String willToken, String willSign) {
    this.listener = listener;
    this.willToken = willToken;
    this.willSign = willSign;
  }

  @Override
  public void run() {
    this.listener.fragment.willToken = this.willToken;
    this.listener.fragment.willSign = this.willSign;
    WillManager.getInstance().stopWill(this.listener.fragment.getChildFragmentManager());
    this.listener.fragment.hideLoading();
    this.listener.fragment.stateMachine.setState(6);
  }
}
