// Stand-in for the Tencent face SDK (not served): VadListener.
package recorder;

/** Voice activity of the answer: its level and its end. */
public interface VadListener {
    void onVolume(double volume);

    void onVadFinished(int result);
}
