/*
 * Holds one global, mutable selected index for the whole process. It starts at -1.
 */
package app.util;

public class SelectionState {
    public static int selectedIndex = -1;
}
