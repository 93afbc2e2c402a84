// Stand-in for the Tencent face SDK (not served): RecordFinishListener.
package recorder;

public interface RecordFinishListener {
    void onRecordFinished(boolean result);
}
