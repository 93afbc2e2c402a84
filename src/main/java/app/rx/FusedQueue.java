/*
 * A simple queue that adds requestFusion, which takes an int mode and returns an int.
 */
package app.rx;

public interface FusedQueue<T> extends SimpleQueue<T> {

    int requestFusion(int mode);

}
