/*
 * Converts between pixels and dp with the display density and reads the screen width in pixels.
 */
package screen;

import android.content.Context;

public class ScreenUtils2 {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int pxToDp(Context context, float px) {
        // Adding 0.5 before the int cast rounds to the nearest value: at density 2.75, 10 dp gives
        // 27.5 + 0.5 = 28 px.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
