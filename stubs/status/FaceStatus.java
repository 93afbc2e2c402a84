// Stand-in for the Baidu face liveness SDK (not served): FaceStatus.
package status;

/** The liveness detector's states that the screen reacts to. */
public enum FaceStatus {
    OK, DetectRemindCodeTimeout
}
