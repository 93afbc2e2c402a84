// Stand-in for the location SDK's navigation-state callback.
package navi;

public interface PeriodicCallback {
    long getEventMask();

    void onEvent(int state);
}
