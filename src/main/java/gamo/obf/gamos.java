package gamo.obf;

/**
 * Outcome of a scope check: gamoa when the scope is satisfied, gamob when its dialog was closed.
 */
public interface gamos {
    void gamoa();

    void gamob();
}
