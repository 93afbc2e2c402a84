/*
 * Holds process-wide transition resource ids that each new ActivityRouter copies. The value -1
 * means no override.
 */
package app.base;

public class AnimDefaults {

    public static int enterAnim = -1;

    public static int exitAnim = -1;

}
