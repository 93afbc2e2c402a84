// Stand-in for the Tencent face SDK (not served): WaveView.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Draws the answer's sound wave; k is the level (0..1). */
public class WaveView extends View {
    public float k;
    private boolean running;

    public WaveView(Context context) { super(context); }

    public WaveView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Applies the level. */
    public void a() { invalidate(); }

    /** Stops the wave. */
    public void c() { running = false; k = 0; invalidate(); }

    /** Starts the wave. */
    public void d() { running = true; invalidate(); }
}
