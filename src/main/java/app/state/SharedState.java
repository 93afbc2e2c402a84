/*
 * Holds one mutable static token string shared across the program.
 */
package app.state;

import java.util.concurrent.CopyOnWriteArrayList;

public class SharedState
{
    public static String token = "";

    static {
        new CopyOnWriteArrayList<String>();
    }
}
