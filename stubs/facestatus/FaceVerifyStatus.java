// Stand-in for the Tencent face SDK (not served): FaceVerifyStatus.
package facestatus;

public class FaceVerifyStatus {
    /** The verification mode. */
    public enum Mode {
        GRADE
    }
}
