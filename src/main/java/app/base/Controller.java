/*
 * Operations of a page helper. BaseFragment gets one from ControllerFactory and calls release when
 * its view is destroyed.
 */
package app.base;

public interface Controller {

    void initialize();

    void refresh();

    void reset();

    void release();

    void pause();

    void start();

    void stop();

}
