/*
 * Adds a tip text, a sub-tip text and a frame view to the SDK's container and implements FaceView
 * by writing to them. A StateMachine stores the flow's state, and on state 6 it ends the activity
 * with code "0" and the will token. finishWithResult puts code, reason, message and extra into the
 * result intent and finishes the activity. exitWithError sends an inner error down the same path
 * with no extra, and restartFlow stops the will through WillManager and clears the tips before
 * another try.
 */
package fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.R;
import dialog.DialogBuilder;
import face.WillManager;
import logging.AppLogger;

/**
 * The record screen of the face SDK: shows the tips, runs the will flow through its states and
 * ends the activity with the result (code "0" when the will was confirmed).
 */
public class FaceRecordFragment extends BaseFragment implements FaceView {
  static final String TAG = "FaceRecordFragment";

  /** The screen's texts. */
  public static class Config {
    private final WbUiTips strings = new WbUiTips();

    public WbUiTips getStrings() {
      return this.strings;
    }
  }

  /** The flow's state: 2 asks for the will again, 6 the will is done, 9 waits for the user. */
  public class StateMachine {
    int state;

    public void setState(int state) {
      // Logs the old and new state before storing, so the log shows each transition.
      AppLogger.debug(TAG, "setState " + this.state + " -> " + state);
      this.state = state;
      // Other states are only stored; state 6 alone finishes the activity, with the will token as
      // extra.
      if (state == 6) {
        finishWithResult("0", null, null, willToken);
      }
    }
  }

  final Config config = new Config();
  final StateMachine stateMachine = new StateMachine();
  DialogBuilder errorDialog;
  DialogBuilder restartDialog;
  Dialog loadingDialog;
  Runnable willTask;
  String willToken;
  String willSign;
  boolean retryPending;
  private TextView tipView;
  private TextView subTipView;
  private View frameView;
  private final RectF previewRect = new RectF();

  @Override
  public void initView() {
    this.tipView = new TextView(getActivity());
    this.subTipView = new TextView(getActivity());
    this.frameView = new View(getActivity());
    // The container must exist in the inflated layout; the three views are added after any views
    // it already holds, in this order.
    LinearLayout container = findView(R.id.wbcf_contain);
    container.addView(this.tipView);
    container.addView(this.subTipView);
    container.addView(this.frameView);
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void showTip(String msg) {
    this.tipView.setText(msg);
  }

  @Override
  public void showSubTip(String msg) {
    this.subTipView.setText(msg);
  }

  @Override
  public void showMessage(String msg) {
    showTip(msg);
  }

  @Override
  public void setFrameVisibility(int visibility) {
    this.frameView.setVisibility(visibility);
  }

  @Override
  public RectF toPreviewRect(Rect rect) {
    // Only turns the int rect into a float rect with the same coordinates.
    return new RectF(rect);
  }

  @Override
  public RectF getPreviewRect() {
    // Returns the same instance each time, so callers share any change made to it.
    return this.previewRect;
  }

  void hideLoading() {
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      // Set to null so that a second call does nothing.
      this.loadingDialog = null;
    }
  }

  void resetUi() {
    showTip("");
    showSubTip("");
    setFrameVisibility(View.VISIBLE);
  }

  void restartFlow() {
    // Clears the pending retry flag before stopping the will, then blanks both tips and shows the
    // frame.
    this.retryPending = false;
    WillManager.getInstance().stopWill(getChildFragmentManager());
    resetUi();
  }

  void exitWithError(WbFaceInnerError error) {
    finishWithResult(error.code, error.reason, error.desc, null);
  }

  void finishWithResult(String code, String reason, String message, String extra) {
    Activity activity = getActivity();
    // A fragment that is no longer attached has no activity, and the result is then dropped
    // silently.
    if (activity == null) {
      return;
    }
    Intent data = new Intent();
    data.putExtra("code", code);
    data.putExtra("reason", reason);
    data.putExtra("message", message);
    data.putExtra("extra", extra);
    // Only code "0" gives RESULT_OK; any other code, including null, gives RESULT_CANCELED with
    // the same extras.
    activity.setResult("0".equals(code) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
    activity.finish();
  }
}
