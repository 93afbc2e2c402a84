/*
 * Base for fragments that inflate a shared layout and hand its inner LinearLayout to subclasses
 * through initView, findView and addLayout. onCreateView stores the inflater and container before
 * it calls initView, so subclass setup can already use both. The resource helpers log an error and
 * return 0 or an empty string when the fragment is not attached to an activity.
 */
package fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.cloud.huiyansdkface.R;

import logging.AppLogger;

public abstract class BaseFragment extends Fragment implements OnClickListener {
  private LinearLayout container;
  private LayoutInflater inflater;

  public BaseFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.inflater = inflater;
    View view = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
    this.container = view.findViewById(R.id.wbcf_contain);
    this.initView();
    return view;
  }

  public abstract void initView();

  /**
   * The cast is unchecked, so a caller's target type that does not match the view fails with
   * ClassCastException at the assignment.
   */
  public <T> T findView(int id) {
    return (T) this.container.findViewById(id);
  }

  public View addLayout(int layout) {
    // The view is inflated without a parent, so its layout params are set by hand before it is
    // added.
    View layoutView = this.inflater.inflate(layout, (ViewGroup)null);
    layoutView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.container.addView(layoutView);
    // The container is returned, not the inflated layout.
    return this.container;
  }

  public int getColorById(int id) {
    int color = 0;
    if (this.isAdded()) {
      color = this.getResources().getColor(id);
    } else {
      AppLogger.error("BaseFragment",  "the faceRecordFragment is not attached to Activity");
    }

    return color;
  }

  public String getStringById(int id) {
    String string = "";
    if (this.isAdded()) {
      string = this.getString(id);
    } else {
      AppLogger.error("BaseFragment",  "the faceRecordFragment is not attached to Activity");
    }

    return string;
  }
}
