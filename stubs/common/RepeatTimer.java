// Stand-in for the Tencent face SDK (not served): RepeatTimer.
package common;

import java.util.Timer;

/** A Timer the face SDK schedules its repeating tasks on. */
public class RepeatTimer extends Timer {
}
