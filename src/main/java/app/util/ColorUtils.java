/*
 * Helpers for colors: darkening a packed ARGB int by scaling its HSV brightness, and joining RGB
 * parts into a hex string.
 */
package app.util;

import android.graphics.Color;

public class ColorUtils {

    public static int darkenColor(int color, float factor) {
        // 如果颜色为完全透明，换成半透明的灰色。
        if (color >> 24 == 0) {
            color = 0x22808080;
        }

        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The factor scales only the brightness (V). For example, 0.8 lowers it by 20% and keeps
        // hue and saturation.
        hsv[2] *= factor;
        // alpha 透明度
        return Color.HSVToColor(color >> 24, hsv);
    }

    public static String colorsToHex(int red, int green, int blue) {
        // Parts are not padded with zeros, so (5, 255, 16) gives "5ff10", not six digits.
        return String.valueOf(
                Integer.toHexString(red) + Integer.toHexString(green) + Integer.toHexString(blue));
    }
}
