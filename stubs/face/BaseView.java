// Stand-in for the Tencent face SDK (not served): BaseView.
package face;

/** The record screen's frame and sub tip. */
public interface BaseView {
    void setFrameVisibility(int visibility);

    void showSubTip(String tip);
}
