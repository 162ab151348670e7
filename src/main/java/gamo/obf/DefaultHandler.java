/*
 * Provides a lazily created singleton BaseHandler whose three operations ignore their input and
 * never call the callback, so a caller waiting on onSuccess or onFailure gets neither.
 */
package gamo.obf;

/**
 * Default handler with empty implementations.
 */
public class DefaultHandler extends BaseHandler {
    public static volatile DefaultHandler instance;

    /**
     * Double-checked locking on the volatile field creates at most one handler.
     */
    public static DefaultHandler getInstance() {
        if (instance == null) {
            synchronized (DefaultHandler.class) {
                if (instance == null) {
                    instance = new DefaultHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void gamog(Object input, ResultCallback callback) {
    }

    @Override
    public void gamoh(Object input, ResultCallback callback) {
    }

    @Override
    public void gamoi(Object input, ResultCallback callback) {
    }
}
