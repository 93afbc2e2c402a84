// Stand-in for the Baidu face liveness SDK (not served): LivenessType.
package liveness;

/** The actions the liveness check can ask for. */
public enum LivenessType {
    Eye, Mouth, HeadRight
}
