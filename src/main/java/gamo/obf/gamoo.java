package gamo.obf;

/**
 * Handler of three requests, each answering through a gamoan callback.
 */
public abstract class gamoo {
    public abstract void gamog(Object input, gamoan callback);

    public abstract void gamoh(Object input, gamoan callback);

    public abstract void gamoi(Object input, gamoan callback);
}
