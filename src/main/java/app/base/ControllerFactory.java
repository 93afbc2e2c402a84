package app.base;

/**
 * Makes the Controller a BaseFragment drives through its view's lifecycle.
 */
public class ControllerFactory {

    /** A fragment's own controller holds nothing, so each step has nothing to do. */
    public static Controller create() {
        return new Controller() {
            @Override
            public void initialize() {
            }

            @Override
            public void refresh() {
            }

            @Override
            public void reset() {
            }

            @Override
            public void release() {
            }

            @Override
            public void pause() {
            }

            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }
        };
    }
}
