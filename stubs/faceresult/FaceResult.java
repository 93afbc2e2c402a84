// Stand-in for the Tencent face SDK (not served): FaceResult.
package faceresult;

/** The outcome of a verification. */
public class FaceResult {
    private final boolean success;
    private final FaceError error;

    public FaceResult(boolean success, FaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() { return success; }

    public FaceError getError() { return error; }

    @Override
    public String toString() {
        return "FaceResult{success=" + success + ", error=" + error + "}";
    }
}
