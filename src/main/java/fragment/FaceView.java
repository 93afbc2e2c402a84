/*
 * View contract for tips, messages and mapping rectangles into preview coordinates.
 */
package fragment;

import android.graphics.Rect;
import android.graphics.RectF;

import face.BaseView;

public interface FaceView extends BaseView {
  void showTip(String msg);
  void showMessage(String msg);
  RectF toPreviewRect(Rect rect);
  RectF getPreviewRect();
}
