/*
 * Supplies one shared Marker implementation that has no behavior and cannot be instantiated
 * elsewhere.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

public final class NullMarker implements BusinessWarningAdapter.Marker {
    public static final NullMarker INSTANCE = new NullMarker();

    private NullMarker() {
    }
}
