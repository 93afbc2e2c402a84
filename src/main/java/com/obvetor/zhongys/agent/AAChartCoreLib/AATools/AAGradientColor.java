/*
 * Builds a new map for each linear gradient. The direction picks a start point and an end point
 * inside a 0–1 box, and two stops place startColor at offset 0 and endColor at offset 1.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AATools;

import java.util.HashMap;
import java.util.Map;

/** Gradient fills, as the chart options hold them: a direction and two colour stops. */
public class AAGradientColor {

    public static Map<String, Object> linearGradient(AALinearGradientDirection direction, String startColor, String endColor) {
        int[] xy;
        // Points run from (x1,y1) to (x2,y2); ToTop goes from y 1 to y 0, so y grows downward. Any
        // direction not listed gets the diagonal (0,0)→(1,1), and a null direction throws
        // NullPointerException at the switch.
        switch (direction) {
            case ToTop: xy = new int[]{0, 1, 0, 0}; break;
            case ToBottom: xy = new int[]{0, 0, 0, 1}; break;
            case ToLeft: xy = new int[]{1, 0, 0, 0}; break;
            case ToRight: xy = new int[]{0, 0, 1, 0}; break;
            case ToTopLeft: xy = new int[]{1, 1, 0, 0}; break;
            case ToTopRight: xy = new int[]{0, 1, 1, 0}; break;
            case ToBottomLeft: xy = new int[]{1, 0, 0, 1}; break;
            default: xy = new int[]{0, 0, 1, 1}; break;
        }
        Map<String, Object> gradient = new HashMap<>();
        gradient.put("x1", xy[0]);
        gradient.put("y1", xy[1]);
        gradient.put("x2", xy[2]);
        gradient.put("y2", xy[3]);
        Map<String, Object> map = new HashMap<>();
        map.put("linearGradient", gradient);
        map.put("stops", new Object[][]{{0, startColor}, {1, endColor}});
        return map;
    }
}
