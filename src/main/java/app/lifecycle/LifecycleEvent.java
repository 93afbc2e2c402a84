/*
 * The six lifecycle stages, declared in the order an Android component passes through them, so
 * ordinal() follows that order.
 */
package app.lifecycle;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
