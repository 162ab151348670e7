/*
 * Declares three abstract requests that take an untyped input and report their outcome through a
 * callback instead of returning it.
 */
package gamo.obf;

/**
 * Handler of three requests, each answering through a ResultCallback.
 */
public abstract class BaseHandler {
    public abstract void gamog(Object input, ResultCallback callback);

    public abstract void gamoh(Object input, ResultCallback callback);

    public abstract void gamoi(Object input, ResultCallback callback);
}
